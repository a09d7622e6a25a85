// Stand-in for Minecraft: net.minecraft.client.renderer.entity.MobRenderer.
package net.minecraft.client.renderer.entity;

public class MobRenderer {
}
