/*
 * Asks FishingMechanicsHelper how many ticks the rod cuts from fishing time and shows that
 * reduction in seconds.
 */
package com.zallerio.underworld.client.tooltip.appender;

import com.zallerio.underworld.fishing.FishingMechanicsHelper;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public class FishingRodAppender implements TooltipAppender {

    @Override
    public void append(ItemStack stack, ItemTooltipEvent event) {
        int reductionTicks = FishingMechanicsHelper.getRodTimeReduction(stack);
        // A reduction of zero or below adds no line.
        if (reductionTicks > 0) {
            // Integer division by 20 ticks per second truncates, so 50 ticks shows as 2.
            int seconds = reductionTicks / 20;
            event.getToolTip().add(Component.translatable("tooltip.underworld.fishing_rod_reduction", Component.literal(String.valueOf(seconds)).withStyle(ChatFormatting.GREEN))
                    .withStyle(ChatFormatting.GRAY));
        }
    }
}
