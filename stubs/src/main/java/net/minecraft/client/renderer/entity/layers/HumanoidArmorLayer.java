// Stand-in for Minecraft: net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer.
package net.minecraft.client.renderer.entity.layers;

public class HumanoidArmorLayer {
}
