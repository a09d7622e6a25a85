/*
 * Resolves which anvil tier stands at a position and wears down mod anvils, removing the block
 * once its stored durability reaches zero. Tier lookup checks the mod block entity first, then
 * treats a vanilla AnvilBlock as IRON, and falls back to COPPER.
 */
package com.zallerio.underworld.anvil;

import com.zallerio.underworld.anvil.blockentity.AnvilBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AnvilBlock;

public class AnvilManager {
    private static final boolean DEBUG = false;

    /**
     * A null level or any non-anvil block yields COPPER, so callers always get a tier back.
     */
    public static AnvilTier getAnvilTier(Level level, BlockPos pos) {
        if (level == null) {
            return AnvilTier.COPPER;
        }
        var be = level.getBlockEntity(pos);
        if (be instanceof AnvilBlockEntity anvil) {
            return anvil.getTier();
        }
        var state = level.getBlockState(pos);
        var block = state.getBlock();
        if (block instanceof AnvilBlock) {
            return AnvilTier.IRON;
        }
        return AnvilTier.COPPER;
    }

    public static boolean damageAnvil(Level level, BlockPos pos, int amount) {
        // Only the server side changes durability, and only the true return means the anvil was
        // removed.
        if (level.isClientSide()) {
            return false;
        }
        var be = level.getBlockEntity(pos);
        if (be instanceof AnvilBlockEntity anvil) {
            anvil.damageDurability(amount);
            if (anvil.getDurability() <= 0) {
                breakAnvil(level, pos);
                return true;
            }
        }
        return false;
    }

    private static void breakAnvil(Level level, BlockPos pos) {
        level.levelEvent(1029, pos, 0);
        level.removeBlock(pos, false);
    }
}
