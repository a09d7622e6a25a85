/*
 * Drives an animal's flight while AnimalData reports it as panicking. updateDirection picks a
 * destination away from the last attacker, or at random, stores the horizontal heading in
 * AnimalData, schedules the next re-pick 15 to 39 ticks ahead and starts navigation. Each tick, a
 * land animal jumps when blocked and re-picks after 5 blocked ticks, while a water animal skips
 * pathing and has its velocity pushed directly along the escape heading. A new target is also
 * chosen when the scheduled time passes or the path finishes.
 */
package com.zallerio.underworld.animal.ai;

import com.zallerio.underworld.animal.api.AnimalDataAPI;
import com.zallerio.underworld.animal.data.AnimalData;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * AI Goal：畜牧业动物恐慌逃跑行为
 * <p>功能：</p>
 * <ul>
 *   <li>动物处于恐慌状态时逃跑，优先远离攻击者</li>
 *   <li>遇阻时跳跃越过障碍物</li>
 *   <li>持续受阻时寻找新路径</li>
 *   <li>在水中时持续向逃跑方向冲刺</li>
 * </ul>
 */

public class PanicRunGoal extends Goal {

    // =========================================================================
    // 常量
    // =========================================================================

    /**
     * 基础移动速度
     */
    private static final double BASE_SPEED = 1.7;

    /**
     * 方向更新间隔 - 最小 tick 数
     */
    private static final long MIN_CHANGE_TIME = 15;

    /**
     * 方向更新间隔 - 最大 tick 数
     */
    private static final long MAX_CHANGE_TIME = 40;


    // =========================================================================
    // 字段
    // =========================================================================

    private final Animal animal;
    /**
     * A separate java.util.Random drives direction offsets and update delays and does not draw
     * from the entity's own random source.
     */
    private final Random random = new Random();
    /**
     * Consecutive land ticks with a horizontal collision; it resets on a free land tick or after a
     * forced re-pick, and stays unchanged while in water.
     */
    private int stuckTicks = 0;

    // =========================================================================
    // 构造函数
    // =========================================================================

    public PanicRunGoal(Animal animal) {
        this.animal = animal;
        // JUMP is claimed as well, since tick and handleWaterPanic call the jump control directly.
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
    }

    // =========================================================================
    // Goal 生命周期
    // =========================================================================

    @Override
    public boolean canUse() {
        Level level = animal.level();
        if (level.isClientSide()) return false;

        AnimalData data = AnimalDataAPI.get(animal);
        return data.isPanicking(level.getGameTime());
    }

    @Override
    public boolean canContinueToUse() {
        // The goal runs exactly as long as its start condition holds, with no timeout of its own.
        return canUse();
    }

    @Override
    public void start() {
        stuckTicks = 0;
        // Picking a target immediately gives the animal a path on its first tick.
        updateDirection();
    }

    @Override
    public void tick() {
        AnimalData data = AnimalDataAPI.get(animal);
        long tick = animal.level().getGameTime();

        // 水面逃生：维持连续前进冲刺
        if (animal.isInWater()) {
            handleWaterPanic();
        }
        // 遇到阻碍：跳跃越过障碍物
        else if(animal.horizontalCollision) {
            stuckTicks++;
            animal.getJumpControl().jump();
            // After 5 blocked ticks the route is abandoned; returning skips the scheduled check
            // below, because updateDirection has just set a fresh update time.
            if(stuckTicks >= 5){
                updateDirection();
                stuckTicks = 0;
                return;
            }
        } else {
            stuckTicks = 0;
        }

        // 检查是否需要更新方向
        if (tick >= data.getPanicMoveUpdateTime() || animal.getNavigation().isDone()) {
            updateDirection();
        }
    }

    // =========================================================================
    // 移动逻辑
    // =========================================================================

