/*
 * Adds strongbox tooltip lines: a title for each recognized strongbox, followed by either the
 * pickaxe tier able to break it or, for the top tier, an indestructible notice. append classifies
 * the stack through chained item checks into a translation key or a flag, and adds nothing for
 * other items.
 */
package com.zallerio.underworld.client.tooltip.appender;

import com.zallerio.underworld.registry.ModItems;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * 宝箱（Strongbox）的工具提示追加器。
 * <p>
 * 根据物品层级显示不同的提示信息：
 * <ul>
 *   <li>铜/银/金宝箱：提示铁镐可以破坏</li>
 *   <li>铁宝箱：提示远古金属镐可以破坏</li>
 *   <li>远古金属宝箱：提示秘银镐可以破坏</li>
 *   <li>秘银宝箱：提示精金镐可以破坏</li>
 *   <li>精金宝箱：坚不可摧</li>
 * </ul>
 */
public class StrongboxTooltipAppender implements TooltipAppender {

    @Override
    public void append(ItemStack stack, ItemTooltipEvent event) {
        // The final else returns, so by the time lines are added exactly one of breachToolKey or
        // isAdamantium is set.
        String breachToolKey = null;
        boolean isAdamantium = false;

        // Each strongbox names the next tier's pickaxe; for example, an iron strongbox yields the
        // ancient metal pickaxe key.
        if (stack.is(ModItems.COPPER_STRONGBOX.get())
                || stack.is(ModItems.SILVER_STRONGBOX.get())
                || stack.is(ModItems.GOLDEN_STRONGBOX.get())) {
            breachToolKey = "tier.underworld.iron_pickaxe";
        } else if (stack.is(ModItems.IRON_STRONGBOX.get())) {
            breachToolKey = "tier.underworld.ancient_metal_pickaxe";
        } else if (stack.is(ModItems.ANCIENT_METAL_STRONGBOX.get())) {
            breachToolKey = "tier.underworld.mithril_pickaxe";
        } else if (stack.is(ModItems.MITHRIL_STRONGBOX.get())) {
            breachToolKey = "tier.underworld.adamantium_pickaxe";
        } else if (stack.is(ModItems.ADAMANTIUM_STRONGBOX.get())) {
            isAdamantium = true;
        } else {
            return;
        }

        // The title is added first so it sits above the tier line.
        event.getToolTip().add(Component.translatable("tooltip.underworld.strongbox.title"));

        if (isAdamantium) {
            event.getToolTip().add(Component.translatable("tooltip.underworld.strongbox.indestructible"));
        } else if (breachToolKey != null) {
            // The pickaxe name is nested as a translatable argument, so the breach_tool text
            // places the localized tool name.
            event.getToolTip().add(Component.translatable(
                    "tooltip.underworld.strongbox.breach_tool",
                    Component.translatable(breachToolKey)));
        }
    }
}
