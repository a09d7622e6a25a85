/*
 * Adds food exhaustion to a survival-mode player for each broken block, scaled by the block's
 * hardness. A hardness taken from UnderworldBlockProperties wins over the block's own default
 * destroy time, and the result is floored at a small minimum.
 */
package com.zallerio.underworld.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 挖掘疲劳工具类
 *
 * <p>本类在玩家破坏方块时根据方块硬度({@link UnderworldBlockProperties})
 * 按比例增加疲劳值，硬度越高消耗越大。
 *
 * <p>公式：疲劳 = max(MIN_EXHAUSTION, hardness × EXHAUSTION_PER_HARDNESS)
 */
public final class MiningExhaustionHelper {

    /** 基础硬度系数，硬度每升高 1 点消耗的疲劳值 */
    private static final float EXHAUSTION_PER_HARDNESS = 0.005F;

    /** 最小疲劳消耗
     * 保证即使是硬度 0 的方块也会消耗少量疲劳
     */
    private static final float MIN_EXHAUSTION = 0.005F;

    private MiningExhaustionHelper() {}

    /**
     * 根据方块的硬度属性为玩家增加挖掘疲劳值
     *
     * @param player 服务端玩家
     * @param state  被破坏的方块状态
     */
    public static void applyExhaustion(ServerPlayer player, BlockState state) {
        if (player == null || state == null) return;
        // Creative and spectator players never get mining exhaustion.
        if (player.isCreative() || player.isSpectator()) return;

        // 获取方块硬度
        var blockId = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        var property = UnderworldBlockProperties.get(blockId);
        // A hardness of 3 gives 3 × 0.005 = 0.015 exhaustion below.
        float hardness = (property != null)
                ? property.hardness()
                : state.getBlock().defaultDestroyTime();

        // 硬度 <= 0 的方块（如草、花等即时破坏方块）只加基础疲劳
        if (hardness <= 0) {
            player.causeFoodExhaustion(MIN_EXHAUSTION);
            return;
        }

        // 确保总疲劳消耗不低于最小值
        // 直接调用 addExhaustion() 累积到现有疲劳值，避免覆盖其他来源叠加的消耗。
        float totalExhaustion = Math.max(MIN_EXHAUSTION, hardness * EXHAUSTION_PER_HARDNESS);
        // Because the per-hardness factor equals the minimum, the floor only changes the result
        // for hardness between 0 and 1: 0.5 gives 0.0025, which is raised to 0.005.
        player.getFoodData().addExhaustion(totalExhaustion);
    }
}
