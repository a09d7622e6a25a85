/*
 * Moves a mob with the RANGED role to the tactical position given by MonsterTargetController, but
 * only while its controller state is COMBAT. canUse reads the role, the state and the position,
 * keeping the position for start, which issues one navigation order. The goal then runs until the
 * state leaves COMBAT or navigation finishes, and stop halts the path. The position is read once
 * per activation, so a new point takes effect only after the goal stops and canUse runs again.
 */
package com.zallerio.underworld.monster.ai.goal;

import com.zallerio.underworld.monster.ai.MobRole;
import com.zallerio.underworld.monster.controller.MonsterState;
import com.zallerio.underworld.monster.controller.MonsterTargetController;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/**
 * 远程怪专属走位 Goal：
 * 在战斗状态下移动到统帅给出的战术点。
 */
public class UMISRangedKitingGoal extends Goal {

    private final Mob mob;
    private final double speedModifier;
    private Vec3 kitePos;

    public UMISRangedKitingGoal(Mob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (MobRole.getRole(mob) != MobRole.RANGED) return false;

        // 1. 只有当状态处于 COMBAT 时，才允许执行风筝走位
        MonsterState state = MonsterTargetController.getMobState(mob);
        if (state != MonsterState.COMBAT) return false;

        // 2. 从统帅获取走位战术点
        kitePos = MonsterTargetController.getTacticalPos(mob);
        return kitePos != null;
    }

    @Override
    public void start() {
        if (kitePos != null) {
            mob.getNavigation().moveTo(kitePos.x, kitePos.y, kitePos.z, this.speedModifier);
        }
    }

    @Override
    public boolean canContinueToUse() {
        MonsterState state = MonsterTargetController.getMobState(mob);
        // 跳出战斗状态或抵达目的地，立刻收手
        return state == MonsterState.COMBAT && !mob.getNavigation().isDone();
    }

    @Override
    public void stop() {
        // 停止当前寻路
        mob.getNavigation().stop();
    }
}
