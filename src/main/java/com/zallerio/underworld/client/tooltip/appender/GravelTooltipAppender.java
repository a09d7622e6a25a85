/*
 * Shows gravel drop chances. Without Shift held, only a hint line is added. With Shift held, a
 * header is followed by one line per GravelLootOverride drop entry, naming the item and its chance
 * as formatted by formatPercent. Other items are ignored.
 */
package com.zallerio.underworld.client.tooltip.appender;

import com.zallerio.underworld.world.loot_table.override_loot_table.block.GravelLootOverride;

import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public class GravelTooltipAppender implements TooltipAppender {

    @Override
    public void append(ItemStack stack, ItemTooltipEvent event) {
        if (!stack.is(Items.GRAVEL)) {
            return;
        }

        // The Shift state is read when the tooltip is built; without Shift the method returns
        // right after the hint, so the drop list is never iterated.
        if (!Minecraft.getInstance().hasShiftDown()) {
            event.getToolTip().add(Component.translatable("tooltip.underworld.gravel.hold_shift"));
            return;
        }

        event.getToolTip().add(Component.translatable("tooltip.underworld.gravel.header"));

        for (GravelLootOverride.GravelDropEntry entry : GravelLootOverride.getDrops()) {
            // A new stack is built from the entry's item only to get its display name, which is
            // copied into a MutableComponent so it can be styled white.
            ItemStack dropStack = new ItemStack(entry.getItem());
            MutableComponent itemName = dropStack.getHoverName().copy()
                    .withStyle(ChatFormatting.WHITE);

            String formattedChance = formatPercent(entry.chance());
            Component chanceComponent = Component.literal(formattedChance)
                    .withStyle(ChatFormatting.GOLD);

            event.getToolTip().add(Component.translatable(
                    "tooltip.underworld.gravel.entry",
                    itemName, chanceComponent
            ));
        }
    }

    /**
     * 格式化百分比显示。
     * <p>
     * 根据数值大小自动调整小数位数：
     * <ul>
     *   <li>≥ 0.1% → 2位小数，如 "2.00%"</li>
     *   <li>≥ 0.01% → 3位小数，如 "0.040%"</li>
     *   <li>< 0.01% → 4位小数，如 "0.0050%"</li>
     * </ul>
     */
    private static String formatPercent(float chance) {
        // The fraction becomes a percent, and its size picks the number of decimals, e.g. 0.25
        // gives 25.0 and "25.00%". Locale.ROOT keeps the decimal point a dot in every user locale.
        float percent = chance * 100.0f;
        if (percent >= 0.1f) {
            return String.format(Locale.ROOT, "%.2f%%", percent);
        } else if (percent >= 0.01f) {
            return String.format(Locale.ROOT, "%.3f%%", percent);
        } else {
            return String.format(Locale.ROOT, "%.4f%%", percent);
        }
    }
}
