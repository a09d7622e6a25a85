/*
 * Makes an enchanting table block entity accept any block state whose block the registry maps to a
 * table type other than NONE, so the entity is kept when placed in a custom table block. Every
 * other block entity, and blocks the registry does not recognise, fall through to the vanilla
 * isValidBlockState check.
 */
package com.zallerio.underworld.mixin.enchantment;

import com.zallerio.underworld.enchantment.EnchantmentTableRegistry;
import com.zallerio.underworld.enchantment.EnchantmentTableType;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.EnchantingTableBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockEntity.class)
public abstract class EnchantmentTableBlockEntityMixin {
    @Inject(method = "isValidBlockState", at = @At("HEAD"), cancellable = true)
    private void underworld$allowCustomEnchantingTableState(final BlockState blockState, final CallbackInfoReturnable<Boolean> cir) {
        BlockEntity entity = (BlockEntity) (Object) this;
        // The mixin targets BlockEntity, where isValidBlockState is declared, so this instanceof
        // test limits the override to enchanting table entities.
        if (entity instanceof EnchantingTableBlockEntity
                && EnchantmentTableRegistry.getType(blockState.getBlock()) != EnchantmentTableType.NONE) {
            cir.setReturnValue(true);
        }
    }
}
