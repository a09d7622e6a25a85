// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition.
package net.minecraft.world.level.storage.loot.predicates;

public class BonusLevelTableCondition {
}
