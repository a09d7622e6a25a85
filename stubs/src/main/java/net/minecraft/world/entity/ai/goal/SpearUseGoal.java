// Stand-in for Minecraft: net.minecraft.world.entity.ai.goal.SpearUseGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;

public class SpearUseGoal extends Goal {
    private final Monster mob;
    private final double speedModifier;
    private final float approachDistance;
    private int useTicks;

    public SpearUseGoal(Monster mob, double speedModifier, float approachDistance) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.approachDistance = approachDistance;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    // Runs while the mob holds a spear (an item whose id ends in "spear") and has a target.
    @Override
    public boolean canUse() {
        return mob.getTarget() != null && BuiltInRegistries.ITEM.getKey(mob.getMainHandItem().getItem()).getPath().endsWith("spear");
    }

    @Override
    public boolean canContinueToUse() { return mob.getTarget() != null && useTicks < 100; }

    @Override
    public void start() { useTicks = 0; }

    @Override
    public void stop() {
        mob.getNavigation().stop();
        mob.stopUsingItem();
    }

    @Override
    public boolean requiresUpdateEveryTick() { return true; }

    @Override
    public void tick() {
        LivingEntity target = mob.getTarget();
        useTicks++;
        mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
        if (mob.distanceToSqr(target) > approachDistance * approachDistance) {
            mob.getNavigation().moveTo(target, speedModifier);
        } else {
            mob.getNavigation().stop();
        }
    }
}
