// Stand-in for Minecraft: net.minecraft.world.entity.ai.goal.MeleeAttackGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextAttack;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity target = mob.getTarget();
        // The attack starts only with a path to the target or with the target in reach.
        return target != null && target.isAlive()
                && (mob.getNavigation().createPath(target, 0) != null || mob.isWithinMeleeAttackRange(target));
    }

    @Override
    public boolean canContinueToUse() {
        LivingEntity target = mob.getTarget();
        return target != null && target.isAlive() && (followingTargetEvenIfNotSeen || !mob.getNavigation().isDone());
    }

    @Override
    public void start() {
        mob.getNavigation().moveTo(mob.getTarget(), speedModifier);
        mob.setAggressive(true);
        ticksUntilNextAttack = 0;
    }

    @Override
    public void stop() {
        mob.setAggressive(false);
        mob.getNavigation().stop();
    }

    @Override
    public boolean requiresUpdateEveryTick() { return true; }

    /**
     * Unlike Minecraft, this tick never recomputes the path toward the target; the only moveTo
     * call is in start.
     */
    @Override
    public void tick() {
        LivingEntity target = mob.getTarget();
        if (target == null) {
            return;
        }
        mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        checkAndPerformAttack(target);
    }

    protected void checkAndPerformAttack(LivingEntity target) {
        // Minecraft also requires line of sight to the target before attacking.
        if (ticksUntilNextAttack <= 0 && mob.isWithinMeleeAttackRange(target) && mob.level() instanceof ServerLevel level) {
            ticksUntilNextAttack = adjustedTickDelay(20);
            mob.swing(InteractionHand.MAIN_HAND);
            mob.doHurtTarget(level, target);
        }
    }

    protected int getTicksUntilNextAttack() { return ticksUntilNextAttack; }
}
