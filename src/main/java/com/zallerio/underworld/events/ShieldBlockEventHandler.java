/*
 * Overrides how much damage a shield absorbs, and how much durability it loses, with a fixed
 * fraction of the incoming damage. Custom shields supply their own fraction and the vanilla shield
 * uses one half. Anything else leaves the event's values untouched.
 */
package com.zallerio.underworld.events;

import com.zallerio.underworld.item.ModShieldItem;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;

public class ShieldBlockEventHandler {
    @SubscribeEvent
    public static void onShieldBlock(LivingShieldBlockEvent event) {
        // 只处理原版判定为格挡的情况
        if (!event.getOriginalBlock()) return;
        
        // 获取当前使用的盾牌
        LivingEntity entity = event.getEntity();
        // The item in use is preferred; the hand checks below are a fallback only when nothing is
        // in use, with the offhand checked before the main hand.
        ItemStack shield = entity.getUseItem();
        
        // 如果获取不到，尝试检查主副手
        if (shield.isEmpty()) {
            if (entity.getOffhandItem().getItem() instanceof ModShieldItem || entity.getOffhandItem().is(Items.SHIELD)) {
                shield = entity.getOffhandItem();
            } else if (entity.getMainHandItem().getItem() instanceof ModShieldItem || entity.getMainHandItem().is(Items.SHIELD)) {
                shield = entity.getMainHandItem();
            }
        }
        
        // Negative marker for no recognised shield; the check below also skips the override when a
        // custom shield reports zero or less.
        float blockPercentage = -1.0f;
        
        // 自定义盾牌使用其自身的格挡比例
        if (shield.getItem() instanceof ModShieldItem modShield) {
            blockPercentage = modShield.getBlockPercentage();
        } else if (shield.is(Items.SHIELD)) {
            // 原版盾牌减伤 50%
            blockPercentage = 0.5f;
        }
        
        if (blockPercentage > 0.0f) {
            // 使用 getNewDamage() 获取当前伤害值
            float rawDamage = event.getDamageContainer().getNewDamage();
            
            // 计算绝对格挡伤害
            float blockedDamage = rawDamage * blockPercentage;
            
            // 设置格挡吸收量
            event.setBlockedDamage(blockedDamage);
            
            // 计算盾牌耐久消耗，最少为 1 点耐久
            if (blockedDamage > 0) {
                // Example: 7 damage on a vanilla shield blocks 3.5, which rounds to 4 durability;
                // 0.6 damage blocks 0.3, which rounds to 0 and is raised to 1.
                int durabilityLoss = Math.max(1, Math.round(blockedDamage));
                event.setShieldDamage(durabilityLoss);
            } else {
                event.setShieldDamage(0);
            }
        }
    }
}
