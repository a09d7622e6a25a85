// Stand-in for Minecraft: net.minecraft.world.entity.animal.squid.GlowSquid.
package net.minecraft.world.entity.animal.squid;

public class GlowSquid {
}
