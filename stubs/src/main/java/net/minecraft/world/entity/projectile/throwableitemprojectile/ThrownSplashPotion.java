// Stand-in for Minecraft: net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownSplashPotion.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

public class ThrownSplashPotion {
}
