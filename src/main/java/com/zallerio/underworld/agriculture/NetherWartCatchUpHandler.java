/*
 * Simulates the nether wart growth that a Nether chunk missed while it was unloaded. Unloading a
 * chunk that may hold wart, or placing wart, stamps the chunk's LAST_NETHER_CHUNK_TICK attachment
 * with the game time. On load, processCatchUp takes the elapsed ticks and advances each immature
 * wart by a Poisson-sampled number of ages, capped at 3. Chunks with no wart are skipped, and a
 * stamp of zero or less is replaced by the current time with no growth applied.
 */
package com.zallerio.underworld.agriculture;

import com.zallerio.underworld.agriculture.attachment.AgricultureAttachments;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.level.ChunkEvent;

public class NetherWartCatchUpHandler {

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        // Only server-side loads in the Nether are handled; the unload and place handlers apply
        // the same filter.
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;
        if (serverLevel.dimension() != Level.NETHER) return;
        
        // 我们只处理 LevelChunk
        if (!(event.getChunk() instanceof LevelChunk chunk)) return;
        
        processCatchUp(serverLevel, chunk);
    }

    @SubscribeEvent
    public static void onChunkUnload(ChunkEvent.Unload event) {
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;
        if (serverLevel.dimension() != Level.NETHER) return;
        
        if (!(event.getChunk() instanceof LevelChunk chunk)) return;

        // Chunks with no wart keep their old stamp.
        if (hasNetherWart(chunk)) {
            chunk.setData(AgricultureAttachments.LAST_NETHER_CHUNK_TICK.get(), serverLevel.getGameTime());
        }
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (!event.getPlacedBlock().is(Blocks.NETHER_WART)) return;
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;
        if (serverLevel.dimension() != Level.NETHER) return;

        // Stamps the whole chunk, so the next catch-up for every wart in it counts only from this
        // placement.
        updateChunkTime(serverLevel, event.getPos());
    }
    
    /**
     * 只更新时间戳，不触发生长模拟
     */
    public static void updateChunkTime(ServerLevel level, BlockPos pos) {
        if (level.dimension() != Level.NETHER) return;
        // 使用 getChunkNow 避免触发加载
        LevelChunk chunk = level.getChunkSource().getChunkNow(
            SectionPos.blockToSectionCoord(pos.getX()), 
            SectionPos.blockToSectionCoord(pos.getZ())
        );
        // getChunkNow gives null for a chunk that is not loaded, and then no stamp is written.
        if (chunk != null) {
            chunk.setData(AgricultureAttachments.LAST_NETHER_CHUNK_TICK.get(), level.getGameTime());
        }
    }

    /**
     * 执行数学补偿计算 (泊松分布)
     */
    public static void processCatchUp(ServerLevel level, LevelChunk chunk) {
        if (!hasNetherWart(chunk)) return;

        long currentTick = level.getGameTime();
        long lastTick = chunk.getData(AgricultureAttachments.LAST_NETHER_CHUNK_TICK.get());

        // A stamp of zero or less is treated as missing, so the first load only records the time.
        if (lastTick <= 0) {
            chunk.setData(AgricultureAttachments.LAST_NETHER_CHUNK_TICK.get(), currentTick);
            return;
        }

        // The stamp is refreshed before the 1200-tick check, so short gaps are dropped rather than
        // added to later ones.
        long deltaTicks = currentTick - lastTick;
        // 更新时间戳
        chunk.setData(AgricultureAttachments.LAST_NETHER_CHUNK_TICK.get(), currentTick);

        // 如果离线时间小于 60秒 (1200 ticks)，不补偿
        if (deltaTicks < 1200L) return;

        // 每 tick 的生长概率 P
        double pStep = 1.8310546875000003e-05;
        
        // 计算期望值 Lambda (每个方块的期望生长 Age)
        // Lambda = Time * P
        double lambda = deltaTicks * pStep;

        // Lambda is shared by every wart in the chunk: 1200 ticks gives about 1200 × 1.83e-5 ≈
        // 0.022 expected ages, and 24000 ticks gives about 0.44.
        RandomSource random = level.getRandom();
        LevelChunkSection[] sections = chunk.getSections();
        
        ChunkPos chunkPos = chunk.getPos();
        int minX = chunkPos.getMinBlockX();
        int minZ = chunkPos.getMinBlockZ();

        for (int sectionIndex = 0; sectionIndex < sections.length; sectionIndex++) {
            LevelChunkSection section = sections[sectionIndex];
            // Null or all-air sections cannot hold wart and are skipped before the palette check.
            if (section == null || section.hasOnlyAir()) continue;
            
            // 优化: 如果 Section 没有下界疣，跳过
            if (!section.maybeHas(blockState -> blockState.is(Blocks.NETHER_WART))) continue;

            // Converts the array index into a section Y, then into the section's lowest block Y
            // for building world positions.
            int sectionY = chunk.getSectionYFromSectionIndex(sectionIndex);
            int minY = SectionPos.sectionToBlockCoord(sectionY);

            // 遍历 Section 内所有方块
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    for (int y = 0; y < 16; y++) {
                        BlockState state = section.getBlockState(x, y, z);
                        if (state.is(Blocks.NETHER_WART)) {
                            // NetherWartBlock.AGE runs from 0 to 3, so only ages 0 to 2 are
                            // processed.
                            int currentAge = state.getValue(NetherWartBlock.AGE);
                            
                            // 只有未成熟的才需要计算
                            if (currentAge < 3) {
                                // 采样泊松分布
                                int growthSteps = samplePoisson(random, lambda);
                                
                                // Each wart draws its own sample, so warts in the same chunk can
                                // end at different ages.
                                if (growthSteps > 0) {
                                    // Growth is clamped at 3, e.g. age 1 with 4 sampled steps
                                    // becomes 3.
                                    int newAge = Math.min(3, currentAge + growthSteps);
                                    BlockPos worldPos = new BlockPos(minX + x, minY + y, minZ + z);
                                    // 直接设置状态，标志位 2 通知客户端，不触发邻居更新
                                    level.setBlock(worldPos, state.setValue(NetherWartBlock.AGE, newAge), 2);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 检查区块是否包含下界疣
     */
    public static boolean hasNetherWart(ChunkAccess chunk) {
        LevelChunkSection[] sections = chunk.getSections();
        for (LevelChunkSection section : sections) {
            if (section == null || section.hasOnlyAir()) continue;
            if (section.maybeHas(state -> state.is(Blocks.NETHER_WART))) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 从泊松分布中采样
     */
    private static int samplePoisson(RandomSource random, double lambda) {
        // A non-positive lambda means no elapsed time, so there is no growth.
        if (lambda <= 0) return 0;
        // Lambda of 10 or more (roughly 546,000 ticks) returns 3, which brings any wart to full
        // age.
        if (lambda >= 10) return 3; // 增长量过大，直接成熟
        
        // Multiplies uniform draws until the product falls to e^-lambda or below. The number of
        // draws minus one is Poisson-distributed. With lambda 0.022, l ≈ 0.978, so any first draw
        // at or below 0.978 yields 0.
        double l = Math.exp(-lambda);
        double p = 1.0;
        int k = 0;

        do {
            k++;
            p *= random.nextDouble();
        } while (p > l);

        // The loop always runs at least once, so subtracting one lets the sample be 0.
        return k - 1;
    }
}
