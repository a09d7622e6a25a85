/*
 * Lets a mob summon one Longdead near itself from its server-side tick. Each tick checks a
 * cooldown stored as an absolute game time in the mob's persistent data, then requires a live
 * target within 16 blocks. When all checks pass, it writes the next allowed time, picks a random
 * point 2.5 to 4.5 blocks away, and passes it to findSafeSpawnPosition to find a standable height
 * before adding the entity.
 */
package com.zallerio.underworld.monster.ability.summon;

import com.zallerio.underworld.monster.ability.MonsterAbility;
import com.zallerio.underworld.monster.custom.entity.LongdeadEntity;
import com.zallerio.underworld.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class SummonLongdeadAbility implements MonsterAbility {

    public static final SummonLongdeadAbility INSTANCE = new SummonLongdeadAbility();
    private static final boolean DEBUG_MODE = false;

    private static final String NBT_KEY_NEXT_SUMMON = "Underworld_NextLongdeadSummonTime";

    // 冷却时间：2分钟 = 120秒 = 2400 Ticks
    private static final int COOLDOWN_TICKS = 2400;

    // ★★★ 触发距离配置 ★★★
    // 触发半径 16格的平方 (16*16 = 256)
    private static final double TRIGGER_DISTANCE_SQR = 256.0;

    private SummonLongdeadAbility() {}

    @Override
    public void tick(Mob caster) {
        if (!(caster.level() instanceof ServerLevel serverLevel)) return;

        long currentGameTime = serverLevel.getGameTime();
        // A missing key reads as 0, so a mob that has never summoned is ready on its first
        // eligible tick.
        long nextAvailableTime = caster.getPersistentData().getLong(NBT_KEY_NEXT_SUMMON).orElse(0L);

        if (currentGameTime < nextAvailableTime) return;

        LivingEntity target = caster.getTarget();
        if (target == null || !target.isAlive()) return;

        if (caster.distanceToSqr(target) > TRIGGER_DISTANCE_SQR) return;

        // The cooldown is stored before spawning, so the next 2400 ticks are blocked whatever
        // placement does; for example, a summon at game time 10000 allows the next one at 12400.
        caster.getPersistentData().putLong(NBT_KEY_NEXT_SUMMON, currentGameTime + COOLDOWN_TICKS);

        double randomAngle = caster.getRandom().nextDouble() * 2.0 * Math.PI;
        // The radius lies in [2.5, 4.5); for example, an angle of 0 with a radius of 3 gives
        // offsets (3, 0).
        double radius = 2.5 + caster.getRandom().nextDouble() * 2.0;
        double offsetX = Mth.cos((float) randomAngle) * radius;
        double offsetZ = Mth.sin((float) randomAngle) * radius;

        Vec3 spawnPos = findSafeSpawnPosition(serverLevel, caster.position(), offsetX, offsetZ);

        LongdeadEntity longdead = new LongdeadEntity((EntityType) ModEntities.LONGDEAD.get(), serverLevel);
        longdead.setPos(spawnPos.x, spawnPos.y, spawnPos.z);
        // Only the yaw is randomised; the Longdead is not given a target here.
        longdead.setYRot(caster.getRandom().nextFloat() * 360.0F);

        serverLevel.addFreshEntity(longdead);
    }

    /**
     * Returns a block-centred position whose feet and head blocks do not block motion and whose
     * ground block does.
     */
    private static Vec3 findSafeSpawnPosition(ServerLevel level, Vec3 center, double offsetX, double offsetZ) {
        int targetX = Mth.floor(center.x + offsetX);
        int targetY = Mth.floor(center.y);
        int targetZ = Mth.floor(center.z + offsetZ);

        BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos(targetX, targetY, targetZ);

        // Six heights are tried, top first, from two blocks above the caster's floored Y down to
        // three below; for example, a caster at Y 64.7 checks 66 through 61.
        for (int yOffset = 2; yOffset >= -3; yOffset--) {
            checkPos.set(targetX, targetY + yOffset, targetZ);
            BlockState feet = level.getBlockState(checkPos);
            BlockState head = level.getBlockState(checkPos.above());
            BlockState ground = level.getBlockState(checkPos.below());

            boolean feetClear = !feet.blocksMotion();
            boolean headClear = !head.blocksMotion();
            boolean onGround = ground.blocksMotion();

            if (feetClear && headClear && onGround) {
                return new Vec3(targetX + 0.5, targetY + yOffset, targetZ + 0.5);
            }
        }

        // When no candidate fits, the raw horizontal offset at the caster's exact height is used
        // unchanged.
        return center.add(offsetX, 0, offsetZ);
    }
}
