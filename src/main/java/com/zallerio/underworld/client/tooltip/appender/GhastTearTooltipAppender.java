/*
 * Adds a single translated line about wolf lifespan to the ghast tear's tooltip and ignores every
 * other item.
 */
package com.zallerio.underworld.client.tooltip.appender;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public class GhastTearTooltipAppender implements TooltipAppender {

    @Override
    public void append(ItemStack stack, ItemTooltipEvent event) {
        if (!stack.is(Items.GHAST_TEAR)) {
            return;
        }

        // The line has no arguments or style, so its text comes entirely from the language file.
        event.getToolTip().add(Component.translatable("tooltip.underworld.ghast_tear.wolf_lifespan"));
    }
}
