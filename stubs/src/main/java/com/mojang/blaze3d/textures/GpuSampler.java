// Stand-in for Blaze3D: com.mojang.blaze3d.textures.GpuSampler.
package com.mojang.blaze3d.textures;

public abstract class GpuSampler implements AutoCloseable {
    @Override
    public abstract void close();
}
