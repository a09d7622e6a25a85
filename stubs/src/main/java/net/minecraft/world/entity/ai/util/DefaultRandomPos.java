// Stand-in for Minecraft: net.minecraft.world.entity.ai.util.DefaultRandomPos.
package net.minecraft.world.entity.ai.util;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

// No terrain checks: a random point within the horizontal and vertical range around the mob.
public class DefaultRandomPos {
    public static Vec3 getPos(PathfinderMob mob, int horizontalRange, int verticalRange) {
        RandomSource random = mob.getRandom();
        int dx = random.nextInt(2 * horizontalRange + 1) - horizontalRange;
        int dy = random.nextInt(2 * verticalRange + 1) - verticalRange;
        int dz = random.nextInt(2 * horizontalRange + 1) - horizontalRange;
        return new Vec3(mob.getBlockX() + dx + 0.5, mob.getBlockY() + dy, mob.getBlockZ() + dz + 0.5);
    }

    public static Vec3 getPosTowards(PathfinderMob mob, int horizontalRange, int verticalRange, Vec3 towards, double maxAngle) {
        // This is not random: the point is exactly horizontalRange blocks toward the target, and
        // maxAngle and verticalRange are ignored. Minecraft samples within the angle and may
        // return null.
        Vec3 dir = towards.subtract(mob.position()).normalize().scale(horizontalRange);
        return mob.position().add(dir.x, 0.0, dir.z);
    }

    public static Vec3 getPosAway(PathfinderMob mob, int horizontalRange, int verticalRange, Vec3 avoid) {
        Vec3 dir = mob.position().subtract(avoid).normalize().scale(horizontalRange);
        return mob.position().add(dir.x, 0.0, dir.z);
    }
}
