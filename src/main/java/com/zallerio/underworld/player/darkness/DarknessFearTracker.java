/*
 * Tracks, per player UUID, how many consecutive server ticks each player has spent in darkness,
 * and escalates effects as that count grows. tick() is meant to run every server tick for each
 * player: it asks isInDarkness, then creates or advances a PlayerDarknessState in the shared
 * concurrent map, playing heartbeats and, at PANIC_DURATION_TICKS, applying an unlimited Darkness
 * effect with a message. Leaving darkness deletes the state, so the next dark spell restarts from
 * zero with a fresh warning. isPlayerAfflicted and clearPlayer read and drop the same map entry.
 */
package com.zallerio.underworld.player.darkness;

import com.zallerio.underworld.world.worldgen.underworld.UnderworldWorldgenKeys;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;

/**
 * 暗黑恐惧时间追踪器与调度中心。
 *
 * <p>维护每个玩家在黑暗环境中的连续时间，并在达到阈值时触发效果：</p>
 * <ul>
 *   <li>首次进入黑暗环境 → 发送预警消息 + 心跳音效</li>
 *   <li>黑暗环境持续 15 秒 → 失控（Darkness + 音效）</li>
 * </ul>
 *
 * <p>本 tracker 只基于黑暗环境时长，不受昼夜循环影响。</p>
 *
 * <p>数据结构：{@link Map} key=playerUUID, value={@link PlayerDarknessState}</p>
 */
public final class DarknessFearTracker {

    private DarknessFearTracker() {}

    // ===== 每玩家黑暗状态 =====

    /** 存储每个正在被追踪的玩家的黑暗状态 */
    private static final Map<UUID, PlayerDarknessState> TRACKED_PLAYERS = new ConcurrentHashMap<>();

