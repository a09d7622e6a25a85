// Stand-in for Minecraft: net.minecraft.client.renderer.special.SpecialModelRenderer.
package net.minecraft.client.renderer.special;

import com.mojang.serialization.MapCodec;

public interface SpecialModelRenderer<T> {
    interface Unbaked {
        MapCodec<? extends Unbaked> type();
    }
}
