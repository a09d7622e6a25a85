// Stand-in for Minecraft: net.minecraft.client.renderer.entity.LivingEntityRenderer.
package net.minecraft.client.renderer.entity;

public class LivingEntityRenderer {
}
