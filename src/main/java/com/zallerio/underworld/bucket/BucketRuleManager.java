package com.zallerio.underworld.bucket;

import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

/**
 * 桶系统规则工具类
 *
 * 定位：
 * - 不属于逻辑
 * - 不属于事件
 * - 属于“系统共享判定工具”
 *
 * 作用：
 * - 统一“是否允许做某件事”的判断
 * - 避免：
 *     ❌ Item里写规则
 *     ❌ Event里写规则
 *     ❌ 到处重复代码
 */
public class BucketRuleManager {

    // 调试开关
    private static final boolean DEBUG = BucketConfig.DEBUG;

    /**
     * 是否可以“创建 source 液体”
     *
     * 判定条件：
     *
     * 1. 必须 Shift
     * 2. 经验 ≥ 100
     *
     * @param player 玩家
     * @return true=允许创建source
     */
    public static boolean canCreateSource(Player player) {

        if (player == null) return false;

        // Shift is required here as well as XP, whereas BucketSourcePlacement's own check tests XP
        // only. totalExperience counts points, not levels, and exactly 100 passes.
        boolean result = player.isShiftKeyDown()
                && player.totalExperience >= BucketConfig.SOURCE_PLACE_XP_COST;

        debug("Can create source: " + result);

        return result;
    }


    /**
     * 扣除创建 source 所需经验
     *
     * ⚠️ 只在 canCreateSource == true 时调用
     *
     * 用于：
     * - 创建 source 成功后消耗经验
     */
    public static void consumeSourceXP(Player player) {

        if (player == null) return;

        // A negative amount removes points. Call this only after canCreateSource, so the player
        // holds at least the 100 taken.
        player.giveExperiencePoints(
                -BucketConfig.SOURCE_PLACE_XP_COST
        );

        debug("Consumed XP: " + BucketConfig.SOURCE_PLACE_XP_COST);
    }


    /**
     * 判断是否为水流体
     *
     * 注意：
     * - 使用 FluidTags（标签系统）
     *
     * @param fluid 流体
     * @return true=水
     */
    public static boolean isWater(Fluid fluid) {

        // This is a tag match, so both source and flowing water count; null gives false.
        return fluid != null && fluid.is(FluidTags.WATER);
    }


    /**
     * 判断是否为岩浆流体
     */
    public static boolean isLava(Fluid fluid) {

        return fluid != null && fluid.is(FluidTags.LAVA);
    }


    /**
     * 判断 FluidState 是否为水
     */
    public static boolean isWater(FluidState state) {

        // The FluidState overloads follow the same rules as the Fluid ones.
        return state != null && state.is(FluidTags.WATER);
    }


    /**
     * 判断 FluidState 是否为岩浆
     */
    public static boolean isLava(FluidState state) {

        return state != null && state.is(FluidTags.LAVA);
    }


    /**
     * 输出调试日志
     *
     * 用于：
     * - 排查“创建水源失败”
     */
    private static void debug(String message) {

        if (DEBUG) {
            System.out.println("[Underworld Rule] " + message);
        }
    }


    /**
     * 工具类禁止实例化
     */
    private BucketRuleManager() {}
}
