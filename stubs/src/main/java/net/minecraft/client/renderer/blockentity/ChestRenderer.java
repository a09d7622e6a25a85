// Stand-in for Minecraft: net.minecraft.client.renderer.blockentity.ChestRenderer.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.state.ChestRenderState;
import net.minecraft.client.resources.model.sprite.SpriteId;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.entity.BlockEntity;
import org.jspecify.annotations.Nullable;

public class ChestRenderer<T extends BlockEntity> implements BlockEntityRenderer<T, ChestRenderState> {
    private final BlockEntityRendererProvider.Context context;

    public ChestRenderer(BlockEntityRendererProvider.Context context) {
        this.context = context;
    }

    @Override
    public ChestRenderState createRenderState() {
        return new ChestRenderState();
    }

    protected @Nullable SpriteId getCustomSprite(T blockEntity, ChestRenderState renderState) {
        return null;
    }

    protected SpriteId getSprite(T blockEntity, ChestRenderState renderState) {
        SpriteId custom = getCustomSprite(blockEntity, renderState);
        // In this stub the material in the render state is ignored, so without a custom sprite
        // every chest gets the normal sprite, unlike Minecraft, which picks the sprite by chest
        // type.
        return custom != null ? custom : Sheets.CHEST_MAPPER.apply(Identifier.withDefaultNamespace("normal"));
    }

    /**
     * In this stub no model is submitted.
     */
    @Override
    public void submit(ChestRenderState state, PoseStack poseStack, SubmitNodeCollector submitNodeCollector) {
    }
}
