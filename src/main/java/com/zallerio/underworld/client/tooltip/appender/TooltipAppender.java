package com.zallerio.underworld.client.tooltip.appender;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * 统一的工具提示追加器接口。
 * <p>
 * 每种物品类型的工具提示追加逻辑由各自的实现类处理。
 * </p>
 */
@FunctionalInterface
public interface TooltipAppender {

    /**
     * 为给定的物品和事件追加工具提示信息。
     *
     * @param stack 目标物品堆
     * @param event 工具提示事件
     */
    void append(ItemStack stack, ItemTooltipEvent event);
}
