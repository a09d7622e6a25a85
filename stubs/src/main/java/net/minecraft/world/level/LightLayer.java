// Stand-in for Minecraft: net.minecraft.world.level.LightLayer.
package net.minecraft.world.level;

public enum LightLayer {
    SKY, BLOCK
}
