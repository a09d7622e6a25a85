// Stand-in for Minecraft: net.minecraft.world.level.portal.TeleportTransition.
package net.minecraft.world.level.portal;

public class TeleportTransition {
}
