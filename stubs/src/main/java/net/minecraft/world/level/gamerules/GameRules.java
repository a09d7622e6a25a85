// Stand-in for Minecraft: net.minecraft.world.level.gamerules.GameRules.
package net.minecraft.world.level.gamerules;

public class GameRules {
}
