// Stand-in for Blaze3D: com.mojang.blaze3d.systems.CommandEncoder.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.textures.GpuTextureView;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.function.Supplier;

/**
 * Blaze3D's encoder also clears, copies and writes buffers and textures; this stub only creates
 * render passes.
 */
public interface CommandEncoder {
    RenderPass createRenderPass(Supplier<String> label, GpuTextureView colorTexture, OptionalInt clearColor,
                                GpuTextureView depthTexture, OptionalDouble clearDepth);
}
