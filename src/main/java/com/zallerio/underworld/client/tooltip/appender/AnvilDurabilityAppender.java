/*
 * Adds one durability line to an anvil's tooltip, with the value coloured by how much durability
 * remains. Stacks for which AnvilTooltipHelper returns no info get nothing.
 */
package com.zallerio.underworld.client.tooltip.appender;

import com.zallerio.underworld.client.tooltip.AnvilTooltipHelper;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public class AnvilDurabilityAppender implements TooltipAppender {

    @Override
    public void append(ItemStack stack, ItemTooltipEvent event) {
        AnvilTooltipHelper.AnvilInfo info = AnvilTooltipHelper.getAnvilInfo(stack);
        if (info != null) {
            int current = info.currentDurability();
            int max = info.maxDurability();
            // A zero maximum gives a ratio of 0 instead of dividing by zero, so such an anvil
            // shows red.
            float ratio = max > 0 ? (float) current / max : 0;
            ChatFormatting durabilityColor;
            // Both thresholds are strict: 150/200 = 0.75 is green, 100/200 = 0.5 is yellow, and
            // exactly 50/200 = 0.25 falls through to red.
            if (ratio > 0.6f) {
                durabilityColor = ChatFormatting.GREEN;
            } else if (ratio > 0.25f) {
                durabilityColor = ChatFormatting.YELLOW;
            } else {
                durabilityColor = ChatFormatting.RED;
            }
            event.getToolTip().add(Component.translatable("tooltip.underworld.anvil_durability",
                    Component.literal(current + " / " + max).withStyle(durabilityColor)
            ).withStyle(ChatFormatting.GRAY));
        }
    }
}
