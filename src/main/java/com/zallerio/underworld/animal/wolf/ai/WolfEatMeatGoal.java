/*
 * Lets a hurt wolf with no attack target eat one item from a nearby dropped stack of food, heal 2
 * points and start an eating cooldown. canUse searches for food only every 20 to 29 calls and
 * caches the chosen item in targetItemEntity; start, tick and stop then all work on that cached
 * entity. Eating happens once the wolf is within 1.5 blocks. A sitting wolf never pathfinds, so it
 * only eats items already within that range. The cooldown is stored in WolfData; this goal reads
 * it and sets it but never lowers it.
 */
package com.zallerio.underworld.animal.wolf.ai;

import com.zallerio.underworld.animal.wolf.attachment.WolfAttachments;
import com.zallerio.underworld.animal.wolf.attachment.WolfData;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * 狼吃掉落肉类 AI
 * 血量未满且没有攻击目标时，寻找附近掉落物中的肉类
 * 吃到后恢复生命并设置进食冷却（CD）
 */
public class WolfEatMeatGoal extends Goal {
    /**
     * The wolf's bounding box is grown by this amount on each side, giving an axis-aligned search
     * box.
     */
    private static final double SEARCH_RADIUS = 2.5;
    private static final int CHECK_INTERVAL = 20; // 20 ticks = 1 秒检测间隔
    private final Wolf wolf;
    private ItemEntity targetItemEntity;
    private int checkTimer = 0;
    private int executionTicks = 0; // 进食移动计时

    public WolfEatMeatGoal(Wolf wolf) {
        this.wolf = wolf;
        // 占用移动和视线标志
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        Level level = this.wolf.level();
        if (level.isClientSide()) {
            return false;
        }

        // 检测间隔计时
        if (this.checkTimer > 0) {
            // Between searches canUse returns false. After a search the timer is set to 20 plus a
            // random 0 to 9, so the next search comes 20 to 29 calls later.
            this.checkTimer--;
            return false;
        }

        // 到检测间隔，重置计时器（加随机偏移防止狼群同帧检测）
        this.checkTimer = CHECK_INTERVAL + this.wolf.getRandom().nextInt(10);

        // 血量已满时不需要进食
        if (this.wolf.getHealth() >= this.wolf.getMaxHealth()) {
            return false;
        }

        // 如果有追猎目标，优先战斗
        if (this.wolf.getTarget() != null) {
            return false;
        }

        // 检查自定义冷却
        WolfData data = this.wolf.getData(WolfAttachments.WOLF_DATA);
        // Any positive cooldown blocks eating, and so does missing data.
        if (data == null || data.getEatCooldown() > 0) {
            return false; // 无数据或还在冷却中
        }

        // 寻找附近的肉类掉落物
        this.targetItemEntity = findNearestMeat();
        if (this.targetItemEntity == null) {
            return false;
        }

        // 坐下时只吃身边的肉
        if (this.wolf.isInSittingPose()) {
            // Uses the same 1.5-block range (2.25 squared) as the eating test in tick, so a
            // sitting wolf that passes here eats on its first tick.
            return this.wolf.distanceToSqr(this.targetItemEntity) <= 1.5 * 1.5;
        }

        // 未坐下时可以走过去吃
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        Level level = this.wolf.level();
        if (level.isClientSide()) {
            return false;
        }

        // 血满了或者有攻击目标时不再继续
        if (this.wolf.getHealth() >= this.wolf.getMaxHealth() || this.wolf.getTarget() != null) {
            return false;
        }

        // 追了 200t (10秒) 还没吃到即停止
        if (this.executionTicks > 200) {
            // executionTicks rises once per tick, so the goal gives up on the 201st tick without
            // reaching the item.
            return false;
        }

        // Ends the goal once the target item is gone, for example after another entity picks it up
        // or after tick has cleared the target.
        return this.targetItemEntity != null && this.targetItemEntity.isAlive();
    }

