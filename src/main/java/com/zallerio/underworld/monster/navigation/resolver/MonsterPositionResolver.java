/*
 * Picks a spot where a mob can stand near a target point by probing the blocks above and below it.
 * resolve walks the offsets and checkPosition judges each block, needing air at the feet and head
 * and a non-air block underneath. If nothing fits, the caller gets its own target back unchanged,
 * not snapped to a block.
 */
package com.zallerio.underworld.monster.navigation.resolver;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * 怪物位置解析器
 * <p>
 * 确保位置是可站立的有效位置：
 * <ul>
 *   <li>脚部方块必须是空气</li>
 *   <li>头顶方块必须是空气</li>
 *   <li>脚下方块必须有支撑</li>
 * </ul>
 * </p>
 */
public final class MonsterPositionResolver {

    private MonsterPositionResolver() {}

    /**
     * 解析可站立的位置
     *
     * @param mob    实体
     * @param target 目标位置
     * @return 可站立的位置，如果找不到则返回目标位置
     */
    public static Vec3 resolve(Mob mob, Vec3 target) {
        Level level = mob.level();
        BlockPos targetPos = BlockPos.containing(target);

        // 上下交替搜索最近的可站立位置
        for (int offset = 0; offset <= 3; offset++) {
            BlockPos above = targetPos.above(offset);
            Vec3 pos = checkPosition(level, above);
            if (pos != null) return pos;

            // Offset 0 gets no below check, because below(0) is the target block already tested.
            if (offset != 0) {
                BlockPos below = targetPos.below(offset);
                pos = checkPosition(level, below);
                if (pos != null) return pos;
            }
        }

        // 找不到则返回原位置
        return target;
    }

    /**
     * 检查指定位置是否可站立
     *
     * @return 如果位置有效，返回中心底部位置；否则返回 null
     */
    private static Vec3 checkPosition(Level level, BlockPos pos) {
        BlockState feet = level.getBlockState(pos);
        BlockState head = level.getBlockState(pos.above());
        BlockState ground = level.getBlockState(pos.below());

        // 脚和头必须是空气
        if (!feet.isAir()) return null;
        if (!head.isAir()) return null;
        // 脚下必须有支撑
        if (ground.isAir()) return null;

        // Returns the block's bottom centre, e.g. block (4, 64, -2) gives (4.5, 64.0, -1.5).
        return Vec3.atBottomCenterOf(pos);
    }
}
