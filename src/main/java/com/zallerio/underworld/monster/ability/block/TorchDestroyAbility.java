/*
 * Lets a mob knock out torches near it. Once every 20 ticks, on the server, it scans four layers
 * of 5 by 5 blocks around its block position. It destroys the first standing or wall torch it
 * finds and then stops, so the lowest layer is searched first.
 */
package com.zallerio.underworld.monster.ability.block;

import com.zallerio.underworld.monster.ability.MonsterAbility;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 火把破坏能力：每秒打掉身边的一支火把（Husk 经 MixinHusk 调用）。
 */
public class TorchDestroyAbility implements MonsterAbility {

    /**
     * There is one shared instance, and the ability keeps no per-mob state, so all mobs can use
     * it.
     */
    public static final TorchDestroyAbility INSTANCE = new TorchDestroyAbility();

    /** Torches within 2 blocks sideways, from 1 below the feet to 2 above them. */
    private static final int HORIZONTAL_RADIUS = 2;

    private TorchDestroyAbility() {
    }

    @Override
    public void tick(Mob mob) {
        Level level = mob.level();
        if (level.isClientSide() || mob.tickCount % 20 != 0) {
            return;
        }

        BlockPos origin = mob.blockPosition();
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        // dy runs from -1 to 2 and dx, dz from -2 to 2, so 4 × 5 × 5 = 100 positions are checked
        // when no torch is found.
        for (int dy = -1; dy <= 2; dy++) {
            for (int dx = -HORIZONTAL_RADIUS; dx <= HORIZONTAL_RADIUS; dx++) {
                for (int dz = -HORIZONTAL_RADIUS; dz <= HORIZONTAL_RADIUS; dz++) {
                    pos.set(origin.getX() + dx, origin.getY() + dy, origin.getZ() + dz);
                    BlockState state = level.getBlockState(pos);
                    if (state.is(Blocks.TORCH) || state.is(Blocks.WALL_TORCH)) {
                        // One torch per second; it drops as an item.
                        level.destroyBlock(pos.immutable(), true, mob);
                        return;
                    }
                }
            }
        }
    }
}