    @Override
    public void start() {
        this.executionTicks = 0;
        // A sitting wolf gets no path and only turns to look.
        if (this.targetItemEntity != null && !this.wolf.isInSittingPose()) {
            this.wolf.getNavigation().moveTo(this.targetItemEntity, 1.15);
        }
    }

    @Override
    public void stop() {
        // Clearing the cached target makes canContinueToUse return false afterwards.
        this.targetItemEntity = null;
        if (!this.wolf.isInSittingPose()) {
            this.wolf.getNavigation().stop();
        }
        this.executionTicks = 0;
    }

    @Override
    public void tick() {
        // Without a live target the tick does nothing; canContinueToUse will then end the goal.
        if (this.targetItemEntity == null || !this.targetItemEntity.isAlive()) {
            return;
        }

        this.executionTicks++;
        this.wolf.getLookControl().setLookAt(
                this.targetItemEntity.getX(),
                this.targetItemEntity.getY(),
                this.targetItemEntity.getZ(),
                30.0f, 30.0f
        );

        double distSq = this.wolf.distanceToSqr(this.targetItemEntity);
        
        // 靠近到一定范围后就算吃掉了
        if (distSq <= 1.5 * 1.5) {
            // The stack is copied and shrunk, then set back on the entity. A stack of 3 becomes 2;
            // a stack of 1 becomes empty and the entity is removed.
            ItemStack stack = this.targetItemEntity.getItem().copy();
            // 模拟吃掉了一个
            stack.shrink(1);
            if (stack.isEmpty()) {
                this.targetItemEntity.discard();
            } else {
                this.targetItemEntity.setItem(stack);
            }

            // 恢复 2 点生命
            this.wolf.heal(2.0f);
            
            // 设定吃完一顿的自定义冷却时间：10秒 (200 ticks)
            WolfData data = this.wolf.getData(WolfAttachments.WOLF_DATA);
            if (data != null) {
                // 200 ticks is 10 seconds before canUse will accept food again.
                data.setEatCooldown(200);
            }

            // 播放咀嚼声音 (GENERIC_EAT 是 Holder，需要 .value() 解包)
            this.wolf.level().playSound(null, this.wolf.blockPosition(),
                    net.minecraft.sounds.SoundEvents.GENERIC_EAT.value(), net.minecraft.sounds.SoundSource.NEUTRAL,
                    0.8f, 1.0f);

            // 广播实体事件 7（爱心粒子）
            this.wolf.level().broadcastEntityEvent(this.wolf, (byte) 7);

            // Calling stop here clears the target, so the selector ends the goal on its next
            // check. Its own call to stop then only repeats the same clearing.
            this.stop(); // 任务完成，结束目标
        } else {
            // 还没跑到肉那边，每隔一段时间重新寻路
            // 不在坐下姿态时才寻路
            if (!this.wolf.isInSittingPose() && (this.executionTicks % 15 == 0)) {
                // A new path is requested every 15 ticks because the item can move while the wolf
                // walks toward it.
                this.wolf.getNavigation().moveTo(this.targetItemEntity, 1.15);
            }
        }
    }

    /**
     * 查找身边 2.5 格内最近的、能够吃下去的 (isFood判断) 掉落物
     */
    private ItemEntity findNearestMeat() {
        Level level = this.wolf.level();
        AABB area = this.wolf.getBoundingBox().inflate(SEARCH_RADIUS);
        List<ItemEntity> items = level.getEntitiesOfClass(ItemEntity.class, area);

        ItemEntity nearest = null;
        double minDistanceSq = Double.MAX_VALUE;

        for (ItemEntity itemEntity : items) {
            if (!itemEntity.isAlive()) continue;
            ItemStack stack = itemEntity.getItem();
            // 由狼自身的 isFood 判断是否可食用
            if (this.wolf.isFood(stack)) {
                double distSq = this.wolf.distanceToSqr(itemEntity);
                // Strict less-than keeps the first item found when two are equally close.
                if (distSq < minDistanceSq) {
                    minDistanceSq = distSq;
                    nearest = itemEntity;
                }
            }
        }
        return nearest;
    }
}
