// Stand-in for Minecraft: net.minecraft.client.renderer.entity.state.SkeletonRenderState.
package net.minecraft.client.renderer.entity.state;

public class SkeletonRenderState extends HumanoidRenderState {
    public boolean isAggressive;
    public boolean isShaking;
    public boolean isHoldingBow;
}
