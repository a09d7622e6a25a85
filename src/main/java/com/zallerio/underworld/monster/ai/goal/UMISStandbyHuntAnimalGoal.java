/*
 * Gives a mob whose controller state is STANDBY or IDLE, and which has no target, an animal to
 * attack. canUse collects living Animal entities within 12 blocks of its bounding box in every
 * direction and takes the first in the returned list. start sets that animal as the mob's target.
 * The goal holds while the state stays STANDBY or IDLE and that same animal is alive and still
 * targeted. The goal itself moves nothing; its TARGET and MOVE flags mark it as conflicting with
 * other goals claiming those flags.
 */
package com.zallerio.underworld.monster.ai.goal;

import com.zallerio.underworld.monster.controller.MonsterState;
import com.zallerio.underworld.monster.controller.MonsterTargetController;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.phys.AABB;

/**
 * STANDBY / IDLE 状态怪物的捕猎 AI Goal。
 * 
 * 没有目标时，在周边 12 格范围内寻找存活的动物（Animal），
 * 一旦发现，将其设为攻击目标。
 */
public class UMISStandbyHuntAnimalGoal extends Goal {
    private final Mob mob;
    private Animal targetAnimal;

    public UMISStandbyHuntAnimalGoal(Mob mob) {
        this.mob = mob;
        this.setFlags(EnumSet.of(Flag.TARGET, Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        // 只有 STANDBY 或是 IDLE 状态的怪物，才主动捕猎
        MonsterState state = MonsterTargetController.getMobState(mob);
        if (state != MonsterState.STANDBY && state != MonsterState.IDLE) {
            return false;
        }

        // 如果已经有目标了，不触发新的搜索
        if (mob.getTarget() != null) return false;

        // 在周遭 12 格内寻找动物
        AABB searchArea = mob.getBoundingBox().inflate(12.0);
        List<Animal> animals = mob.level().getEntitiesOfClass(Animal.class, searchArea, LivingEntity::isAlive);

        if (animals.isEmpty()) return false;

        // 取找到的第一只
        this.targetAnimal = animals.get(0);
        return true;
    }

    @Override
    public void start() {
        if (targetAnimal != null) {
            mob.setTarget(targetAnimal);
        }
    }

    @Override
    public boolean canContinueToUse() {
        MonsterState state = MonsterTargetController.getMobState(mob);
        // Comparing by identity means that if anything retargets the mob, even to another animal,
        // the goal ends.
        return (state == MonsterState.STANDBY || state == MonsterState.IDLE)
                && targetAnimal != null
                && targetAnimal.isAlive()
                && mob.getTarget() == targetAnimal;
    }

    @Override
    public void stop() {
        // 结束后若仍以动物为目标，清除仇恨
        targetAnimal = null;
        // Only an Animal target is cleared. If the mob has switched to a player or other
        // non-animal target, that target is kept.
        if (mob.getTarget() instanceof Animal) {
            mob.setTarget(null);
        }
    }
}
