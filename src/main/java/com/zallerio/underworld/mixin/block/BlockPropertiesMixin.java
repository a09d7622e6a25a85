/*
 * Overrides block hardness, blast resistance and the correct-tool flag from
 * UnderworldBlockProperties. The override is applied the moment a block's Properties receives its
 * registry id.
 */
package com.zallerio.underworld.mixin.block;

import com.zallerio.underworld.block.UnderworldBlockProperties;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 在 BlockBehaviour.Properties 设置 ID 后，
 * 通过 @Shadow 按配置覆盖硬度、抗爆性与是否需要正确工具
 *
 */
@Mixin(BlockBehaviour.Properties.class)
public abstract class BlockPropertiesMixin {

    @Shadow private float destroyTime;

    @Shadow private float explosionResistance;
    @Shadow private boolean requiresCorrectToolForDrops;

    @Inject(method = "setId", at = @At("RETURN"))
    private void underworld$replaceProperties(ResourceKey<Block> id, CallbackInfoReturnable<BlockBehaviour.Properties> cir) {
        Identifier identifier = id.identifier();
        UnderworldBlockProperties.BlockProperty property = UnderworldBlockProperties.get(identifier);

        // Blocks without a configured entry keep the values already set in their Properties.
        if (property != null) {
            this.destroyTime = property.hardness();
            this.explosionResistance = property.resistance();
            // requiresTool is nullable. A null value leaves the existing correct-tool flag as it
            // was.
            if (property.requiresTool() != null) this.requiresCorrectToolForDrops = property.requiresTool();
        }
    }
}
