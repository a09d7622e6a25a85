/*
 * Makes a hungry livestock animal walk to the nearest dropped seed or carrot within 8 blocks and
 * eat a single item from that stack. canUse runs the search on a randomized countdown and only
 * while food is below 5 and the animal is not panicking, storing the match in targetItemEntity.
 * start paths toward it, and tick steers, re-paths every 20 ticks and eats once within 1.5 blocks
 * before calling stop. canContinueToUse ends the run after 300 ticks, or when the target is gone,
 * food reaches 5 or panic begins.
 */
package com.zallerio.underworld.animal.ai;

import com.zallerio.underworld.animal.AnimalConfig;
import com.zallerio.underworld.animal.AnimalRegistry;
import com.zallerio.underworld.animal.api.AnimalDataAPI;
import com.zallerio.underworld.animal.data.AnimalData;
import com.zallerio.underworld.animal.util.ManureHelper;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * AI Goal：畜牧业动物食用地面上的食物
 * <p>功能：</p>
 * <ul>
 *   <li>主动寻找附近的地面物品（种子或胡萝卜）</li>
 *   <li>根据 AnimalRegistry 中的配置判断是否为可食用物品</li>
 *   <li>找到后自动走向并吞食物品</li>
 *   <li>吞食后增加饱食度</li>
 *   <li>有概率掉落粪便</li>
 * </ul>
 */
public class AnimalEatItemGoal extends Goal {

    private static final boolean DEBUG = false;

    /**
     * 搜索半径（格）
     */
    public static final double SEARCH_RADIUS = 8.0;

    /**
     * 检查间隔（tick）
     */
    private static final int CHECK_INTERVAL = 20;


    private final Animal animal;
    /**
     * Set by canUse just before start runs and cleared by stop; start and tick rely on that order
     * and only read it.
     */
    private ItemEntity targetItemEntity;
    /**
     * Counts down once per canUse call while positive, so the item search runs only every 21 to 35
     * calls instead of every call.
     */
    private int checkTimer = 0;
    /**
     * Counts ticks with a live target; canContinueToUse gives up past 300, and tick re-paths
     * whenever it is a multiple of 20.
     */
    private int executionTicks = 0;

    public AnimalEatItemGoal(Animal animal) {
        this.animal = animal;
        // Claiming MOVE and LOOK stops the goal selector from running this goal alongside another
        // goal that holds movement or look control.
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        Level level = animal.level();
        if (level.isClientSide()) return false;

        // 检查冷却
        if (checkTimer > 0) {
            checkTimer--;
            return false;
        }

        // 重置检查计时器
        checkTimer = CHECK_INTERVAL + animal.getRandom().nextInt(15);

        // 检查饥饿度：饥饿度低时才需要觅食
        AnimalData data = AnimalDataAPI.get(animal);
        // AnimalDataAPI.get returns null for types outside its livestock set, so the goal never
        // starts for other animals.
        if (data == null || data.getFood() >= 5 || data.isPanicking(level.getGameTime())) {
            // 饥饿度>=5 或 逃跑状态 时不寻找食物
            return false;
        }

        // A type with no registered config has no edible items and never searches.
        AnimalConfig config = AnimalRegistry.get(animal.getType());
        if (config == null) return false;

        // 查找附近的可食用物品
        targetItemEntity = findNearestItem(animal, config);

        return targetItemEntity != null;
    }

    @Override
    public boolean canContinueToUse() {
        Level level = animal.level();
        if (level.isClientSide()) return false;

        AnimalData data = AnimalDataAPI.get(animal);
        if (data == null || data.getFood() >= 5 || data.isPanicking(level.getGameTime())) {
            // 饥饿度>=5 或 逃跑状态，停止执行
            return false;
        }

        // At 20 ticks per second, 300 ticks is 15 seconds of chasing one item.
        if (executionTicks > 300) {
            // 超过 15 秒，放弃
            return false;
        }

        return targetItemEntity != null && targetItemEntity.isAlive();
    }

    @Override
    public void start() {
        this.executionTicks = 0;

        if (targetItemEntity != null) {
            animal.getNavigation().moveTo(targetItemEntity, 1.0);
        }
    }

    @Override
    public void stop() {
        this.targetItemEntity = null;
        animal.getNavigation().stop();
        this.executionTicks = 0;
    }

