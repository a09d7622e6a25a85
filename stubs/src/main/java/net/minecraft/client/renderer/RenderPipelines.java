// Stand-in for Minecraft: net.minecraft.client.renderer.RenderPipelines.
package net.minecraft.client.renderer;

public class RenderPipelines {
}
