// Stand-in for Blaze3D: com.mojang.blaze3d.systems.RenderSystem.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.client.renderer.DynamicUniforms;
import org.joml.Matrix4fStack;

public final class RenderSystem {
    private static final Matrix4fStack MODEL_VIEW_STACK = new Matrix4fStack(16);
    private static GpuDevice device;
    private static DynamicUniforms dynamicUniforms;

    private RenderSystem() {
    }

    public static GpuDevice getDevice() {
        return device;
    }

    public static Matrix4fStack getModelViewStack() {
        return MODEL_VIEW_STACK;
    }

    public static DynamicUniforms getDynamicUniforms() {
        return dynamicUniforms;
    }

    /**
     * Empty here; Blaze3D sets its shared uniforms on the pass.
     */
    public static void bindDefaultUniforms(RenderPass renderPass) {
    }

    public static AutoStorageIndexBuffer getSequentialBuffer(VertexFormat.Mode mode) {
        return new AutoStorageIndexBuffer();
    }

    public static final class AutoStorageIndexBuffer {
        private GpuBuffer buffer;

        /**
         * Always null here; Blaze3D first grows the shared buffer to hold indexCount indices.
         */
        public GpuBuffer getBuffer(int indexCount) {
            return buffer;
        }

        public VertexFormat.IndexType type() {
            return VertexFormat.IndexType.SHORT;
        }
    }
}
