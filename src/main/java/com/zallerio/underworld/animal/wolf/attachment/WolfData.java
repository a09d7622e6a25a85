/*
 * Holds the per-wolf state that the event handlers share: an elite flag, the ticks lived while
 * tamed and an eat cooldown, plus the codec that copies all three to clients.
 */
package com.zallerio.underworld.animal.wolf.attachment;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * 灵狼扩展数据附件
 */
public class WolfData {

    /** 最大寿命（tick） */
    public static final long MAX_LIFESPAN_TICKS = 2880000L;

    /** 默认进食冷却时间（tick） */
    public static final int EAT_COOLDOWN_DEFAULT = 200;

    private boolean elite;
    /**
     * Grows by 20 each second while the wolf is tamed, and reaching MAX_LIFESPAN_TICKS marks old
     * age; at 20 ticks a second, 2880000 ticks is 144000 seconds, or 40 hours of tamed play.
     */
    private long activeLifeTicks;
    private int eatCooldown;

    public WolfData() {
        this.elite = false;
        this.activeLifeTicks = 0;
        this.eatCooldown = 0;
    }

    // 精英狼数据

    public boolean isElite() {
        return elite;
    }

    public void setElite(boolean elite) {
        this.elite = elite;
    }

    // 寿命管理

    /**
     * 获取活跃时间tick数（已驯服后但未死亡的总时间）
     */
    public long getActiveLifeTicks() {
        return activeLifeTicks;
    }

    public void setActiveLifeTicks(long ticks) {
        // Negative input becomes 0, so setting -5 stores 0.
        this.activeLifeTicks = Math.max(0, ticks);
    }

    public void addActiveLifeTicks(long ticks) {
        this.activeLifeTicks += ticks;
    }

    /**
     * 是否已达到最大寿命
     */
    public boolean isOldAge() {
        // Uses >=, so a wolf at exactly 2880000 ticks already counts as old.
        return activeLifeTicks >= MAX_LIFESPAN_TICKS;
    }

    // 进食冷却管理

    /**
     * 获取进食冷却tick数
     */
    public int getEatCooldown() {
        return eatCooldown;
    }

    public void setEatCooldown(int cooldown) {
        this.eatCooldown = Math.max(0, cooldown);
    }

    /**
     * 每tick更新进食冷却
     */
    public void tickEatCooldown() {
        // Stops at 0, so calling this every tick never takes the cooldown below zero.
        if (this.eatCooldown > 0) {
            this.eatCooldown--;
        }
    }

    // 同步编解码器

    public static final StreamCodec<ByteBuf, WolfData> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, WolfData::isElite,
            ByteBufCodecs.VAR_LONG, WolfData::getActiveLifeTicks,
            ByteBufCodecs.VAR_INT, WolfData::getEatCooldown,
            (elite, life, cd) -> {
                // Decoding goes through the setters, so negative values received become 0, as they
                // do when loading saved data.
                WolfData data = new WolfData();
                data.setElite(elite);
                data.setActiveLifeTicks(life);
                data.setEatCooldown(cd);
                return data;
            }
    );
}
