// Stand-in for Minecraft: net.minecraft.client.renderer.blockentity.ChestRenderer.
package net.minecraft.client.renderer.blockentity;

public class ChestRenderer {
}
