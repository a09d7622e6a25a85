/*
 * Inserts a cycle hint under the tooltip title when the result slot of an open
 * TieredCraftingScreen is hovered and the recipe matching the current grid is an ISelectableRecipe
 * with more than one variant. Each guard returns early, so any other screen, slot or recipe leaves
 * the tooltip unchanged.
 */
package com.zallerio.underworld.client.tooltip.appender;

import com.zallerio.underworld.client.gui.TieredCraftingScreen;
import com.zallerio.underworld.crafting.recipe.UnderworldRecipeEntry;
import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.recipe.base.ISelectableRecipe;
import com.zallerio.underworld.crafting.station.TieredCraftingMenu;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * 可选配方切换追加器。
 * <p>
 * 当玩家打开 {@link TieredCraftingScreen 通用工作台} 且鼠标悬停在结果槽位上时，
 * 如果匹配的配方是 {@link ISelectableRecipe}（变体数 > 1），
 * 则在 Tooltip 首行下方（标题下方）插入切换提示文本。
 */
public class RecipeCycleAppender implements TooltipAppender {

    @Override
    public void append(ItemStack stack, ItemTooltipEvent event) {
        Minecraft mc = Minecraft.getInstance();
        if (!(mc.screen instanceof TieredCraftingScreen screen)) return;
        if (!screen.isHoveringResultSlot()) return;
        // findRecipe needs the level, so this check must stay before the lookup.
        if (mc.level == null) return;

        // The cast relies on every TieredCraftingScreen being backed by a TieredCraftingMenu.
        TieredCraftingMenu menu = (TieredCraftingMenu) screen.getMenu();

        UnderworldRecipeEntry entry = UnderworldRecipeRegistry.findRecipe(menu.getCraftingContainer().asCraftInput(), mc.level);
        if (entry == null || !(entry.recipe() instanceof ISelectableRecipe parameterized)) return;
        if (parameterized.getVariantCount() <= 1) return;

        // 在 Tooltip 标题下方（第二行位置）插入切换提示
        Component cycleHint = Component.translatable("tooltip.underworld.cycle_recipe");
        List<Component> tooltips = event.getToolTip();
        // Index 1 places the hint right after the first line. On an empty list, add(1, ...) would
        // throw, so the code appends instead.
        if (tooltips.size() >= 1) {
            tooltips.add(1, cycleHint);
        } else {
            tooltips.add(cycleHint);
        }
    }
}
