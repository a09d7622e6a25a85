/*
 * Keeps static state shared by every monster that breaks blocks. One map links a mob's entity ID
 * to its active breaker goal, so damage handling can cancel that dig through interrupt. A second
 * map links a block position to break progress that all mobs hitting that block add into. Clearing
 * a block also removes its crack overlay, using a breaker ID derived from the position, which the
 * goal's tick computes the same way.
 */
package com.zallerio.underworld.monster.ai.goal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;

/**
 * 方块破坏状态追踪器
 * 记录正在挖掘的怪物及各方块的共享破坏进度，受击时可中断挖掘
 */
public final class BlockBreakTracker {
    // Mob ID 映射到其当前的 Goal 实例，方便受击时强制中断
    private static final Map<Integer, UMISBlockBreakerGoal> ACTIVE_GOALS = new ConcurrentHashMap<>();

    // 记录全服所有怪物当前正在破坏的方块进度：BlockPos -> 累计进度
    private static final Map<BlockPos, Float> SHARED_PROGRESS = new ConcurrentHashMap<>();

    // 基于方块位置的原版破坏效果分配 ID 基数
    public static final int SHARED_BREAKER_ID_BASE = 999000000;

    private BlockBreakTracker() {
    }

    /**
     * 登记怪物正在挖掘
     */
    public static void startMining(Mob mob, UMISBlockBreakerGoal goal) {
        if (mob == null || goal == null) return;
        ACTIVE_GOALS.put(mob.getId(), goal);
    }

    /**
     * 登记怪物结束挖掘
     */
    public static void stopMining(Mob mob) {
        if (mob == null) return;
        ACTIVE_GOALS.remove(mob.getId());
    }

    /**
     * 当怪物遭受受击时，调用此方法强制中断挖掘
     */
    public static void interrupt(Mob mob) {
        if (mob == null) return;
        // Removing the entry before notifying means repeated hits reach the goal at most once for
        // each startMining registration.
        UMISBlockBreakerGoal goal = ACTIVE_GOALS.remove(mob.getId());
        if (goal != null) {
            goal.onInterruptedByDamage();
        }
    }

    /**
     * 增加方块进度，返回累计进度
     */
    public static float addBlockDamage(BlockPos pos, float damage) {
        // compute does the read and the add atomically for each key, so two mobs digging one block
        // add into one total. A first call with 0.25 stores and returns 0.25, and a second call
        // returns 0.5. The total is not capped at 1.
        return SHARED_PROGRESS.compute(pos, (p, current) -> (current == null ? 0f : current) + damage);
    }

    /**
     * 手动清除方块进度
     */
    public static void clearBlockProgress(ServerLevel level, BlockPos pos) {
        if (pos == null) return;
        SHARED_PROGRESS.remove(pos);
        // The remainder lies in -99999..99999, so after abs the ID spans the base to base + 99999.
        // Stage -1 removes the crack overlay shown under that ID.
        int fakeId = SHARED_BREAKER_ID_BASE + Math.abs(pos.hashCode() % 100000);
        level.destroyBlockProgress(fakeId, pos, -1);
    }

    public static void clearAll() {
        ACTIVE_GOALS.clear();
        SHARED_PROGRESS.clear();
    }
}
