// Stand-in for Minecraft: net.minecraft.client.renderer.entity.state.WolfRenderState.
package net.minecraft.client.renderer.entity.state;

public class WolfRenderState {
}
