// Stand-in for Minecraft: net.minecraft.client.renderer.DynamicUniforms.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.buffers.GpuBufferSlice;
import org.joml.Matrix4fc;
import org.joml.Vector3fc;
import org.joml.Vector4fc;

public class DynamicUniforms {
    public GpuBufferSlice writeTransform(Matrix4fc modelView, Vector4fc colorModulator, Vector3fc modelOffset,
                                         Matrix4fc textureMatrix) {
        // In this stub nothing is written, and an empty slice with no buffer is returned.
        return new GpuBufferSlice(null, 0, 0);
    }
}
