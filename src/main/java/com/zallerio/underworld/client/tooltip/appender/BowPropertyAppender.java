/*
 * Reads the draw-speed and velocity bonus percentages from an UnderworldBowItem and adds a
 * coloured line for each bonus that is positive. Other items are skipped.
 */
package com.zallerio.underworld.client.tooltip.appender;

import com.zallerio.underworld.item.UnderworldBowItem;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * 弓属性提示追加器。
 * <p>
 * 检测 UnderworldBowItem 的属性加成并在 Tooltip 中展示蓝色/水蓝色提示行。
 */
public class BowPropertyAppender implements TooltipAppender {

    @Override
    public void append(ItemStack stack, ItemTooltipEvent event) {
        // The pattern binding gives typed access to the bonus getters only after the instanceof
        // check succeeds.
        if (!(stack.getItem() instanceof UnderworldBowItem bowItem)) {
            return;
        }

        int drawSpeed = bowItem.getDrawSpeedBonusPercent();
        // A bonus of zero or below produces no line, so a bow with only a velocity bonus shows
        // just the aqua line.
        if (drawSpeed > 0) {
            event.getToolTip().add(
                    Component.translatable("tooltip.underworld.bow.draw_speed", drawSpeed)
                            .withStyle(ChatFormatting.BLUE)
            );
        }

        int velocity = bowItem.getVelocityBonusPercent();
        if (velocity > 0) {
            event.getToolTip().add(
                    Component.translatable("tooltip.underworld.bow.velocity", velocity)
                            .withStyle(ChatFormatting.AQUA)
            );
        }
    }
}
