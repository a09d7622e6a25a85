/*
 * Decides in one read-only pass over a box around the origin whether a room fits, then writes the
 * room in a second pass, places the spawner at the origin and picks its mob. Every rejection
 * returns before any block is set, so a failed try leaves the world unchanged. The context's
 * random source draws the room size, the floor moss and the mob.
 */
package com.zallerio.underworld.world.worldgen.feature.custom;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * A cobblestone room with a monster spawner in its middle. UnderworldPlacedFeatures tries it many
 * times per chunk; a try builds only where the room would sit enclosed in solid rock with one to
 * five openings at floor level, so most tries place nothing.
 */
public class UnderworldMonsterRoomFeature extends Feature<NoneFeatureConfiguration> {

    /**
     * Zombie appears twice, so of the four equally likely picks a room gets zombies half the time
     * and skeletons or spiders a quarter each.
     */
    private static final EntityType<?>[] MOBS = {
            EntityType.SKELETON, EntityType.ZOMBIE, EntityType.ZOMBIE, EntityType.SPIDER
    };

    public UnderworldMonsterRoomFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        BlockPos origin = context.origin();

        // Inner half-widths of 2 or 3; the walls sit one further out, floor at -1, ceiling at 4.
        int rx = random.nextInt(2) + 2;
        int rz = random.nextInt(2) + 2;

        int openings = 0;
        // The box runs from -rx-1 to rx+1 in x, -1 to 4 in y and -rz-1 to rz+1 in z; with rx 2 and
        // rz 3 that is 7 by 6 by 9, or 378 positions.
        for (int x = -rx - 1; x <= rx + 1; x++) {
            for (int y = -1; y <= 4; y++) {
                for (int z = -rz - 1; z <= rz + 1; z++) {
                    BlockPos pos = origin.offset(x, y, z);
                    boolean solid = level.getBlockState(pos).isSolid();
                    if ((y == -1 || y == 4) && !solid) {
                        return false;
                    }
                    boolean wall = x == -rx - 1 || x == rx + 1 || z == -rz - 1 || z == rz + 1;
                    // A floor-level wall block counts as an opening when it and the block above
                    // are both air, a two-high gap; corner columns are wall too and can count.
                    if (wall && y == 0 && level.getBlockState(pos).isAir() && level.getBlockState(pos.above()).isAir()) {
                        openings++;
                    }
                }
            }
        }
        if (openings < 1 || openings > 5) {
            return false;
        }

        BlockState air = Blocks.AIR.defaultBlockState();
        for (int x = -rx - 1; x <= rx + 1; x++) {
            // This pass stops at y 3, so the ceiling layer checked above is never rewritten;
            // interior blocks from y 0 up become air and the whole floor layer is re-laid.
            for (int y = 3; y >= -1; y--) {
                for (int z = -rz - 1; z <= rz + 1; z++) {
                    BlockPos pos = origin.offset(x, y, z);
                    boolean wall = x == -rx - 1 || x == rx + 1 || z == -rz - 1 || z == rz + 1;
                    BlockState current = level.getBlockState(pos);
                    if (!wall && y >= 0) {
                        level.setBlock(pos, air, Block.UPDATE_CLIENTS);
                    } else if (y == -1) {
                        // A quarter of the floor is mossy.
                        level.setBlock(pos, (random.nextInt(4) == 0 ? Blocks.MOSSY_COBBLESTONE : Blocks.COBBLESTONE)
                                .defaultBlockState(), Block.UPDATE_CLIENTS);
                    } else if (current.isSolid()) {
                        // Walls are rebuilt only where solid, which keeps the openings found in
                        // the check open.
                        level.setBlock(pos, Blocks.COBBLESTONE.defaultBlockState(), Block.UPDATE_CLIENTS);
                    }
                }
            }
        }

        level.setBlock(origin, Blocks.SPAWNER.defaultBlockState(), Block.UPDATE_CLIENTS);
        if (level.getBlockEntity(origin) instanceof SpawnerBlockEntity spawner) {
            spawner.setEntityId(MOBS[random.nextInt(MOBS.length)], random);
        }
        return true;
    }
}