    /**
     * 水中逃跑：跳跃上浮，并沿逃跑方向（远离攻击者，或沿记录的逃跑方向）直接加速
     */
    private void handleWaterPanic() {
        // Jumping while in water makes the animal swim upward.
        animal.getJumpControl().jump();

        Vec3 escapeDir;
        LivingEntity attacker = animal.getLastHurtByMob();

        if (attacker != null) {
            Vec3 away = animal.position().subtract(attacker.position());
            away = new Vec3(away.x, 0.0, away.z);
            // An attacker at the same horizontal spot gives a near-zero vector that cannot be
            // normalized, so a random heading is used.
            if (away.lengthSqr() < 0.0001) {
                double angle = random.nextDouble() * Math.PI * 2.0;
                away = new Vec3(Math.cos(angle), 0.0, Math.sin(angle));
            } else {
                away = away.normalize();
                // Turns the escape heading 0.35 to 0.70 radians left or right with a 2D rotation;
                // for away (1, 0) and +0.5 rad the result is about (0.88, 0.48).
                double offsetAngle = (random.nextBoolean() ? 1 : -1) * (0.35 + random.nextDouble() * 0.35);
                double cos = Math.cos(offsetAngle);
                double sin = Math.sin(offsetAngle);
                double newX = away.x * cos - away.z * sin;
                double newZ = away.x * sin + away.z * cos;
                away = new Vec3(newX, 0.0, newZ);
            }
            escapeDir = away;
        } else {
            AnimalData data = AnimalDataAPI.get(animal);
            // Without an attacker, this reuses the heading updateDirection stored; if that is
            // still zero, the current look direction is used.
            escapeDir = new Vec3(data.getPanicX(), 0.0, data.getPanicZ());
            if (escapeDir.lengthSqr() < 0.0001) {
                escapeDir = animal.getLookAngle();
            } else {
                escapeDir = escapeDir.normalize();
            }
        }

        // Looking 5 blocks ahead at eye height turns the head along the escape heading.
        animal.getLookControl().setLookAt(
                animal.getX() + escapeDir.x * 5.0,
                animal.getY() + animal.getEyeHeight(),
                animal.getZ() + escapeDir.z * 5.0,
                30.0f,
                30.0f
        );

        Vec3 currentMovement = animal.getDeltaMovement();
        double speedBoost = 0.12;
        // Keeps 75% of the horizontal speed and adds 0.12 along the heading; with x speed 0.2 and
        // heading x 1, the new x is 0.15 + 0.12 = 0.27.
        double boostX = currentMovement.x * 0.75 + escapeDir.x * speedBoost;
        double boostZ = currentMovement.z * 0.75 + escapeDir.z * speedBoost;
        // Upward speed is raised to at least 0.18 but never lowered, keeping the animal rising in
        // water.
        double boostY = Math.max(currentMovement.y, 0.18);
        animal.setDeltaMovement(boostX, boostY, boostZ);
    }

    private void updateDirection() {
        AnimalData data = AnimalDataAPI.get(animal);

        // 如果有攻击者，向远离攻击者的方向逃跑
        LivingEntity attacker = animal.getLastHurtByMob();
        Vec3 targetPos = null;

        if (attacker != null) {
            // Searches up to 16 blocks horizontally and 7 vertically for a land position away from
            // the attacker's position.
            targetPos = LandRandomPos.getPosAway(animal, 16, 7, attacker.position());
        }

        // 如果没找到远离攻击者的位置，尝试常规陆地随机位置
        if (targetPos == null) {
            targetPos = LandRandomPos.getPos(animal, 12, 5);
        }

        // 最后尝试默认随机位置
        if (targetPos == null) {
            // The last fallback does not require a land position, so it can still find a target
            // where the land searches failed.
            targetPos = DefaultRandomPos.getPos(animal, 12, 5);
        }

        if (targetPos != null) {
            // 更新逃跑方向
            Vec3 dir = targetPos.subtract(animal.position()).normalize();
            data.setPanicX(dir.x);
            data.setPanicZ(dir.z);

            // 提高移动速度：水中动物移动速度更高
            double moveSpeed = animal.isInWater() ? BASE_SPEED * 1.25 : BASE_SPEED;
            animal.getNavigation().moveTo(targetPos.x, targetPos.y, targetPos.z, moveSpeed);
        }

        // 设置下次更新时间
        long next = MIN_CHANGE_TIME + random.nextInt((int) (MAX_CHANGE_TIME - MIN_CHANGE_TIME));
        data.setPanicMoveUpdateTime(animal.level().getGameTime() + next);
    }
}
