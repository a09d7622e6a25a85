/*
 * Copies an anvil's tier and durability onto its dropped item when the block is broken. The values
 * come from the AnvilBlockEntity in the loot parameters. They are written into the drops that
 * vanilla getDrops already returned.
 */
package com.zallerio.underworld.mixin.anvil;

import com.zallerio.underworld.anvil.blockentity.AnvilBlockEntity;
import com.zallerio.underworld.registry.ModBlockEntities;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.TypedEntityData;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockBehaviour.class)
public abstract class BlockBehaviourMixin {
    @Inject(
            method = "getDrops",
            at = @At("RETURN")
    )
    private void underworld$saveAnvilDataToDrop(
            BlockState state,
            LootParams.Builder builder,
            CallbackInfoReturnable<List<ItemStack>> cir
    ) {
        // The block type is checked first, so this hook stays cheap for every other block's drops.
        if (!(state.getBlock() instanceof AnvilBlock)) return;

        // Drops computed without a block entity, or with one of another type, are left untouched.
        BlockEntity blockEntity = builder.getOptionalParameter(LootContextParams.BLOCK_ENTITY);
        if (!(blockEntity instanceof AnvilBlockEntity anvilEntity)) return;

        List<ItemStack> drops = cir.getReturnValue();
        // The returned list is edited in place. Nothing is done when there is nothing to edit.
        if (drops == null || drops.isEmpty()) return;

        CompoundTag tag = new CompoundTag();
        // The tier is stored by enum constant name. Renaming a constant changes what ends up in
        // saved items.
        tag.putString(
                "AnvilTier",
                anvilEntity.getTier().name()
        );
        tag.putInt(
                "AnvilDurability",
                anvilEntity.getDurability()
        );

        // Only block-item drops get the data. Any extra non-block loot from the same anvil keeps
        // its plain form.
        for (ItemStack drop : drops) {
            if (!(drop.getItem() instanceof BlockItem)) continue;
            // BlockEntity 数据
            drop.set(
                    DataComponents.BLOCK_ENTITY_DATA,
                    TypedEntityData.of(ModBlockEntities.ANVIL.get(), tag)
            );
            // 同步拷贝
            drop.set(
                    DataComponents.CUSTOM_DATA,
                    CustomData.of(tag)
            );
        }
    }
}
