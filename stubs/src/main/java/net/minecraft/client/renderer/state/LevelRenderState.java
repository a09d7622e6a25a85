// Stand-in for Minecraft: net.minecraft.client.renderer.state.LevelRenderState.
package net.minecraft.client.renderer.state;

public class LevelRenderState {
    public SkyRenderState skyRenderState = new SkyRenderState();
    public long gameTime;
}