    /**
     * 每服务器 tick 调用一次。
     * 检测玩家是否处于黑暗环境并推进对应状态。
     *
     * @param player 服务端玩家（已在 SERVER 端执行）
     */
    public static void tick(ServerPlayer player) {
        UUID uuid = player.getUUID();

        // ---- 1. 检查是否在黑暗环境中 ----
        boolean inDark = isInDarkness(player);

        if (inDark) {
            // An entry exists only while the player stays in darkness; it is created on the first
            // dark tick and removed on the first lit one.
            PlayerDarknessState state = TRACKED_PLAYERS.computeIfAbsent(
                    uuid, k -> new PlayerDarknessState()
            );

            // 首次进入黑暗 → 发送预警消息 + 心跳音效
            if (!state.warningSent) {
                // The warning and its heartbeat fire once per dark spell, because warningSent
                // lives in the state that is discarded on leaving darkness.
                player.sendSystemMessage(
                        Component.translatable(DarknessFearConfig.LANG_KEY_WARNING)
                                .withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC)
                );
                state.warningSent = true;
                playHeartbeatSound(player, 1.0f, 0.8f);
            }

            // Incremented before every threshold check, so the first dark tick counts as 1 and the
            // panic branch is reached on the 300th consecutive dark tick.
            state.darknessTicks++;

            // ---- 失控前的渐进心跳（前 100 tick 每 35 tick，之后每 16 tick） ----
            if (!state.afflicted) {
                if (state.darknessTicks < 100) {
                    // Below 100 ticks a heartbeat sounds at 35 and 70 only; 105 already falls in
                    // the faster band.
                    if (state.darknessTicks % 35 == 0) {
                        playHeartbeatSound(player, 1.1f, 0.85f);
                    }
                } else if (state.darknessTicks < DarknessFearConfig.PANIC_DURATION_TICKS) {
                    // From 100 to 299 the heartbeat sounds on multiples of 16 (112, 128, up to
                    // 288), about twice as often and louder.
                    if (state.darknessTicks % 16 == 0) {
                        playHeartbeatSound(player, 1.3f, 1.15f);
                    }
                }
            }

            // ---- 2. 检查是否达到恐惧失控阈值 ----
            if (state.darknessTicks >= DarknessFearConfig.PANIC_DURATION_TICKS) {
                // afflicted flips once per spell; tick 300 takes this first-time branch, so the
                // every-30 heartbeat below first sounds at 330.
                if (!state.afflicted) {
                    state.afflicted = true;
                    // 首次施加 debuff + 重音效
                    applyDarknessDebuff(player);
                    player.sendSystemMessage(
                            Component.translatable(DarknessFearConfig.LANG_KEY_CONSUMED)
                                    .withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD)
                    );
                    // 恐怖音效：洞穴环境音
                    player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                            SoundEvents.AMBIENT_CAVE.value(), SoundSource.PLAYERS, 1.2f, 0.7f);
                    // 心跳音效（高音量 + 低音调）
                    playHeartbeatSound(player, 1.5f, 0.6f);
                } else {
                    // 已失控：持续 debuff 刷新 + 每 30 tick 心跳音效
                    if (state.darknessTicks % 30 == 0) {
                        playHeartbeatSound(player, 1.2f, 0.7f);
                    }
                    // The debuff never expires on its own, so this only re-adds it if the effect
                    // was removed while the player stayed in the dark.
                    if (!player.hasEffect(MobEffects.DARKNESS)) {
                        applyDarknessDebuff(player);
                    }
                }
            }

        } else {
            // ---- 3. 离开黑暗环境：重置状态 ----
            PlayerDarknessState state = TRACKED_PLAYERS.remove(uuid);
            // Darkness is removed only when this spell reached affliction; a shorter spell never
            // applied it.
            if (state != null && state.afflicted) {
                // 离开黑暗时自动移除我们施加的 debuff
                player.removeEffect(MobEffects.DARKNESS);
            }
        }
    }

    /**
     * 判断玩家是否处于黑暗环境中。
     *
     * <p>判定条件：</p>
     * <ul>
     *   <li>玩家没有夜视效果</li>
     *   <li>玩家在冥界，或在主世界地下（Y &lt; {@link DarknessFearConfig#OVERWORLD_MAX_Y}）且天空不可见</li>
     *   <li>方块光源 &lt; {@link DarknessFearConfig#BLOCK_LIGHT_THRESHOLD}（7）</li>
     * </ul>
     *
     * <p>注意：本方法不考虑昼夜循环，只看方块光源。</p>
     *
     * @param player 目标玩家
     * @return 如果处于黑暗环境返回 true
     */
    public static boolean isInDarkness(ServerPlayer player) {
        // 玩家拥有夜视效果时不计入黑暗环境
        if (player.hasEffect(MobEffects.NIGHT_VISION)) {
            return false;
        }

        Level level = player.level();
        ResourceKey<Level> dimension = level.dimension();
        boolean isUnderworld = dimension.equals(UnderworldWorldgenKeys.UNDERWORLD_LEVEL);
        boolean isOverworld = dimension.equals(Level.OVERWORLD);
        // Only the underworld and the overworld can count as dark; every other dimension returns
        // false.
        if (!isUnderworld && !isOverworld) {
            return false;
        }

        BlockPos feetPos = player.blockPosition();
        // The eye position is rounded to its containing block so both the feet block and the head
        // block are tested.
        BlockPos eyePos = BlockPos.containing(player.getEyePosition());

        // ---- 天空判定：主世界中低于阈值且无天空视线视为洞穴 ----
        if (isOverworld) {
            // 地表玩家永远不触发暗黑恐惧
            if (player.getY() >= DarknessFearConfig.OVERWORLD_MAX_Y) {
                // Compares the exact Y, so 55.9 counts as underground and 56.0 as surface.
                return false;
            }
            // Sky seen from either feet or eyes counts as open air; the underworld skips both this
            // and the height check and relies on block light alone.
            if (level.canSeeSky(feetPos) || level.canSeeSky(eyePos)) {
                return false;
            }
        }

        // ---- 光源判定：脚部与眼部的方块光都太低才算真正黑暗 ----
        int blockLight = Math.max(
                level.getBrightness(LightLayer.BLOCK, feetPos),
                level.getBrightness(LightLayer.BLOCK, eyePos)
        );

        // The brighter of the two positions decides: feet 3 and eyes 8 gives 8, not below 7, so
        // not dark; feet 6 and eyes 6 is dark.
        return blockLight < DarknessFearConfig.BLOCK_LIGHT_THRESHOLD;
    }

    /**
     * 播放心跳音效（{@link net.minecraft.sounds.SoundEvents#WARDEN_HEARTBEAT}）。
     *
     * @param player 目标玩家
     * @param volume 音量
     * @param pitch  音高
     */
    private static void playHeartbeatSound(ServerPlayer player, float volume, float pitch) {
        // A null player means the sound goes to all nearby listeners, so others near the player
        // hear the heartbeat too.
        player.level().playSound(null,
                player.getX(), player.getY(), player.getZ(),
                net.minecraft.sounds.SoundEvents.WARDEN_HEARTBEAT,
                SoundSource.PLAYERS, volume, pitch);
    }

    /**
     * 施加暗黑恐惧 debuff。
     * 添加 {@link MobEffects#DARKNESS} 效果，等级 0，显示粒子和图标。
     *
     * @param player 目标玩家
     */
    private static void applyDarknessDebuff(ServerPlayer player) {
        // Darkness：降低视野清晰度，模拟失明效果
        // duration = -1 表示无限时间，由 tick() 控制移除时机
        player.addEffect(new MobEffectInstance(
                MobEffects.DARKNESS,
                -1,   // 无限时间
                0,    // 等级 0
                false, // 非信标效果
                true,  // 显示粒子
                true   // 显示图标
        ));
    }

    /**
     * 查询玩家是否处于暗黑恐惧失控状态。
     *
     * @param playerUuid 玩家 UUID
     * @return 已失控返回 true
     */
    public static boolean isPlayerAfflicted(UUID playerUuid) {
        PlayerDarknessState state = TRACKED_PLAYERS.get(playerUuid);
        // Reads false once the player leaves darkness, since that removes the entry.
        return state != null && state.afflicted;
    }

    /**
     * 移除指定玩家的暗黑恐惧状态。
     *
     * @param playerUuid 玩家 UUID
     */
    public static void clearPlayer(UUID playerUuid) {
        // Drops only the tracked state; a Darkness effect already applied is not removed here, and
        // the next dark tick starts a new spell with a fresh warning.
        TRACKED_PLAYERS.remove(playerUuid);
    }

    // ===== 内部状态类 =====

    /**
     * 单个玩家的暗黑状态数据。
     */
    private static class PlayerDarknessState {
        /** 已处于黑暗环境的连续 tick 数 */
        int darknessTicks = 0;

        /** 是否已发送过预警消息 */
        boolean warningSent = false;

        /** 是否已陷入暗黑恐惧失控状态 */
        boolean afflicted = false;
    }
}
