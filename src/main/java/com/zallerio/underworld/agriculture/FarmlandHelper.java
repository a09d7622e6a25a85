package com.zallerio.underworld.agriculture;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * 耕地辅助类
 * 处理耕地相关的判断逻辑
 */
public class FarmlandHelper {

    /**
     * 获取耕地湿度修正因子
     * - 湿润耕地(moisture > 0): moisture / 7，最高 1.0f
     * - 干燥耕地(moisture = 0): 0.0f (停止生长)
     * - 非耕地: 1.0f (兼容其他种植方式)
     *
     * @param level 世界访问器
     * @param cropPos 作物位置
     * @return 湿度修正因子
     */
    public static float getWaterModifier(BlockGetter level, BlockPos cropPos) {
        // Soil that is not farmland returns 1.0, so crops on other soils ignore moisture.
        BlockState soil = level.getBlockState(cropPos.below());

        if (!soil.is(Blocks.FARMLAND)) {
            return 1.0f;
        }

        if (!soil.hasProperty(BlockStateProperties.MOISTURE)) {
            return 1.0f;
        }

        int moisture = soil.getValue(BlockStateProperties.MOISTURE);
        return calculateWaterModifier(moisture);
    }

    /**
     * 计算湿度修正因子
     *
     * @param moisture 湿度值 (0-7)
     * @return 修正因子 (0.0-1.0)
     */
    public static float calculateWaterModifier(int moisture) {
        // Moisture 3 gives 3/7 ≈ 0.43, and 7 gives 1.0. Values outside 0..7 are clamped to 0.0 or
        // 1.0, so dry farmland stops growth.
        if (moisture <= 0) {
            return 0.0f;
        }

        // 7 及以上为 1.0，1-6 线性映射
        if (moisture >= 7) {
            return 1.0f;
        }

        return moisture / (float) 7;
    }

    /**
     * 获取实际湿度值（用于调试/显示）
     *
     * @param level 世界访问器
     * @param cropPos 作物位置
     * @return 湿度值 (0-7)，-1表示非耕地
     */
    public static int getMoisture(BlockGetter level, BlockPos cropPos) {
        // -1 means not farmland, so callers must rule out negatives before reading this as
        // moisture.
        BlockState soil = level.getBlockState(cropPos.below());

        if (!soil.is(Blocks.FARMLAND)) {
            return -1;
        }

        if (!soil.hasProperty(BlockStateProperties.MOISTURE)) {
            return -1;
        }

        return soil.getValue(BlockStateProperties.MOISTURE);
    }

    /**
     * 检查作物下方是否是耕地方块
     *
     * @param level 世界访问器
     * @param cropPos 作物位置
     * @return 是否是耕地
     */
    public static boolean isFarmland(BlockGetter level, BlockPos cropPos) {
        // Only vanilla farmland counts.
        BlockState soil = level.getBlockState(cropPos.below());
        return soil.is(Blocks.FARMLAND);
    }
}
