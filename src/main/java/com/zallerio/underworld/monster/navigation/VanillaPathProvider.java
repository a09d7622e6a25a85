/*
 * Builds a path by delegating to the mob's own navigation toward the target's exact coordinates
 * with accuracy 0, returning that result, including null.
 */
package com.zallerio.underworld.monster.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class VanillaPathProvider implements MonsterPathProvider {

    @Override
    public Path createPath(Mob mob, Vec3 target) {
        return mob.getNavigation().createPath(target.x, target.y, target.z, 0);
    }
}
