// Stand-in for Minecraft: net.minecraft.client.renderer.texture.TextureManager.
package net.minecraft.client.renderer.texture;

public class TextureManager {
}
