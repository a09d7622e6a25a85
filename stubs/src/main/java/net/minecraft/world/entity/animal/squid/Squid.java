// Stand-in for Minecraft: net.minecraft.world.entity.animal.squid.Squid.
package net.minecraft.world.entity.animal.squid;

public class Squid {
}
