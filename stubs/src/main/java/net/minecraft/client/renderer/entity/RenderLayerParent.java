// Stand-in for Minecraft: net.minecraft.client.renderer.entity.RenderLayerParent.
package net.minecraft.client.renderer.entity;

public class RenderLayerParent {
}
