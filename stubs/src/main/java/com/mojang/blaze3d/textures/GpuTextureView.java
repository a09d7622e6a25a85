// Stand-in for Blaze3D: com.mojang.blaze3d.textures.GpuTextureView.
package com.mojang.blaze3d.textures;

public abstract class GpuTextureView implements AutoCloseable {
    @Override
    public abstract void close();
}
