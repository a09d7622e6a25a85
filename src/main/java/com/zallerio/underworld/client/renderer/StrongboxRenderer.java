/*
 * Renders strongbox block entities with the vanilla chest model and animation, swapping only the
 * sprite. The sprite comes from the tier stored on each block entity, so strongboxes of different
 * tiers share one renderer but show different textures.
 */
package com.zallerio.underworld.client.renderer;

import com.zallerio.underworld.strongbox.block.entity.StrongboxBlockEntity;

import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.ChestRenderer;
import net.minecraft.client.renderer.blockentity.state.ChestRenderState;
import net.minecraft.client.resources.model.sprite.SpriteId;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.Nullable;

public class StrongboxRenderer extends ChestRenderer<StrongboxBlockEntity> {

    public StrongboxRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected @Nullable SpriteId getCustomSprite(StrongboxBlockEntity blockEntity, ChestRenderState renderState) {
        // The tier's texture name is treated as a path in the underworld namespace, and
        // CHEST_MAPPER turns it into a sprite id on the chest atlas. A new tier therefore needs a
        // matching texture there.
        Identifier spriteId = Identifier.fromNamespaceAndPath("underworld", blockEntity.getTier().getTextureName());
        return Sheets.CHEST_MAPPER.apply(spriteId);
    }
}
