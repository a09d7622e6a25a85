// Stand-in for Minecraft: net.minecraft.client.renderer.texture.AbstractTexture.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.textures.GpuSampler;
import com.mojang.blaze3d.textures.GpuTextureView;

public abstract class AbstractTexture implements AutoCloseable {
    protected GpuTextureView textureView;
    protected GpuSampler sampler;

    public GpuTextureView getTextureView() {
        return textureView;
    }

    public GpuSampler getSampler() {
        return sampler;
    }

    /**
     * Frees nothing here; Minecraft's close releases the GPU texture.
     */
    @Override
    public void close() {
    }
}
