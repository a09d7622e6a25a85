// Stand-in for Blaze3D: com.mojang.blaze3d.buffers.GpuBuffer.
package com.mojang.blaze3d.buffers;

public abstract class GpuBuffer implements AutoCloseable {
    public static final int USAGE_VERTEX = 32;

    @Override
    public abstract void close();
}
