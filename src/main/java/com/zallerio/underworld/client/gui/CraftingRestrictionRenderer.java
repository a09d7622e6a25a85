/*
 * Draws one or two lines of crafting feedback text at a caller-given position. When the synced
 * client restriction reports failure, it shows a red restriction message. Otherwise, for a result
 * stack with a quality component, it shows an experience cost preview. The five-argument render
 * reads ClientCraftingData's current restriction first and returns early on failure, so the cost
 * preview appears only when there is no restriction or it passed. createMessage turns a failed
 * result into translatable text and returns null for cases it does not handle, and then nothing is
 * drawn.
 */
package com.zallerio.underworld.client.gui;

import com.zallerio.underworld.client.ClientCraftingData;
import com.zallerio.underworld.client.ClientPlayerData;
import com.zallerio.underworld.crafting.restriction.RestrictionResult;
import com.zallerio.underworld.crafting.station.CraftingTier;
import com.zallerio.underworld.quality_equipment.EquipmentQuality;
import com.zallerio.underworld.quality_equipment.QualityDataComponents;
import com.zallerio.underworld.quality_equipment.QualityExpCalculator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class CraftingRestrictionRenderer {
    
    /**
     * Passing ItemStack.EMPTY means only a restriction message can ever appear from this overload,
     * because the cost preview requires a non-empty stack.
     */
    public static void render(GuiGraphicsExtractor graphics, Font font, int x, int y) {
        render(graphics, font, x, y, ItemStack.EMPTY);
    }

    /**
     * Text starts at (x, y) in the caller's drawing space; the preview uses y for its first line
     * and y + 10 for its second.
     */
    public static void render(GuiGraphicsExtractor graphics, Font font, int x, int y, ItemStack resultStack) {
        RestrictionResult result = ClientCraftingData.getRestriction();
        
        // 结果为失败时显示限制信息
        // 如果结果成功，我们需要显示经验预览，所以不能走这里
        if (result != null && !result.isSuccess()) {
            Component message = createMessage(result);
            if (message != null) {
                // Colours are ARGB with full alpha; 0xFFFF5555 is the red used for every failure
                // line in this class.
                graphics.text(font, message, x, y, 0xFFFF5555, false); // Red
            }
            // Returning here even when message is null keeps a failed check from falling through
            // to the cost preview.
            return;
        }
        
        // 显示锻造所需经验预览
        if (!resultStack.isEmpty() && resultStack.has(QualityDataComponents.QUALITY.get())) {
            EquipmentQuality quality = resultStack.getOrDefault(QualityDataComponents.QUALITY.get(), EquipmentQuality.NONE);
            // NONE and CRUDE qualities get no preview; getOrDefault can only yield NONE if has()
            // were false, which the outer check already excludes.
            if (quality != EquipmentQuality.NONE && quality != EquipmentQuality.CRUDE) {
                 int cost = QualityExpCalculator.calculateTotalExpCost(resultStack, quality);
                 // A cost of zero or less draws nothing.
                 if (cost > 0) {
                     // 获取当前总经验（如果同步数据没获取到，尝试从 player 自身获取）
                     int currentTotalXp = ClientPlayerData.getTotalExperience();
                     // A synced total of 0 is taken as "no data yet" and replaced by the local
                     // player's own totalExperience; if the player really has 0, both sources
                     // agree anyway.
                     if (currentTotalXp == 0 && Minecraft.getInstance().player != null) {
                         currentTotalXp = Minecraft.getInstance().player.totalExperience;
                     }
                     
                     // Example: cost 100 with 120 total experience gives canAfford true and a
                     // green cost line; with 80 it is red.
                     boolean canAfford = currentTotalXp >= cost;
                     
                     int consumeColor = canAfford ? 0xFF55FF55 : 0xFFFF5555; 
                     int totalColor = 0xFF404040; 
                     
                     Component consumeMsg = Component.translatable("underworld.crafting.need_xp", cost);
                     Component totalMsg = Component.translatable("underworld.crafting.total_xp", currentTotalXp);
                     
                     // 上下排列显示
                     graphics.text(font, consumeMsg, x, y, consumeColor, false);
                     // The second line sits 10 pixels lower and always shows the current total in
                     // dark grey, whether or not the cost is affordable.
                     graphics.text(font, totalMsg, x, y + 10, totalColor, false);
                     return;
                 }
            }
        }
    }

    /**
     * NEED_HIGHER_TIER with a null tier, and any type other than the three checked, yields null so
     * the caller draws nothing.
     */
    private static Component createMessage(RestrictionResult result) {
        if (result.getType() == RestrictionResult.Type.NEED_HIGHER_TIER) {
            CraftingTier tier = result.getRequiredTier();
            
            if (tier == null) {
                 return null; 
            }
            
            // The table name key is assembled from the tier's name key, so a name key of basic
            // gives container.underworld.basic_crafting_table; it is then inserted into the
            // need_workbench message.
            Component tierName = Component.translatable("container.underworld." + tier.getNameKey() + "_crafting_table");
            return Component.translatable("underworld.need_workbench", tierName);
        } else if (result.getType() == RestrictionResult.Type.BLACKLIST_ITEM) {
            return Component.translatable("underworld.crafting.blacklist_item");
        } else if (result.getType() == RestrictionResult.Type.BLACKLIST_MOD) {
            return Component.translatable("underworld.crafting.blacklist_mod");
        }
        return null;
    }
}
