// Stand-in for Minecraft: net.minecraft.world.entity.projectile.Projectile.
package net.minecraft.world.entity.projectile;

public class Projectile {
}
