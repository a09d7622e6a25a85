/*
 * Counts bookshelves in a square ring two blocks out from an enchanting table, across layers from
 * two below to five above. A shelf counts only when the cell between it and the table is air or
 * replaceable, and the total is capped at 80.
 */
package com.zallerio.underworld.enchantment;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 专门处理魔法效力（Bookshelves）物理统计机制的助手类
 */
public class BookshelfHelper {

    /**
     * 获取指定 附魔台 所在位置周边的有效书架等级
     * @param level 附魔台所在的维度
     * @param tablePos 附魔台坐标
     * @return 满足遮挡要求的有效书架总数量（上限 80）
     */
    public static int countBookshelves(Level level, BlockPos tablePos) {
        int count = 0;
        
        // 扫描垂直偏移量：-2 到 5
        for (int dy = -2; dy <= 5; dy++) {
            // 扫描水平偏移量
            for (int dx = -2; dx <= 2; dx++) {
                // Only cells with dx or dz equal to ±2 pass the ring test. That gives 16 cells per
                // layer and 128 over the 8 layers, so the cap of 80 can actually be reached.
                for (int dz = -2; dz <= 2; dz++) {
                    // 只扫描 5x5 边缘的周边环形
                    if (Math.abs(dx) != 2 && Math.abs(dz) != 2) continue;
                    
                    // 检查中间遮挡格
                    int gapX = getGapOffset(dx);
                    int gapZ = getGapOffset(dz);
                    // The gap cell sits on the same layer as the shelf, so each height is checked
                    // against its own gap rather than against the table's row.
                    BlockPos gapPos = tablePos.offset(gapX, dy, gapZ);

                    BlockState gapState = level.getBlockState(gapPos);
                    
                    // 中间空间必须是空气或可被替换 (比如草等)
                    if (gapState.isAir() || gapState.canBeReplaced()) {
                        BlockPos shelfPos = tablePos.offset(dx, dy, dz);
                        if (level.getBlockState(shelfPos).is(Blocks.BOOKSHELF)) {
                            // Returning as soon as the count reaches 80 ends the scan early
                            // instead of reading the rest of the ring.
                            count++;
                            
                            // 书架数量上限为 80
                            if (count >= 80) return 80;
                        }
                    }
                }
            }
        }
        
        return count;
    }

    /**
     * Pulls an edge offset of ±2 one step toward the table and leaves inner offsets unchanged. For
     * the shelf at (2, -1) the gap is (1, -1), and for the corner (2, 2) it is the diagonal cell
     * (1, 1).
     */
    private static int getGapOffset(int d) {
        if (d == 2) return 1;
        if (d == -2) return -1;
        return d;
    }
}
