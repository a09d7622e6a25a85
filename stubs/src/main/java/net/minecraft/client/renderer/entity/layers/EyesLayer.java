// Stand-in for Minecraft: net.minecraft.client.renderer.entity.layers.EyesLayer.
package net.minecraft.client.renderer.entity.layers;

public class EyesLayer {
}
