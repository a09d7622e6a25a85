// Stand-in for Minecraft: net.minecraft.client.renderer.entity.layers.EquipmentLayerRenderer.
package net.minecraft.client.renderer.entity.layers;

public class EquipmentLayerRenderer {
}
