// Stand-in for Minecraft: net.minecraft.client.renderer.blockentity.state.ChestRenderState.
package net.minecraft.client.renderer.blockentity.state;

public class ChestRenderState {
}
