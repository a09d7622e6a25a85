package com.zallerio.underworld.monster.ai.goal;

import com.zallerio.underworld.monster.controller.MonsterNavigationController;
import com.zallerio.underworld.monster.controller.MonsterState;
import com.zallerio.underworld.monster.controller.MonsterTargetController;
import com.zallerio.underworld.monster.navigation.resolver.MonsterPositionResolver;

import java.util.EnumSet;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/**
 * 感知漫游 Goal：
 * 没有攻击目标、不处于 TRACK / COMBAT 状态、且寻路未被统帅接管时，在附近随机漫游。
 */
public class UMISAwareStrollGoal extends Goal {
    /** On average one stroll starts every 120 ticks while the goal may run. */
    private static final int INTERVAL = 120;
    private static final int HORIZONTAL_RANGE = 10;

    private final Mob mob;
    private final double speedModifier;
    private Vec3 wanderPos;

    public UMISAwareStrollGoal(Mob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (mob.getTarget() != null) return false;
        // While the controller steers the mob, its destination wins.
        if (MonsterNavigationController.isUMISControlled(mob)) return false;

        MonsterState state = MonsterTargetController.getMobState(mob);
        if (state == MonsterState.TRACK || state == MonsterState.COMBAT) return false;

        RandomSource random = mob.getRandom();
        if (random.nextInt(INTERVAL) != 0) return false;

        double x = mob.getX() + random.nextInt(HORIZONTAL_RANGE * 2 + 1) - HORIZONTAL_RANGE;
        double z = mob.getZ() + random.nextInt(HORIZONTAL_RANGE * 2 + 1) - HORIZONTAL_RANGE;
        // Snapped to a standable spot within 3 blocks up or down.
        wanderPos = MonsterPositionResolver.resolve(mob, new Vec3(x, mob.getY(), z));
        return wanderPos != null;
    }

    @Override
    public void start() {
        mob.getNavigation().moveTo(wanderPos.x, wanderPos.y, wanderPos.z, this.speedModifier);
    }

    @Override
    public boolean canContinueToUse() {
        return mob.getTarget() == null
                && !MonsterNavigationController.isUMISControlled(mob)
                && !mob.getNavigation().isDone();
    }

    @Override
    public void stop() {
        // Navigation is left running: a goal or the controller that took over may own it now.
        wanderPos = null;
    }
}