    @Override
    public void tick() {
        // The item may have been picked up or merged since the last check; canContinueToUse ends
        // the goal on the following check.
        if (targetItemEntity == null || !targetItemEntity.isAlive()) {
            return;
        }

        executionTicks++;

        // 转向物品
        animal.getLookControl().setLookAt(
                targetItemEntity.getX(),
                targetItemEntity.getY(),
                targetItemEntity.getZ(),
                30.0f, 30.0f
        );

        // 检查距离
        double distSq = animal.distanceToSqr(targetItemEntity);

        // Comparing squared distance against 1.5 × 1.5 avoids a square root.
        if (distSq <= 2.25) { // 1.5^2
            // 吞食物品
            AnimalData data = AnimalDataAPI.get(animal);
            if (data != null) {
                // 减少物品
                ItemStack stack = targetItemEntity.getItem().copy();
                stack.shrink(1);

                if (stack.isEmpty()) {
                    targetItemEntity.discard();
                } else {
                    targetItemEntity.setItem(stack);
                }

                // 增加饱食度
                data.addFood(1);

                // 随机掉落粪便
                ManureHelper.tryDropManure(animal, 0.5);

                // 播放吞食音效
                animal.level().playSound(
                        null,
                        animal.blockPosition(),
                        SoundEvents.GENERIC_EAT.value(),
                        SoundSource.NEUTRAL,
                        0.8f,
                        1.0f
                );
            }

            // Clearing the target here makes canContinueToUse return false, so the goal ends right
            // after eating.
            stop();
        } else if (executionTicks % 20 == 0) {
            // 每秒重新导航
            animal.getNavigation().moveTo(targetItemEntity, 1.0);
        }
    }

    // =========================================================================
    // 辅助方法
    // =========================================================================

    /**
     * 检查附近是否有可食用物品（静态方法）
     *
     * @param animal 动物实体
     * @param config 动物配置
     * @return 是否找到可食用物品
     */
    public static boolean hasNearbyEdibleItem(Animal animal, AnimalConfig config) {
        // Runs the same search as canUse, for callers that only need to know whether something
        // edible is in range.
        return findNearestItem(animal, config) != null;
    }

    /**
     * 查找附近最近的可食用物品
     *
     * @param animal 动物实体
     * @param config 动物配置
     * @return 最近的物品实体，未找到返回 null
     */
    public static ItemEntity findNearestItem(Animal animal, AnimalConfig config) {
        Level level = animal.level();
        // Inflating the bounding box by 8 searches a box, not a sphere, so corner items up to
        // about 8 × √3 blocks away can still be chosen.
        List<ItemEntity> items = level.getEntitiesOfClass(
                ItemEntity.class,
                animal.getBoundingBox().inflate(SEARCH_RADIUS)
        );


        ItemEntity nearest = null;
        // Starting at MAX_VALUE lets the first match always win; the strict less-than keeps the
        // earlier entity when two are equally close.
        double minDistanceSq = Double.MAX_VALUE;

        for (ItemEntity itemEntity : items) {
            if (!itemEntity.isAlive()) continue;

            ItemStack stack = itemEntity.getItem();

            // 检查是否为可食用物品
            boolean matches = false;

            // 检查种子
            if (config.eatSeedItem() && isSeed(stack)) {
                matches = true;
            }
            // 检查胡萝卜
            else if (config.eatCarrot() && stack.is(Items.CARROT)) {
                matches = true;
            }

            if (matches) {
                double distSq = animal.distanceToSqr(itemEntity);
                if (distSq < minDistanceSq) {
                    minDistanceSq = distSq;
                    nearest = itemEntity;
                }
            }
        }

        return nearest;
    }

    /**
     * 判断物品是否为种子
     */
    public static boolean isSeed(ItemStack stack) {
        // The seed tag is checked along with the listed seed items, so an item counts if either
        // test matches.
        return stack.is(ItemTags.VILLAGER_PLANTABLE_SEEDS) ||
                stack.is(Items.WHEAT_SEEDS) ||
                stack.is(Items.MELON_SEEDS) ||
                stack.is(Items.PUMPKIN_SEEDS) ||
                stack.is(Items.BEETROOT_SEEDS) ||
                stack.is(Items.TORCHFLOWER_SEEDS);
    }
}
