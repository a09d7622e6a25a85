// Stand-in for Minecraft: net.minecraft.client.renderer.entity.state.WolfRenderState.
package net.minecraft.client.renderer.entity.state;

public class WolfRenderState extends LivingEntityRenderState {
    public boolean isAngry;
    public boolean isSitting;
    public float tailAngle = (float) (Math.PI / 5);
    public float headRollAngle;
    public float shakeAnim;
    public float wetShade = 1.0F;
}
