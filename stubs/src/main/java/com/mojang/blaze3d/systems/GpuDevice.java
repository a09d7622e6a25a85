// Stand-in for Blaze3D: com.mojang.blaze3d.systems.GpuDevice.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;
import java.nio.ByteBuffer;
import java.util.function.Supplier;

public interface GpuDevice {
    CommandEncoder createCommandEncoder();

    GpuBuffer createBuffer(Supplier<String> label, int usage, ByteBuffer data);
}
