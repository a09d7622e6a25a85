/*
 * Reads an anvil item stack's tier and durability for tooltips. Vanilla anvil blocks count as the
 * IRON tier. Durability starts at the tier maximum and is replaced by any stored value in the
 * stack's components.
 */
package com.zallerio.underworld.client.tooltip;

import com.zallerio.underworld.anvil.AnvilTier;
import com.zallerio.underworld.anvil.block.CustomAnvilBlock;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.TypedEntityData;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * 铁砧信息提取工具类。
 */
public final class AnvilTooltipHelper {

    private AnvilTooltipHelper() {
    }

    /**
     * 铁砧信息记录
     */
    public record AnvilInfo(AnvilTier tier, int currentDurability, int maxDurability) {
    }

    /**
     * 从物品堆叠中提取铁砧信息。
     *
     * @param stack 物品堆叠
     * @return 铁砧信息，如果不是铁砧则返回 null
     */
    public static AnvilInfo getAnvilInfo(ItemStack stack) {
        // Returns null for empty stacks and for items that cannot place a block.
        if (stack.isEmpty() || !(stack.getItem() instanceof BlockItem blockItem)) {
            return null;
        }

        Block block = blockItem.getBlock();
        AnvilTier tier = null;

        // The custom anvil is tested first, so its own tier is used even if it also matches the
        // vanilla anvil check. Any other block ends with a null result.
        if (block instanceof CustomAnvilBlock customAnvil) {
            tier = customAnvil.getTier();
        } else if (block instanceof AnvilBlock) {
            tier = AnvilTier.IRON;
        }

        if (tier == null) {
            return null;
        }

        int maxDurability = tier.getDurability();
        int currentDurability = maxDurability;

        // 读取耐久
        TypedEntityData<BlockEntityType<?>> blockEntityData = stack.get(DataComponents.BLOCK_ENTITY_DATA);
        if (blockEntityData != null) {
            CompoundTag tag = blockEntityData.copyTagWithoutId();
            if (tag != null) {
                currentDurability = tag.getInt("AnvilDurability").orElse(currentDurability);
            }
        }

        // Custom data is read after block-entity data, so it wins when both hold the key. For
        // example, with a max of 100, block-entity data 40 and custom data 30, the result is 30.
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData != null) {
            CompoundTag tag = customData.copyTag();
            currentDurability = tag.getInt("AnvilDurability").orElse(currentDurability);
        }

        return new AnvilInfo(tier, currentDurability, maxDurability);
    }
}
