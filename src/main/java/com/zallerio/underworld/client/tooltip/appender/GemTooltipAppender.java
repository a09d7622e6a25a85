/*
 * Looks up the item in GemTooltipRegistry and, when an experience value is registered, adds one
 * grey line showing it in green.
 */
package com.zallerio.underworld.client.tooltip.appender;

import com.zallerio.underworld.client.tooltip.GemTooltipRegistry;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public class GemTooltipAppender implements TooltipAppender {

    @Override
    public void append(ItemStack stack, ItemTooltipEvent event) {
        Integer gemXp = GemTooltipRegistry.getExperience(stack.getItem());
        if (gemXp != null) {
            // The value goes through String.valueOf, so unlike the currency lines it has no digit
            // grouping.
            event.getToolTip().add(Component.translatable("tooltip.underworld.gem_consume_xp",
                    Component.literal(String.valueOf(gemXp)).withStyle(ChatFormatting.GREEN)
            ).withStyle(ChatFormatting.GRAY));
        }
    }
}
