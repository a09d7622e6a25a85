// Stand-in for Minecraft: net.minecraft.client.renderer.rendertype.RenderTypes.
package net.minecraft.client.renderer.rendertype;

public class RenderTypes {
}
