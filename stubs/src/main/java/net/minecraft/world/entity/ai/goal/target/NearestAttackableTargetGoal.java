// Stand-in for Minecraft: net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected final int randomInterval;
    protected LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
        this(mob, targetType, 10, mustSee, mustReach);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach) {
        super(mob, mustSee);
        this.targetType = targetType;
        this.randomInterval = reducedTickDelay(randomInterval);
        setFlags(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean canUse() {
        if (randomInterval > 0 && mob.getRandom().nextInt(randomInterval) != 0) {
            return false;
        }
        findTarget();
        return target != null;
    }

    protected void findTarget() {
        double range = getFollowDistance();
        // The stub ignores mustReach and skips the line-of-sight test when mustSee is set.
        // Minecraft applies both to candidates.
        target = mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range, 4.0, range),
                e -> e != mob && e.isAlive() && !(e instanceof Player p && (p.isCreative() || p.isSpectator())))
                .stream().min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
    }

    public void setTarget(LivingEntity target) { this.target = target; }

    @Override
    public void start() {
        mob.setTarget(target);
        targetMob = target;
        super.start();
    }
}
