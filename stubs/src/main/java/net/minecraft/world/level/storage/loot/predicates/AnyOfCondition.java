// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.predicates.AnyOfCondition.
package net.minecraft.world.level.storage.loot.predicates;

public class AnyOfCondition {
}
