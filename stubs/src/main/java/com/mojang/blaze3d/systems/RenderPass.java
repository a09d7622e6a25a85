// Stand-in for Blaze3D: com.mojang.blaze3d.systems.RenderPass.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.textures.GpuSampler;
import com.mojang.blaze3d.textures.GpuTextureView;
import com.mojang.blaze3d.vertex.VertexFormat;

public interface RenderPass extends AutoCloseable {
    void setPipeline(RenderPipeline pipeline);

    void setUniform(String name, GpuBufferSlice value);

    void bindTexture(String name, GpuTextureView texture, GpuSampler sampler);

    void setVertexBuffer(int slot, GpuBuffer buffer);

    void setIndexBuffer(GpuBuffer buffer, VertexFormat.IndexType indexType);

    void drawIndexed(int baseVertex, int firstIndex, int indexCount, int instanceCount);

    @Override
    void close();
}
