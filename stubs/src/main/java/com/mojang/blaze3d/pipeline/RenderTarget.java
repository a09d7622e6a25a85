// Stand-in for Blaze3D: com.mojang.blaze3d.pipeline.RenderTarget.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.textures.GpuTextureView;

public class RenderTarget {
    protected GpuTextureView colorTextureView;
    protected GpuTextureView depthTextureView;

    /**
     * Null here, as nothing sets these fields; Blaze3D's RenderTarget creates its views together
     * with its buffers.
     */
    public GpuTextureView getColorTextureView() {
        return colorTextureView;
    }

    public GpuTextureView getDepthTextureView() {
        return depthTextureView;
    }
}
