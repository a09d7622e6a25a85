// Stand-in for Minecraft: net.minecraft.client.renderer.entity.layers.ItemInHandLayer.
package net.minecraft.client.renderer.entity.layers;

public class ItemInHandLayer {
}
