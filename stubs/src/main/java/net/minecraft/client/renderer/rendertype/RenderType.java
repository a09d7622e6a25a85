// Stand-in for Minecraft: net.minecraft.client.renderer.rendertype.RenderType.
package net.minecraft.client.renderer.rendertype;

public class RenderType {
}
