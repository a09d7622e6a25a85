// Stand-in for Minecraft: net.minecraft.world.level.portal.PortalShape.
package net.minecraft.world.level.portal;

public class PortalShape {
}
