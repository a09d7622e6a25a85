/*
 * Maps each enhancement-stone item to the translation key of the equipment tier it applies to. It
 * then adds a usage line naming that tier, followed by a max-level line. Items that are not in the
 * mapping get no lines.
 */
package com.zallerio.underworld.client.tooltip.appender;

import com.zallerio.underworld.registry.ModItems;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * 为强化石添加适用装备品阶和最高等级的提示信息。
 */
public class EnhancementStoneTooltipAppender implements TooltipAppender {

    @Override
    public void append(ItemStack stack, ItemTooltipEvent event) {
        String targetKey = getTargetEquipmentKey(stack);
        // A null key means the stack is not one of the seven stones checked below.
        if (targetKey == null) {
            return;
        }
        // The tier key is wrapped in its own translatable component, so it is translated before
        // being inserted as the argument of the usage line.
        event.getToolTip().add(Component.translatable("tooltip.underworld.enhancement_stone.use",
                Component.translatable(targetKey)));
        event.getToolTip().add(Component.translatable("tooltip.underworld.enhancement_stone.max_level"));
    }

    /**
     * 根据强化石物品判断对应装备品阶的翻译键。
     */
    private static String getTargetEquipmentKey(ItemStack stack) {
        // Checks run in a fixed order and return on the first match, so a new stone needs its own
        // line here plus a matching translation key.
        if (stack.is(ModItems.ENHANCEMENT_STONE_COPPER.get())) return "tooltip.underworld.enhancement_stone.target.copper";
        if (stack.is(ModItems.ENHANCEMENT_STONE_SILVER.get())) return "tooltip.underworld.enhancement_stone.target.silver";
        if (stack.is(ModItems.ENHANCEMENT_STONE_GOLD.get())) return "tooltip.underworld.enhancement_stone.target.gold";
        if (stack.is(ModItems.ENHANCEMENT_STONE_IRON.get())) return "tooltip.underworld.enhancement_stone.target.iron";
        if (stack.is(ModItems.ENHANCEMENT_STONE_ANCIENT_METAL.get())) return "tooltip.underworld.enhancement_stone.target.ancient_metal";
        if (stack.is(ModItems.ENHANCEMENT_STONE_MITHRIL.get())) return "tooltip.underworld.enhancement_stone.target.mithril";
        if (stack.is(ModItems.ENHANCEMENT_STONE_ADAMANTIUM.get())) return "tooltip.underworld.enhancement_stone.target.adamantium";
        return null;
    }
}
