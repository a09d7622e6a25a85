// Stand-in for Minecraft: net.minecraft.world.entity.ai.navigation.PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

// No pathfinding here: a move request is stored (target and speed) and stays in progress until stop().
public class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    protected Path path;
    protected double speedModifier;
    private Vec3 target;
    private boolean canFloat;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    /**
     * Every createPath returns null here. Minecraft computes a path.
     */
    public Path createPath(double x, double y, double z, int accuracy) { return null; }
    public Path createPath(BlockPos pos, int accuracy) { return null; }
    public Path createPath(Entity entity, int accuracy) { return null; }

    public boolean moveTo(double x, double y, double z, double speed) {
        target = new Vec3(x, y, z);
        speedModifier = speed;
        // This always returns true. Minecraft returns false when no path can be found.
        return true;
    }

    public boolean moveTo(double x, double y, double z, int accuracy, double speed) { return moveTo(x, y, z, speed); }
    public boolean moveTo(Entity entity, double speed) { return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed); }

    public boolean moveTo(Path path, double speed) {
        this.path = path;
        speedModifier = speed;
        return path != null;
    }

    public Path getPath() { return path; }
    public Vec3 getTarget() { return target; }
    public BlockPos getTargetPos() { return target == null ? null : BlockPos.containing(target.x, target.y, target.z); }
    public void setSpeedModifier(double speed) { speedModifier = speed; }
    public double getSpeedModifier() { return speedModifier; }
    public boolean isDone() { return target == null && path == null; }
    public boolean isInProgress() { return !isDone(); }
    public boolean isStuck() { return false; }

    public void stop() {
        target = null;
        path = null;
    }

    public void tick() { }
    public void setCanFloat(boolean canFloat) { this.canFloat = canFloat; }
    public boolean canFloat() { return canFloat; }
    public void recomputePath() { }
}
