// Stand-in for Minecraft: net.minecraft.client.renderer.entity.state.SlimeRenderState.
package net.minecraft.client.renderer.entity.state;

public class SlimeRenderState extends LivingEntityRenderState {
    public float squish;
    public int size = 1;
}
