// Stand-in for Minecraft: net.minecraft.client.renderer.entity.state.CreeperRenderState.
package net.minecraft.client.renderer.entity.state;

public class CreeperRenderState extends LivingEntityRenderState {
    public float swelling;
    public boolean isPowered;
}
