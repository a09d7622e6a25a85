// Stand-in for Minecraft: net.minecraft.client.renderer.entity.EntityRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    protected final EntityRendererProvider.Context context;
    protected float shadowRadius;

    protected EntityRenderer(EntityRendererProvider.Context context) {
        this.context = context;
    }

    public abstract S createRenderState();

    public final S createRenderState(T entity, float partialTicks) {
        S state = createRenderState();
        extractRenderState(entity, state, partialTicks);
        return state;
    }

    /**
     * In this stub the current position is copied and partialTicks is ignored, unlike Minecraft,
     * which interpolates between the previous and current positions.
     */
    public void extractRenderState(T entity, S state, float partialTicks) {
        state.x = entity.getX();
        state.y = entity.getY();
        state.z = entity.getZ();
        state.isInvisible = entity.isInvisible();
    }
}
