package com.zallerio.underworld.client.tooltip.appender;

import com.zallerio.underworld.item.ModShieldItem;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * Tooltip appender for shields.
 * <p>
 * Shows the block damage reduction percentage for:
 * <ul>
 *   <li>Vanilla shields (always 50%)</li>
 *   <li>Modded shields (as reported by the shield item)</li>
 * </ul>
 */
public class ShieldTooltipAppender implements TooltipAppender {

    @Override
    public void append(ItemStack stack, ItemTooltipEvent event) {
        // A value of -1 marks a stack that is not a shield. Modded shields are checked before the
        // vanilla shield.
        float blockPercentage = -1.0f;

        if (stack.getItem() instanceof ModShieldItem modShield) {
            blockPercentage = modShield.getBlockPercentage();
        } else if (stack.is(Items.SHIELD)) {
            blockPercentage = 0.5f;
        }

        // A value of zero or less adds no line, including a modded shield that reports 0.
        if (blockPercentage <= 0f) {
            return;
        }

        // The fraction is rounded to a whole percent, e.g. 0.333 shows "33%".
        int percent = Math.round(blockPercentage * 100);
        Component valueComponent = Component.literal(percent + "%")
                .withStyle(ChatFormatting.AQUA);

        event.getToolTip().add(
                Component.translatable("tooltip.underworld.shield.block_reduction", valueComponent)
                        .withStyle(ChatFormatting.GRAY)
        );
    }
}
