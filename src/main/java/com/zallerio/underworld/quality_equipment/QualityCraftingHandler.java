/*
 * Lets a right click on a menu's first slot cycle the quality of the item there, and prices that
 * quality in experience. The click handler reads the tier and ingot count, steps the stored
 * quality with getNextQuality, rebuilds the stack through QualityStatApplier and pushes the slot
 * to the client. The affordability check and the deduction both read the quality component on the
 * result stack and price it with QualityExpCalculator.
 */
package com.zallerio.underworld.quality_equipment;

import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class QualityCraftingHandler {

    /**
     * 处理结果插槽的右键点击事件
     *
     * @param player 当前的服务端玩家
     * @param menu 当前服务端的合成菜单
     * @param slotIndex 被点击的插槽索引号
     * @param buttonNum 鼠标点击按键，1 为右键
     * @return 是否拦截了这次点击
     */
    public static boolean handleResultSlotRightClick(ServerPlayer player, AbstractContainerMenu menu, int slotIndex, int buttonNum) {
        // Returning false leaves the click to normal handling; only a right click on slot 0 is
        // taken over.
        if (slotIndex != 0 || buttonNum != 1) {
            return false;
        }
        if(menu.slots.isEmpty()){
            return false;
        }
        
        // 玩家总经验点数低于 -475 时拦截右键操作，不进行品质切换
        if (player.totalExperience < -475) {
            // The click is swallowed but the result is left unchanged.
            return true;
        }

        Slot resultSlot = menu.getSlot(0);
        Container inventory = resultSlot.container;
        ItemStack currentResult = resultSlot.getItem();
        if (currentResult.isEmpty()) {
            return false;
        }

        // 1. 识别装备材质及其可达到的最高品质
        EquipmentMaterialTier tier = EquipmentMaterialTier.getTier(currentResult.getItem());
        if (tier == EquipmentMaterialTier.NONE || tier.getMaxQuality() == EquipmentQuality.NONE) {
            return false;
        }

        // 2. 锭数为 0 的物品不参与品质锻造
        int rawBaseIngots = QualityExpCalculator.getIngotCount(currentResult.getItem());
        if (rawBaseIngots <= 0) {
            return false;
        }

        // 3. 读取当前品质并计算下一级品质（到达上限后回到无品质）
        EquipmentQuality currentQuality = currentResult.getOrDefault(QualityDataComponents.QUALITY.get(), EquipmentQuality.NONE);
        // For example, an iron item cycles NONE, FINE, EXCELLENT, SUPER, then back to NONE.
        EquipmentQuality nextQuality = currentQuality.getNextQuality(tier.getMaxQuality());

        // 4. 应用新品质并写回结果槽
        ItemStack updatedResult = QualityStatApplier.applyQuality(currentResult.copy(), nextQuality);
        inventory.setItem(0, updatedResult);
        // The menu's remote copy is set to the new stack so its record of the client's contents
        // matches the packet sent below.
        menu.setRemoteSlot(0, updatedResult);

        // 5. 向客户端同步结果槽
        player.connection.send(new ClientboundContainerSetSlotPacket(menu.containerId, menu.incrementStateId(), 0, updatedResult));
        
        return true;
    }

    /**
     * 检查玩家是否支付得起当前结果物品品质所需要的经验
     */
    public static boolean canAffordQualityExp(ServerPlayer player, ItemStack resultStack) {
        if (resultStack.isEmpty()) return true;
        EquipmentQuality quality = resultStack.getOrDefault(QualityDataComponents.QUALITY.get(), EquipmentQuality.NONE);
        if (quality == EquipmentQuality.NONE || quality == EquipmentQuality.CRUDE) return true;
        
        // For example, an iron pickaxe at SUPER costs 3 ingots times 1280, which is 3840 points.
        int expCost = QualityExpCalculator.calculateTotalExpCost(resultStack, quality);
        return player.totalExperience >= expCost;
    }

    /**
     * 扣除结果物品当前品质所需的经验
     */
    public static void deductQualityExp(ServerPlayer player, ItemStack resultStack) {
        if (resultStack.isEmpty()) return;
        EquipmentQuality quality = resultStack.getOrDefault(QualityDataComponents.QUALITY.get(), EquipmentQuality.NONE);
        if (quality == EquipmentQuality.NONE || quality == EquipmentQuality.CRUDE) return;
        
        int expCost = QualityExpCalculator.calculateTotalExpCost(resultStack, quality);
        // A zero cost, from an unlisted item or a zero coefficient, skips the call; a positive
        // cost is removed by giving negative experience.
        if (expCost > 0) {
            player.giveExperiencePoints(-expCost);
        }
    }
}
