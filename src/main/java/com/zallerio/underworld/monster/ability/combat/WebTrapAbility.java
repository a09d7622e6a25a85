package com.zallerio.underworld.monster.ability.combat;

import com.zallerio.underworld.monster.ability.MonsterAbility;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class WebTrapAbility implements MonsterAbility {
    public static final WebTrapAbility INSTANCE = new WebTrapAbility();

    // ====================================================================
    //                      [独立调试管控区 / Standalone Debug]
    // ====================================================================
    /** 
     * 调试开关。
     */
    private static final boolean DEBUG_MODE = false;
    // ====================================================================

    // 1秒 = 20刻。设置为 600 即每 30 秒结一次蜘蛛网
    private static final String NBT_KEY_NEXT_WEB = "Underworld_NextWebTrapTime";
    /**
     * 600 ticks at 20 ticks per second is 30 seconds.
     */
    private static final int COOLDOWN_TICKS = 600; // 30秒

    private WebTrapAbility() {
    }

    @Override
    public void onAttack(Mob attacker, LivingEntity target) {
        if (!(attacker.level() instanceof ServerLevel serverLevel) || target == null || !target.isAlive()) {
            return;
        }

        long currentGameTime = serverLevel.getGameTime();
        // The cooldown lives in the attacker's persistent data as an absolute game time. A missing
        // key reads as 0, so the first hit is always allowed.
        long nextAvailableTime = attacker.getPersistentData().getLong(NBT_KEY_NEXT_WEB).orElse(0L);

        if (currentGameTime < nextAvailableTime) {
            return;
        }

        // 获取目标的脚部位置
        BlockPos targetPos = findSafeWebPosition(serverLevel, target.blockPosition());
        // The cooldown is set only when a web is placed; if no spot is free, the next hit tries
        // again at once.
        if (targetPos != null) {
            serverLevel.setBlockAndUpdate(targetPos, Blocks.COBWEB.defaultBlockState());

            // 立即更新冷却时间
            attacker.getPersistentData().putLong(NBT_KEY_NEXT_WEB, currentGameTime + COOLDOWN_TICKS);

            // 播放蜘蛛丝粘连音效
            serverLevel.playSound(null, targetPos.getX() + 0.5, targetPos.getY() + 0.5, targetPos.getZ() + 0.5,
                    SoundEvents.SLIME_SQUISH, SoundSource.HOSTILE, 1.0f, 1.2f);
            serverLevel.sendParticles(ParticleTypes.POOF,
                    targetPos.getX() + 0.5, targetPos.getY() + 0.5, targetPos.getZ() + 0.5,
                    10, 0.3, 0.3, 0.3, 0.05);
        }
    }

    /**
     * 寻找可以安全放置蜘蛛网的位置：优先脚部，其次头部
     */
    private static BlockPos findSafeWebPosition(ServerLevel level, BlockPos feetPos) {
        // 1. 首先检查目标生物脚部所在的方块状态
        BlockState feetState = level.getBlockState(feetPos);
        // The feet block is tried first, then the block above it. If both are solid or already
        // webs, nothing is placed.
        if (canPlaceWeb(feetState)) {
            return feetPos;
        }

        // 2. 否则检查头部躯干所在方块
        BlockPos abovePos = feetPos.above();
        BlockState aboveState = level.getBlockState(abovePos);
        if (canPlaceWeb(aboveState)) {
            return abovePos;
        }

        return null;
    }

    /**
     * 判断该处方块是否可以被蜘蛛网安全置换
     */
    private static boolean canPlaceWeb(BlockState state) {
        // 已经是蜘蛛网则直接跳过
        if (state.is(Blocks.COBWEB)) return false;
        // 完全空气，或者是草丛、花草等可替换方块，允许直接置换
        return state.isAir() || state.canBeReplaced();
    }
}
