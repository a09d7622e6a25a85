// Stand-in for Minecraft: net.minecraft.world.entity.ai.goal.target.TargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected final boolean mustSee;
    protected LivingEntity targetMob;

    public TargetGoal(Mob mob, boolean mustSee) {
        this.mob = mob;
        this.mustSee = mustSee;
    }

    protected double getFollowDistance() {
        return mob.getAttribute(Attributes.FOLLOW_RANGE) == null ? 16.0 : mob.getAttributeValue(Attributes.FOLLOW_RANGE);
    }

    @Override
    public boolean canContinueToUse() {
        LivingEntity target = mob.getTarget() != null ? mob.getTarget() : targetMob;
        if (target == null || !target.isAlive()) {
            return false;
        }
        double range = getFollowDistance();
        // Here the target drops as soon as sight is lost. Minecraft allows a grace period of
        // unseen ticks and also drops invulnerable players.
        return mob.distanceToSqr(target) <= range * range && (!mustSee || mob.getSensing().hasLineOfSight(target));
    }

    @Override
    public void start() { }

    @Override
    public void stop() {
        mob.setTarget(null);
        targetMob = null;
    }
}
