/*
 * Looks up the item in CurrencyTooltipRegistry. When it has an experience value, adds a
 * crafting-XP line and a breaking-XP line that both show that same value.
 */
package com.zallerio.underworld.client.tooltip.appender;

import com.zallerio.underworld.client.tooltip.CurrencyTooltipRegistry;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public class CurrencyTooltipAppender implements TooltipAppender {

    @Override
    public void append(ItemStack stack, ItemTooltipEvent event) {
        Integer xp = CurrencyTooltipRegistry.getExperience(stack.getItem());
        if (xp != null) {
            // The %,d format groups digits with the default locale's separator, so 12345 reads
            // "12,345" under an English locale; the one formatted string is reused for both lines.
            String formattedXp = String.format("%,d", xp);
            event.getToolTip().add(Component.translatable("tooltip.underworld.craft_xp",
                    Component.literal(formattedXp).withStyle(ChatFormatting.GOLD)
            ).withStyle(ChatFormatting.GRAY));
            event.getToolTip().add(Component.translatable("tooltip.underworld.break_xp",
                    Component.literal(formattedXp).withStyle(ChatFormatting.GREEN)
            ).withStyle(ChatFormatting.GRAY));
        }
    }
}
