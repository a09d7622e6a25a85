/*
 * Adds one gray tooltip line to each of the seven war hammer tiers, describing the bonus against
 * skeletons, with the "double" word inserted as a red argument.
 */
package com.zallerio.underworld.client.tooltip.appender;

import com.zallerio.underworld.registry.ModItems;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * 战锤的工具提示追加器。
 * <p>
 * 为所有战锤显示骷髅杀伤 2× 加成的说明文字。
 * </p>
 */
public class WarHammerTooltipAppender implements TooltipAppender {

    @Override
    public void append(ItemStack stack, ItemTooltipEvent event) {
        if (!isWarHammer(stack)) return;

        // The explicit red style on this argument overrides the gray applied to the surrounding
        // line.
        Component doubleComponent = Component.translatable("tooltip.underworld.war_hammer.double")
                .withStyle(ChatFormatting.RED);
        event.getToolTip().add(
                Component.translatable("tooltip.underworld.war_hammer.skeleton_bonus", doubleComponent)
                        .withStyle(ChatFormatting.GRAY));
    }

    /**
     * An explicit list, so a new hammer tier shows no bonus line until it is added here.
     */
    private static boolean isWarHammer(ItemStack stack) {
        return stack.is(ModItems.COPPER_WAR_HAMMER.get())
                || stack.is(ModItems.SILVER_WAR_HAMMER.get())
                || stack.is(ModItems.GOLDEN_WAR_HAMMER.get())
                || stack.is(ModItems.IRON_WAR_HAMMER.get())
                || stack.is(ModItems.ANCIENT_METAL_WAR_HAMMER.get())
                || stack.is(ModItems.MITHRIL_WAR_HAMMER.get())
                || stack.is(ModItems.ADAMANTIUM_WAR_HAMMER.get());
    }
}
