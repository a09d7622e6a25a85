// Stand-in for Minecraft: net.minecraft.world.level.NaturalSpawner.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobCategory;

public final class NaturalSpawner {
    private NaturalSpawner() {
    }

    // No structure lookup in the stand-in: never inside a fortress.
    public static boolean isInNetherFortressBounds(BlockPos pos, ServerLevel level, MobCategory category,
                                                   StructureManager structureManager) {
        return false;
    }
}
