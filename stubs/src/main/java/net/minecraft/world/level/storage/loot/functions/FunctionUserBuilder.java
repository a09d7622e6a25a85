// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder.
package net.minecraft.world.level.storage.loot.functions;

public class FunctionUserBuilder {
}
