/*
 * Turns four corner rune blocks of one tier into a horizontal offset. fromCorners checks that all
 * four corners are RuneBlock instances sharing a tier. calculateOffset maps the top pair of
 * indices to an angle and the bottom pair to a distance whose range depends on the tier. runeCode
 * packs the four indices into one int.
 */
package com.zallerio.underworld.world.portal;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RuneMatrixData {
    private static final boolean DEBUG = false;
    private static final Logger LOGGER = LoggerFactory.getLogger("UnderworldPortal");

    private final RuneTier tier;
    private final int indexTL; // 左上
    private final int indexTR; // 右上
    private final int indexBL; // 左下
    private final int indexBR; // 右下
    private final int runeCode;

    /**
     * Each index is expected in 0..15 so that each fits its 4-bit slot, e.g. TL=1, TR=2, BL=3,
     * BR=4 gives a code of 0x1234.
     */
    public RuneMatrixData(RuneTier tier, int indexTL, int indexTR, int indexBL, int indexBR) {
        this.tier = tier;
        this.indexTL = indexTL;
        this.indexTR = indexTR;
        this.indexBL = indexBL;
        this.indexBR = indexBR;
        // 编码：从高到低 [4位TL] [4位TR] [4位BL] [4位BR]
        this.runeCode = (indexTL << 12) | (indexTR << 8) | (indexBL << 4) | indexBR;
    }

    /**
     * Returns empty if any corner is not a RuneBlock or the tiers differ, so mixed mithril and
     * adamantium corners never produce a matrix.
     */
    public static Optional<RuneMatrixData> fromCorners(BlockState stateTL, BlockState stateTR, BlockState stateBL, BlockState stateBR) {
        if (stateTL.getBlock() instanceof RuneBlock runeTL &&
                stateTR.getBlock() instanceof RuneBlock runeTR &&
                stateBL.getBlock() instanceof RuneBlock runeBL &&
                stateBR.getBlock() instanceof RuneBlock runeBR) {

            RuneTier tier = runeTL.getTier();
            if (runeTR.getTier() == tier && runeBL.getTier() == tier && runeBR.getTier() == tier) {
                return Optional.of(new RuneMatrixData(tier, runeTL.getIndex(), runeTR.getIndex(), runeBL.getIndex(), runeBR.getIndex()));
            }
        }
        return Optional.empty();
    }

    /**
     * 计算四个符文组成的几何偏移
     * @return 偏移向量 (dx, 0, dz)
     */
    public BlockPos calculateOffset() {
        // 256个角度区间来自上排两个符文
        double angleRatio = (this.indexTL * 16 + this.indexTR) / 256.0;
        // The top indices give 256 steps of 1.40625 degrees. For example, TL=4, TR=0 gives 64/256,
        // a quarter turn, which points along +Z.
        double theta = angleRatio * 2.0 * Math.PI;

        // 256个距离取值来自下排两个符文
        double distanceRatio = (this.indexBL * 16 + this.indexBR) / 255.0;

        // Dividing the distance code by 255 lets BL=BR=15 reach the full maximum. Mithril spans
        // 5000 to 15000 blocks and every other tier spans 15000 to 35000.
        double minDistance, maxDistance;
        if (this.tier == RuneTier.MITHRIL) {
            minDistance = 5000.0;
            maxDistance = 15000.0;
        } else {
            minDistance = 15000.0;
            maxDistance = 35000.0;
        }

        // For example, mithril with BL=8, BR=0 gives a ratio of 128/255, about 0.502, so the
        // distance is about 5000 + 5020 = 10020.
        double distance = minDistance + distanceRatio * (maxDistance - minDistance);

        // 极坐标转笛卡尔坐标
        double deltaX = distance * Math.cos(theta);
        double deltaZ = distance * Math.sin(theta);

        // Y stays 0, so only the horizontal position shifts, and each axis is rounded to the
        // nearest block.
        return new BlockPos((int) Math.round(deltaX), 0, (int) Math.round(deltaZ));
    }

    public RuneTier getTier() { return tier; }
    public int getRuneCode() { return runeCode; }
}
