// Stand-in for Minecraft: net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider.
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRendererProvider {
}
