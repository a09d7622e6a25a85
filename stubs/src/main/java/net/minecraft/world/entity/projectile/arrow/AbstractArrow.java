// Stand-in for Minecraft: net.minecraft.world.entity.projectile.arrow.AbstractArrow.
package net.minecraft.world.entity.projectile.arrow;

public class AbstractArrow {
}
