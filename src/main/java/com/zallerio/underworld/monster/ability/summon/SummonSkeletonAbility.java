/*
 * Lets a mob summon a pair of bow-wielding vanilla skeletons on opposite sides of itself. The
 * server-side tick checks a game-time cooldown kept in the mob's persistent data, then requires a
 * live target within 16 blocks, and records the next allowed time. It then calls
 * summonSingleSkeleton twice with the same radius and angles 180 degrees apart, and each call
 * finds its own height through findSafeSpawnPosition.
 */
package com.zallerio.underworld.monster.ability.summon;

import com.zallerio.underworld.monster.ability.MonsterAbility;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class SummonSkeletonAbility implements MonsterAbility {

    public static final SummonSkeletonAbility INSTANCE = new SummonSkeletonAbility();
    private static final boolean DEBUG_MODE = false;

    /**
     * This key differs from the Longdead ability's key, so a mob with both abilities keeps two
     * separate cooldowns.
     */
    private static final String NBT_KEY_NEXT_SUMMON = "Underworld_NextSkeletonSummonTime";

    // 冷却时间：60秒 = 1200 Ticks
    private static final int COOLDOWN_TICKS = 1200;

    // 触发距离配置 (16格)
    private static final double TRIGGER_DISTANCE_SQR = 256.0;

    private SummonSkeletonAbility() {}

    @Override
    public void tick(Mob caster) {
        if (!(caster.level() instanceof ServerLevel serverLevel)) return;

        long currentGameTime = serverLevel.getGameTime();
        // A missing key reads as 0, so the first eligible tick summons. The next time is written
        // before either spawn, so at most one pair appears per 1200 ticks; for example, a summon
        // at time 5000 blocks further summons until 6200.
        long nextAvailableTime = caster.getPersistentData().getLong(NBT_KEY_NEXT_SUMMON).orElse(0L);

        // 检查冷却
        if (currentGameTime < nextAvailableTime) return;

        // 检查目标
        LivingEntity target = caster.getTarget();
        if (target == null || !target.isAlive()) return;

        // 检查距离
        if (caster.distanceToSqr(target) > TRIGGER_DISTANCE_SQR) return;

        // 设置下一次可用时间
        caster.getPersistentData().putLong(NBT_KEY_NEXT_SUMMON, currentGameTime + COOLDOWN_TICKS);

        // --- 开始召唤逻辑 ---

        // 基础随机角度（第一只骷髅的角度）
        double baseAngle = caster.getRandom().nextDouble() * 2.0 * Math.PI;
        // The radius lies in [2.5, 4.0) and is shared by both skeletons, so they sit at equal
        // distance; for example, a base angle of 0 with a radius of 3 puts them near offsets (3,
        // 0) and (-3, 0).
        double radius = 2.5 + caster.getRandom().nextDouble() * 1.5;

        // 召唤第一只
        summonSingleSkeleton(serverLevel, caster, baseAngle, radius);

        // 召唤第二只 (位于第一只的对侧，即角度 + 180度)
        summonSingleSkeleton(serverLevel, caster, baseAngle + Math.PI, radius);
    }

    private void summonSingleSkeleton(ServerLevel level, Mob caster, double angle, double radius) {
        double offsetX = Mth.cos((float) angle) * radius;
        double offsetZ = Mth.sin((float) angle) * radius;

        // Each skeleton is placed separately, so one may land at a different height, or fall back
        // to the raw offset, while the other does not.
        Vec3 spawnPos = findSafeSpawnPosition(level, caster.position(), offsetX, offsetZ);

        // 使用原版骷髅
        Skeleton skeleton = new Skeleton(EntityType.SKELETON, level);

        skeleton.setPos(spawnPos.x, spawnPos.y, spawnPos.z);
        skeleton.setYRot(caster.getRandom().nextFloat() * 360.0F);

        // 给予弓箭
        skeleton.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));

        // The bow is equipped before addFreshEntity, so the skeleton enters the world armed.
        level.addFreshEntity(skeleton);
    }

    // 找安全位置的方法
    private static Vec3 findSafeSpawnPosition(ServerLevel level, Vec3 center, double offsetX, double offsetZ) {
        // The same search as the Longdead ability: it returns a block-centred spot with clear feet
        // and head over a motion-blocking ground block.
        int targetX = Mth.floor(center.x + offsetX);
        int targetY = Mth.floor(center.y);
        int targetZ = Mth.floor(center.z + offsetZ);

        BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos(targetX, targetY, targetZ);

        // 从主人Y轴上方2格往下找
        for (int yOffset = 2; yOffset >= -3; yOffset--) {
            // Six heights are tried, top first, from two blocks above the caster's floored Y down
            // to three below; for example, Y 70.2 checks 72 through 67.
            checkPos.set(targetX, targetY + yOffset, targetZ);
            BlockState feet = level.getBlockState(checkPos);
            BlockState head = level.getBlockState(checkPos.above());
            BlockState ground = level.getBlockState(checkPos.below());

            if (!feet.blocksMotion() && !head.blocksMotion() && ground.blocksMotion()) {
                return new Vec3(targetX + 0.5, targetY + yOffset, targetZ + 0.5);
            }
        }
        // 找不到安全位置时直接使用水平偏移后的位置
        return center.add(offsetX, 0, offsetZ);
    }
}
