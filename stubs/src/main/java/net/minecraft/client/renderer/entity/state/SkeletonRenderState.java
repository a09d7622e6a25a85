// Stand-in for Minecraft: net.minecraft.client.renderer.entity.state.SkeletonRenderState.
package net.minecraft.client.renderer.entity.state;

public class SkeletonRenderState {
}
