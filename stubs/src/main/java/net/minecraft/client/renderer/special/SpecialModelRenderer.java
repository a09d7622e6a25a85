// Stand-in for Minecraft: net.minecraft.client.renderer.special.SpecialModelRenderer.
package net.minecraft.client.renderer.special;

import com.mojang.serialization.MapCodec;
import java.util.function.Consumer;
import net.minecraft.client.model.geom.EntityModelSet;
import org.joml.Vector3fc;

public interface SpecialModelRenderer<T> {
    void getExtents(Consumer<Vector3fc> output);

    interface Unbaked {
        MapCodec<? extends Unbaked> type();

        SpecialModelRenderer<?> bake(BakingContext context);
    }

    interface BakingContext {
        EntityModelSet entityModelSet();
    }
}
