/*
 * Drops one manure item at an animal's position with the given probability, server side only.
 * Because nextDouble returns values in [0, 1), a chance of 0 never drops and a chance of 1 or more
 * always drops. The item is looked up by registry id on every successful roll, and nothing happens
 * if no item has that id.
 */
package com.zallerio.underworld.animal.util;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * 粪便掉落工具类
 * 按概率在动物位置掉落粪便
 */
public class ManureHelper {

    /**
     * 尝试在动物位置生成粪便（概率事件）
     *
     * @param animal     动物实体
     * @param chance     掉落概率（0.0~1.0）
     */
    public static void tryDropManure(Animal animal, double chance) {
        Level level = animal.level();
        if (level.isClientSide()) return;

        // Example: with chance 0.25, only rolls below 0.25 pass, so about one call in four drops
        // manure.
        if (level.getRandom().nextDouble() < chance) {
            // 从物品注册表获取粪便物品实例
            Item manureItem = BuiltInRegistries.ITEM.stream()
                    .filter(item -> "underworld:manure".equals(BuiltInRegistries.ITEM.getKey(item).toString()))
                    .findFirst()
                    .orElse(Items.AIR);
            if (manureItem == Items.AIR) return;

            // 在动物脚下生成粪便实体
            ItemEntity manureEntity = new ItemEntity(level,
                    animal.getX(), animal.getY() + 0.3, animal.getZ(),
                    new ItemStack(manureItem));
            // 添加一点随机飞行速度（向上弹出效果）
            manureEntity.setDeltaMovement(
                    (level.getRandom().nextFloat() - 0.5F) * 0.1,
                    0.15,
                    (level.getRandom().nextFloat() - 0.5F) * 0.1
            );
            // The spawned item moves upward at 0.15 with a small random sideways push of at most
            // 0.05 on each horizontal axis.
            level.addFreshEntity(manureEntity);
        }
    }
}
