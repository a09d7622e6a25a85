/*
 * Rewrites every mapped vanilla block in a server chunk when the chunk loads. It scans each
 * position over the chunk's full height and writes the replacement's default state. Horizontal
 * facing and the lit flag are copied when both the old and new states have them; all other
 * properties take the replacement's defaults.
 */
package com.zallerio.underworld.events;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.LevelChunk;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.ChunkEvent;

/**
 * 原版世界转化处理器：
 * 当原版方块的区块被加载时，将其替换为自定义方块。
 */
public class VanillaWorldConvertHandler {

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        if (!(event.getChunk() instanceof LevelChunk chunk)) return;
        if (chunk.getLevel().isClientSide()) return;

        int minY = chunk.getLevel().getMinY();
        // betweenClosed includes both bounds, so the scan covers 16 by 16 columns times (maxY -
        // minY + 1) layers; for a range of -64 to 319 that is 98,304 state reads per loaded chunk.
        int maxY = chunk.getLevel().getMaxY();

        // 遍历区块内所有方块
        for (BlockPos pos : BlockPos.betweenClosed(
                chunk.getPos().getMinBlockX(), minY, chunk.getPos().getMinBlockZ(),
                chunk.getPos().getMaxBlockX(), maxY, chunk.getPos().getMaxBlockZ())) {
            BlockState oldState = chunk.getBlockState(pos);
            if (VanillaReplacementManager.isVanillaForbiddenBlock(oldState)) {
                Block replacementBlock = VanillaReplacementManager.getReplacementBlock(oldState.getBlock());
                BlockState newState = replacementBlock.defaultBlockState();

                // 转移朝向属性
                if (oldState.hasProperty(BlockStateProperties.HORIZONTAL_FACING)
                        && newState.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) {
                    newState = newState.setValue(BlockStateProperties.HORIZONTAL_FACING,
                            oldState.getValue(BlockStateProperties.HORIZONTAL_FACING));
                }

                // 转移LIT属性（熔炉等）
                if (oldState.hasProperty(net.minecraft.world.level.block.state.properties.BlockStateProperties.LIT)
                        && newState.hasProperty(net.minecraft.world.level.block.state.properties.BlockStateProperties.LIT)) {
                    newState = newState.setValue(net.minecraft.world.level.block.state.properties.BlockStateProperties.LIT,
                            oldState.getValue(net.minecraft.world.level.block.state.properties.BlockStateProperties.LIT));
                }

                // Each match is written back immediately during the scan, one position at a time.
                chunk.setBlockState(pos, newState, Block.UPDATE_ALL);
            }
        }
    }
}
