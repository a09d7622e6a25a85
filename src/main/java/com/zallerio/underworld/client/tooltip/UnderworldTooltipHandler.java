/*
 * Builds custom tooltips by running every non-empty stack through a fixed list of appenders. Each
 * appender receives the same stack and event and decides for itself whether to add lines. The list
 * order is the order their lines are appended.
 */
package com.zallerio.underworld.client.tooltip;

import com.zallerio.underworld.client.tooltip.appender.AnvilDurabilityAppender;
import com.zallerio.underworld.client.tooltip.appender.BedTooltipAppender;
import com.zallerio.underworld.client.tooltip.appender.BowPropertyAppender;
import com.zallerio.underworld.client.tooltip.appender.BucketPlacementTooltipAppender;
import com.zallerio.underworld.client.tooltip.appender.CurrencyTooltipAppender;
import com.zallerio.underworld.client.tooltip.appender.EmptyBucketTooltipAppender;
import com.zallerio.underworld.client.tooltip.appender.EnchantingTableTooltipAppender;
import com.zallerio.underworld.client.tooltip.appender.EnhancementStoneTooltipAppender;
import com.zallerio.underworld.client.tooltip.appender.FishingRodAppender;
import com.zallerio.underworld.client.tooltip.appender.FoodNutritionAppender;
import com.zallerio.underworld.client.tooltip.appender.GemTooltipAppender;
import com.zallerio.underworld.client.tooltip.appender.GhastTearTooltipAppender;
import com.zallerio.underworld.client.tooltip.appender.GravelTooltipAppender;
import com.zallerio.underworld.client.tooltip.appender.RecipeCycleAppender;
import com.zallerio.underworld.client.tooltip.appender.ShieldTooltipAppender;
import com.zallerio.underworld.client.tooltip.appender.StrongboxTooltipAppender;
import com.zallerio.underworld.client.tooltip.appender.TooltipAppender;
import com.zallerio.underworld.client.tooltip.appender.TotemTooltipAppender;
import com.zallerio.underworld.client.tooltip.appender.WarHammerTooltipAppender;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * 统一工具提示处理器。
 * <p>
 * 整合所有自定义物品工具提示功能。
 */
@EventBusSubscriber(value = Dist.CLIENT, modid = "underworld")
public final class UnderworldTooltipHandler {

    private UnderworldTooltipHandler() {
    }

    /**
     * The list is immutable and built once, when the class loads. To add a tooltip feature, append
     * an appender here. Its position sets where its lines land relative to the others.
     */
    private static final List<TooltipAppender> APPENDERS = List.of(
            new RecipeCycleAppender(),
            new BucketPlacementTooltipAppender(),
            new EmptyBucketTooltipAppender(),
            new ShieldTooltipAppender(),
            new StrongboxTooltipAppender(),
            new EnchantingTableTooltipAppender(),
            new WarHammerTooltipAppender(),
            new TotemTooltipAppender(),
            new GravelTooltipAppender(),
            new BedTooltipAppender(),
            new GhastTearTooltipAppender(),
            new EnhancementStoneTooltipAppender(),
            new CurrencyTooltipAppender(),
            new GemTooltipAppender(),
            new AnvilDurabilityAppender(),
            new FishingRodAppender(),
            new FoodNutritionAppender(),
            new BowPropertyAppender()
    );

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // Empty stacks are filtered here, so no appender is called for them.
        if (stack.isEmpty()) return;

        // Every appender is called in turn, even after an earlier one has added lines.
        for (TooltipAppender appender : APPENDERS) {
            appender.append(stack, event);
        }
    }
}
