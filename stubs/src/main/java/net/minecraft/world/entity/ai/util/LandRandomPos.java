// Stand-in for Minecraft: net.minecraft.world.entity.ai.util.LandRandomPos.
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

// No terrain checks: the point keeps the mob's own height.
public class LandRandomPos {
    public static Vec3 getPos(PathfinderMob mob, int horizontalRange, int verticalRange) {
        Vec3 pos = DefaultRandomPos.getPos(mob, horizontalRange, verticalRange);
        // This never returns null. Minecraft returns null when no land spot is found.
        return new Vec3(pos.x, mob.getY(), pos.z);
    }

    public static Vec3 getPosTowards(PathfinderMob mob, int horizontalRange, int verticalRange, Vec3 towards) {
        return DefaultRandomPos.getPosTowards(mob, horizontalRange, verticalRange, towards, Math.PI / 2);
    }

    public static Vec3 getPosAway(PathfinderMob mob, int horizontalRange, int verticalRange, Vec3 avoid) {
        return DefaultRandomPos.getPosAway(mob, horizontalRange, verticalRange, avoid);
    }
}
