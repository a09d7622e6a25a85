// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.functions.SetStewEffectFunction.
package net.minecraft.world.level.storage.loot.functions;

public class SetStewEffectFunction {
}
