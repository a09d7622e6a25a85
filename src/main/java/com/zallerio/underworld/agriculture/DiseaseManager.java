/*
 * Runs crop disease on random ticks. Healthy crops roll against the infection chance from
 * CropGrowthManager. Diseased crops first roll for death, which swaps in a dead block chosen by
 * the registered CropType, and only if they survive roll to spread to one random horizontal
 * neighbour of the same block. Infection sets the diseased property and knocks a fully grown crop
 * back one age. A blood-moon night under open sky raises both the death and spread rates.
 */
package com.zallerio.underworld.agriculture;

import com.zallerio.underworld.registry.ModBlocks;
import com.zallerio.underworld.world.event.WorldEventManager;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.StemBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 病害管理器
 * 处理作物病害的传播、死亡逻辑
 */
public class DiseaseManager {

    /**
     * 处理患病作物的 randomTick
     * 包括：死亡判定 和 传播判定
     */
    public static void handleDiseasedRandomTick(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        // 默认概率
        float deathChance = 0.02f;
        // Defaults per random tick: 2% death and 20% spread.
        float spreadChance = 0.2f;

        // 获取红月信息
        boolean isBloodMoonNight = WorldEventManager.isBloodMoon() &&
                WorldEventManager.getBloodMoon().isNight();
        boolean isExposedToSky = level.canSeeSky(pos.above());

        // Both conditions are required, so covered crops keep the default rates even during a
        // blood moon.
        if (isBloodMoonNight && isExposedToSky) {
            deathChance = 0.25f;
            spreadChance = 0.6f;
        }

        // 1. 死亡检定
        if (random.nextFloat() < deathChance) {
            // 死亡：替换为枯萎模型
            Block deadBlock = getDeadCropBlock(state.getBlock());
            // An unregistered block has no dead variant, so it stays diseased; the return still
            // skips spreading.
            if (deadBlock != null) {
                level.setBlock(pos, deadBlock.defaultBlockState(), 3);
            }
            return; // 死亡后不再传播
        }

        // 2. 传播检定
        if (random.nextFloat() < spreadChance) {
            // 随机选择一个邻居 (仅水平方向)
            int dx = random.nextInt(3) - 1;
            // Each offset is drawn from -1..1, and the (0,0) result (1 in 9) ends the attempt. The
            // effective spread rate is therefore 8/9 of spreadChance, e.g. 0.2 becomes about
            // 0.178.
            int dz = random.nextInt(3) - 1;

            // 避免选中自己
            if (dx == 0 && dz == 0) return;

            BlockPos targetPos = pos.offset(dx, 0, dz);
            BlockState targetState = level.getBlockState(targetPos);

            // 检查目标是否为相同作物且健康
            if (targetState.is(state.getBlock())) {
                // Only a neighbour of the same block that carries the property and is still
                // healthy gets infected; already diseased neighbours are left alone.
                if (targetState.hasProperty(AgricultureBlockProperties.UNDERWORLD_DISEASED)) {
                    boolean isDiseased = targetState.getValue(AgricultureBlockProperties.UNDERWORLD_DISEASED);
                    if (!isDiseased) {
                        infectCrop(level, targetPos, targetState);
                    }
                }
            }
        }
    }

    /**
     * 对健康作物的 randomTick 检测 (感染判定)
     */
    public static void handleHealthyRandomTick(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        float baseChance = 0.0005f;
        float finalChance = CropGrowthManager.calculateInfectionChance(level, pos, baseChance);

        if (random.nextFloat() < finalChance) {
            infectCrop(level, pos, state);
        }
    }

    /**
     * 感染作物
     * 如果成熟，降级为 Max_Age - 1
     */
    public static void infectCrop(ServerLevel level, BlockPos pos, BlockState state) {
        // Blocks without the diseased property cannot hold the flag, so they are left unchanged.
        if (!state.hasProperty(AgricultureBlockProperties.UNDERWORLD_DISEASED)) return;

        Block block = state.getBlock();
        BlockState newState = state.setValue(AgricultureBlockProperties.UNDERWORLD_DISEASED, true);

        // 如果是成熟作物，强制降级
        if (block instanceof CropBlock cropBlock) {
            // Only a mature crop is reset, to maximum age minus one. getStateForAge builds a new
            // state, so the diseased flag is set on it again.
            if (cropBlock.isMaxAge(state)) {
                int currentAge = cropBlock.getAge(state);
                newState = cropBlock.getStateForAge(Math.max(0, currentAge - 1))
                        .setValue(AgricultureBlockProperties.UNDERWORLD_DISEASED, true);
            }
        } else if (block instanceof StemBlock) {
            int currentAge = state.getValue(StemBlock.AGE);
            // Stems are treated as mature at age 7 here, matching the maximum used in
            // CropGrowthManager, and are moved back to 6.
            if (currentAge == 7) {
                newState = state.setValue(StemBlock.AGE, 6)
                        .setValue(AgricultureBlockProperties.UNDERWORLD_DISEASED, true);
            }
        }

        // Flag 3 updates neighbours and sends the change to clients.
        level.setBlock(pos, newState, 3);
    }

    /**
     * 获取作物死亡后的模型方块
     */
    public static Block getDeadCropBlock(Block livingBlock) {
        // Returns null for unregistered blocks; the switch covers all six CropType values.
        CropDefinition definition = CropRegistry.get(livingBlock);

        if (definition == null) return null;

        return switch (definition.getType()) {
            case WHEAT -> ModBlocks.DEAD_WHEAT.get();
            case CARROT -> ModBlocks.DEAD_CARROT.get();
            case POTATO -> ModBlocks.DEAD_POTATO.get();
            case BEETROOT -> ModBlocks.DEAD_BEETROOT.get();
            case PUMPKIN -> ModBlocks.DEAD_PUMPKIN_STEM.get();
            case MELON -> ModBlocks.DEAD_MELON_STEM.get();
        };
    }
}
