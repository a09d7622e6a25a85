// Stand-in for Minecraft: net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.resources.model.sprite.AtlasManager;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity, S extends BlockEntityRenderState> {
    BlockEntityRenderer<T, ? extends S> create(Context context);

    class Context {
        private final EntityModelSet modelSet;
        private final AtlasManager atlasManager;

        public Context(EntityModelSet modelSet, AtlasManager atlasManager) {
            this.modelSet = modelSet;
            this.atlasManager = atlasManager;
        }

        public ModelPart bakeLayer(ModelLayerLocation layer) {
            return modelSet.bakeLayer(layer);
        }

        public EntityModelSet entityModelSet() {
            return modelSet;
        }

        public AtlasManager atlasManager() {
            return atlasManager;
        }
    }
}
