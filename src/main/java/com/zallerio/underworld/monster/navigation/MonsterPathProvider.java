package com.zallerio.underworld.monster.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

/**
 * Implementations may return null, so callers must handle a missing path.
 */
public interface MonsterPathProvider {

    /**
     * Creates a path from mob to target
     *
     * @param mob    entity requesting path
     * @param target destination position
     * @return generated path, null if failed
     */
    Path createPath(Mob mob, Vec3 target);
}
