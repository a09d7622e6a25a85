// Stand-in for Minecraft: net.minecraft.world.level.gamerules.GameRule.
package net.minecraft.world.level.gamerules;

public class GameRule {
}
