// Stand-in for Minecraft: net.minecraft.client.renderer.SkyRenderer.
package net.minecraft.client.renderer;

public class SkyRenderer {
}
