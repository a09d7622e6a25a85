// Stand-in for Minecraft: net.minecraft.client.renderer.state.SkyRenderState.
package net.minecraft.client.renderer.state;

public class SkyRenderState {
    public int skyColor;
    public float sunAngle;
    public float moonAngle;
    public float starAngle;
    public float rainBrightness;
    public float starBrightness;
}
