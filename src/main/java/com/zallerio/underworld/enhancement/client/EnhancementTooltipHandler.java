/*
 * Appends a colored " +N" to the first tooltip line, the item name, of any stack that has an
 * enhancement level above zero. Low priority makes it run after normal-priority tooltip handlers.
 * Stacks without the component, or with a level of zero or less, are left as they are.
 */
package com.zallerio.underworld.enhancement.client;

import com.zallerio.underworld.enhancement.EnhancementDataComponents;
import com.zallerio.underworld.enhancement.EnhancementStatApplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * 客户端工具提示处理器
 * 在物品名称后面显示强化等级，例如：铁剑 +2
 */
@EventBusSubscriber(modid = "underworld", value = Dist.CLIENT)
public final class EnhancementTooltipHandler {

    private EnhancementTooltipHandler() {
    }

    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (stack.isEmpty()) {
            return;
        }

        if (!stack.has(EnhancementDataComponents.ENHANCEMENT_LEVEL.get())) {
            return;
        }
        int enhancementLevel = EnhancementStatApplier.getEnhancementLevel(stack);
        // A component that is present but holds level 0 or less adds nothing.
        if (enhancementLevel <= 0) {
            return;
        }

        // Guards the get(0) below against a tooltip that other handlers have emptied.
        if (event.getToolTip().isEmpty()) {
            return;
        }

        // Levels from 10 up are gold and lower ones yellow, so level 2 shows as a bold yellow "
        // +2".
        ChatFormatting levelColor = enhancementLevel >= 10 ? ChatFormatting.GOLD : ChatFormatting.YELLOW;
        Component originalName = event.getToolTip().get(0);
        Component enhancementSuffix = Component.literal(" +" + enhancementLevel)
                .withStyle(levelColor, ChatFormatting.BOLD);
        // An empty parent holds both parts as siblings, so the suffix keeps its own style instead
        // of taking the name's style.
        event.getToolTip().set(0, Component.empty().append(originalName).append(enhancementSuffix));
    }
}
