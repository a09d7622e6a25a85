/*
 * Adds two fixed translated lines to the tooltip of any item that is a BedItem and leaves other
 * stacks untouched.
 */
package com.zallerio.underworld.client.tooltip.appender;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BedItem;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public class BedTooltipAppender implements TooltipAppender {

    @Override
    public void append(ItemStack stack, ItemTooltipEvent event) {
        if (!(stack.getItem() instanceof BedItem)) {
            return;
        }

        // The safe-condition line is added before the health-regeneration line, so that is the
        // order the tooltip shows.
        event.getToolTip().add(Component.translatable("tooltip.underworld.bed.safe_condition"));
        event.getToolTip().add(Component.translatable("tooltip.underworld.bed.health_regen"));
    }
}
