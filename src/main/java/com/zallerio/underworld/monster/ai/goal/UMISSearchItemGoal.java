/*
 * Sends a mob that may pick up loot and has no target toward a dropped item better than its
 * current gear. canUse scans item entities within 8 blocks horizontally and 2 vertically of its
 * bounding box, skipping dead, empty or still-delayed items. It takes the first one that
 * EquipmentCompareHelper.isBetter ranks above what the mob has in that item's slot. start paths to
 * it, and the goal ends when the item is gone, navigation finishes or a target appears. The goal
 * only walks; it never picks the item up.
 */
package com.zallerio.underworld.monster.ai.goal;

import com.zallerio.underworld.monster.equipment.value.EquipmentCompareHelper;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

/**
 * 杂兵 AI：主动搜索地面装备并寻路过去捡起。
 * 在无攻击目标且允许拾取时，探测附近（水平 8 格内）的地面 ItemEntity。
 */
public class UMISSearchItemGoal extends Goal {
    private final Mob mob;
    private ItemEntity targetItem;

    public UMISSearchItemGoal(Mob mob) {
        this.mob = mob;
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        // 1. 必须有拾取权限
        if (!mob.canPickUpLoot()) return false;
        if (mob.getTarget() != null) return false;

        // 2. 探测 8 格以内的掉落物实体
        AABB searchArea = mob.getBoundingBox().inflate(8.0, 2.0, 8.0);
        List<ItemEntity> items = mob.level().getEntitiesOfClass(
                ItemEntity.class,
                searchArea,
                item -> item.isAlive() && !item.hasPickUpDelay() && !item.getItem().isEmpty()
        );

        // Candidates are tried in the order getEntitiesOfClass returns them, not sorted by
        // distance, so the chosen item need not be the nearest better one.
        for (ItemEntity itemEntity : items) {
            ItemStack stack = itemEntity.getItem();
            EquipmentSlot slot = mob.getEquipmentSlotForItem(stack);
            ItemStack currentStack = mob.getItemBySlot(slot);

            // 3. 只捡比当前装备更好的物品
            if (EquipmentCompareHelper.isBetter(currentStack, stack, slot)) {
                this.targetItem = itemEntity;
                return true;
            }
        }
        return false;
    }

    @Override
    public void start() {
        // With a null targetItem no move is issued, and canContinueToUse then returns false.
        if (targetItem != null) {
            // 寻路直奔该物品实体
            mob.getNavigation().moveTo(targetItem, 1.0);
        }
    }

    @Override
    public boolean canContinueToUse() {
        // 如果物品还在、寻路未结束，并且没有被战斗打断
        return targetItem != null
                && targetItem.isAlive()
                && !mob.getNavigation().isDone()
                && mob.getTarget() == null;
    }

    @Override
    public void stop() {
        // Clearing the reference means the next activation always scans again.
        targetItem = null;
    }
}
