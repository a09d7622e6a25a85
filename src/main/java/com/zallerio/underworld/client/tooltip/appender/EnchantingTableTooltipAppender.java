/*
 * Picks a fixed maximum power and bookshelf count for the emerald enchanting table or the vanilla
 * enchanting table and adds two grey lines showing them. Any other item returns before the tooltip
 * is touched.
 */
package com.zallerio.underworld.client.tooltip.appender;

import com.zallerio.underworld.registry.ModItems;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * 附魔台提示追加器。
 * <p>
 * 对原版附魔台和绿宝石附魔台显示最大附魔能力和所需书架数。
 */
public class EnchantingTableTooltipAppender implements TooltipAppender {

    @Override
    public void append(ItemStack stack, ItemTooltipEvent event) {
        int maxPower;
        int requiredShelves;

        // The modded table is tested before the vanilla one, and in both branches the power and
        // the shelf count are set to the same number.
        if (stack.is(ModItems.EMERALD_ENCHANTING_TABLE.get())) {
            maxPower = 53;
            requiredShelves = 53;
        } else if (stack.is(Items.ENCHANTING_TABLE)) {
            maxPower = 80;
            requiredShelves = 80;
        } else {
            return;
        }

        // The power line comes before the bookshelf line, and each carries its number as a
        // coloured literal argument.
        event.getToolTip().add(
                Component.translatable("tooltip.underworld.enchanting_table.max_power",
                        Component.literal(String.valueOf(maxPower)).withStyle(ChatFormatting.LIGHT_PURPLE)
                ).withStyle(ChatFormatting.GRAY)
        );

        event.getToolTip().add(
                Component.translatable("tooltip.underworld.enchanting_table.bookshelves_required",
                        Component.literal(String.valueOf(requiredShelves)).withStyle(ChatFormatting.YELLOW)
                ).withStyle(ChatFormatting.GRAY)
        );
    }
}
