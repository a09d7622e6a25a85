/*
 * Runs a blood moon every 32 world days, driven by tick(), which reads the world day and time of
 * day on each call. On other days it ends a running event and sends at most one chat warning per
 * day during the five days before the next one. On a blood-moon day it starts the event and then
 * keeps the phase in step with the clock: DAY_STORM before tick 13000 of the day, NIGHT_BLOOD_MOON
 * from it. Per-day markers stop announcements from repeating. Every state change is copied into
 * BloodMoonSavedData, and start, stop and phase changes are also flushed to disk and synced
 * through WorldEventManager.
 */
package com.zallerio.underworld.world.event.bloodmoon;

import com.zallerio.underworld.world.event.WorldEvent;
import com.zallerio.underworld.world.event.WorldEventManager;
import com.zallerio.underworld.world.time.WorldTimeHelper;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

/**
 * 血月入侵事件实现 WorldEvent 接口。
 *
 * <p>触发条件：世界已经存在天数 day > 0 且 day % BLOOD_MOON_INTERVAL == 0。</p>
 *
 * <p>逻辑：
 *   - 触发血月 -> time < 13000 为 DAY_STORM，time >= 13000 为 NIGHT_BLOOD_MOON
 *   - 进入非血月日后在下一次检查中自动恢复正常（running=false）
 *   - 血月状态持久化到 BloodMoonSavedData
 *   - 状态开启或结束时，只向服务端聊天栏 (Chat) 广播文本
 * </p>
 */
public class BloodMoonEvent implements WorldEvent {

    /**
     * Restored by loadState, so after a restart during a blood moon, tick sees true and does not
     * call start a second time.
     */
    private boolean running = false;
    private BloodMoonPhase phase = BloodMoonPhase.NONE;
    /**
     * Holds -1 whenever no event is running; stop clears it.
     */
    private long startDay = -1L;
    /**
     * Set by tick just before start, and otherwise only compared with today to spot the clock
     * moving back.
     */
    private long lastBloodMoonDay = -1L;
    private long lastWarningDay = -1L;
    private long lastNightBroadcastDay = -1L;

    /** 血月触发间隔（天数） */
    private static final long BLOOD_MOON_INTERVAL = 32L;
    /** 夜晚起始刻（MC 服务端时间） */
    private static final long NIGHT_START = 13000L;

    /**
     * The phase comes from the clock at the moment of starting: day time 12999 gives DAY_STORM and
     * 13000 gives NIGHT_BLOOD_MOON. The state is flushed to disk before clients are synced.
     */
    @Override
    public void start(ServerLevel level) {
        this.running = true;
        this.startDay = WorldTimeHelper.getDay(level);
        long dayTime = WorldTimeHelper.getDayTime(level);
        this.phase = (dayTime >= NIGHT_START) ? BloodMoonPhase.NIGHT_BLOOD_MOON : BloodMoonPhase.DAY_STORM;

        // 如果在夜晚启动，直接广播夜幕降临
        if (this.phase == BloodMoonPhase.NIGHT_BLOOD_MOON && this.lastNightBroadcastDay != this.startDay) {
            broadcastNightRise(level);
            this.lastNightBroadcastDay = this.startDay;
        }

        saveState(level, true);
        WorldEventManager.syncToAll(level, true);
        System.out.println("[Underworld] Blood Moon Started on Day=" + startDay + " at Phase=" + phase);
    }

    @Override
    public void tick(ServerLevel level) {
        // The rollback checks below run before any other check, so markers cleared here already
        // apply to this tick's warning and night checks.
        long day = WorldTimeHelper.getDay(level);
        long dayTime = WorldTimeHelper.getDayTime(level);

        // Day 0 is excluded even though 0 % 32 == 0; days 32, 64 and 96 qualify.
        boolean isBloodMoonDay = day > 0 && day % BLOOD_MOON_INTERVAL == 0;

        // 防调天回退
        boolean timeReverted = false;
        // If the day is set back, for example from 40 to 30, markers later than today are cleared
        // so the replayed days can warn and announce again; this save is not flushed.
        if (day < this.lastWarningDay) {
            this.lastWarningDay = -1L;
            timeReverted = true;
        }
        if (day < this.lastNightBroadcastDay) {
            this.lastNightBroadcastDay = -1L;
            timeReverted = true;
        }
        if (timeReverted) {
            saveState(level, false);
        }

        if (!isBloodMoonDay) {
            // 今天不是血月日，事件结束
            if (this.running) {
                // This also ends a running state loaded from disk on a day that is no longer a
                // blood-moon day. The end message is sent after stop has saved and synced.
                stop(level);
                broadcastBloodMoonEnd(level);
            }
            if (day < this.lastBloodMoonDay) {
                this.lastBloodMoonDay = -1L;
                saveState(level, false);
            }

            // 不是血月日，检查预警
            checkPreBloodMoonWarning(level, day);
            return;
        }

        // 今天是血月日，确保开启
        if (!this.running) {
            // Recorded before start so that start's flushed save includes it. start already picks
            // the right phase, so this tick returns without the phase check.
            this.lastBloodMoonDay = day;
            start(level);
            return;
        }

        // 处于血月期间，根据时间同步阶段
        BloodMoonPhase targetPhase = (dayTime >= NIGHT_START)
                ? BloodMoonPhase.NIGHT_BLOOD_MOON
                : BloodMoonPhase.DAY_STORM;

        // Acts only on a change of phase, so the save, sync and log happen once per transition,
        // not on every tick.
        if (this.phase != targetPhase) {
            this.phase = targetPhase;
            // Setting the time below 13000 and forward again flips the phase twice, but the day
            // check keeps the rise message to one per day.
            if (targetPhase == BloodMoonPhase.NIGHT_BLOOD_MOON && this.lastNightBroadcastDay != day) {
                broadcastNightRise(level);
                this.lastNightBroadcastDay = day;
            }
            saveState(level, true);
            WorldEventManager.syncToAll(level, true);
            System.out.println("[Underworld] Blood Moon Phase Changed to: " + targetPhase);
        }
    }

    /** 距下次血月 1 到 5 天时，每天白天发出一次预警 */
    private void checkPreBloodMoonWarning(ServerLevel level, long day) {
        // This is the next multiple of 32 after day. Day 27 gives (0 + 1) * 32 = 32, so 5 days
        // remain and a warning goes out. Days 27 to 31 warn; day 33, with 31 remaining, does not.
        long nextBloodMoonDay = (day / BLOOD_MOON_INTERVAL + 1) * BLOOD_MOON_INTERVAL;
        long remainingDays = nextBloodMoonDay - day;

        // 只在白天以及接近血月时才发出预警
        if (remainingDays >= 1L && remainingDays <= 5L && WorldTimeHelper.isDay(level)) {
            // One warning per day. The marker is saved, without flush, before the message is sent.
            if (this.lastWarningDay != day) {
                this.lastWarningDay = day;
                saveState(level, false);

                Component message = Component.translatable("chat.underworld.blood_moon.warning", day, remainingDays);
                broadcastMessage(level, message);
            }
        }
    }

    /** 血月夜晚降临宣告 */
    private void broadcastNightRise(ServerLevel level) {
        Component message = Component.translatable("chat.underworld.blood_moon.rise");
        broadcastMessage(level, message);
    }

    /** 血月结束宣告 */
    private void broadcastBloodMoonEnd(ServerLevel level) {
        Component message = Component.translatable("chat.underworld.blood_moon.end");
        broadcastMessage(level, message);
    }

    /** 纯粹的 Chat 公告广播 */
    private void broadcastMessage(ServerLevel level, Component message) {
        // Passing false sends the message to the chat of every player on the server rather than to
        // the action-bar overlay.
        level.getServer().getPlayerList().broadcastSystemMessage(message, false);
    }

    /**
     * Leaves the last-trigger, warning and night markers untouched; only the running state, phase
     * and start day are reset.
     */
    @Override
    public void stop(ServerLevel level) {
        this.running = false;
        this.phase = BloodMoonPhase.NONE;
        this.startDay = -1L;
        saveState(level, true);
        WorldEventManager.syncToAll(level, false);
        System.out.println("[Underworld] Blood Moon Ended");
    }

    /**
     * Clears memory only. The saved data keeps its values until the next saveState overwrites them
     * or loadState reads them back.
     */
    public void resetMemory() {
        this.running = false;
        this.phase = BloodMoonPhase.NONE;
        this.startDay = -1L;
        this.lastBloodMoonDay = -1L;
        this.lastWarningDay = -1L;
        this.lastNightBroadcastDay = -1L;
    }

    public void loadState(ServerLevel level) {
        BloodMoonSavedData data = BloodMoonSavedData.get(level);
        this.running = data.running;
        try {
            // A stored name that matches no phase, or a null one, falls back to NONE. If the event
            // is running, the next tick's phase check then moves it to the clock's phase.
            this.phase = BloodMoonPhase.valueOf(data.phase);
        } catch (Exception e) {
            this.phase = BloodMoonPhase.NONE;
        }
        this.startDay = data.startDay;
        this.lastBloodMoonDay = data.lastBloodMoonDay;
        this.lastWarningDay = data.lastWarningDay;
        this.lastNightBroadcastDay = data.lastNightBroadcastDay;
    }

    /**
     * Copies every field on each call. With flush, it also blocks until the level's saved-data
     * storage is written; otherwise the dirty mark leaves the write to the next regular save.
     */
    private void saveState(ServerLevel level, boolean flush) {
        BloodMoonSavedData data = BloodMoonSavedData.get(level);
        data.running = this.running;
        data.phase = this.phase.name();
        data.startDay = this.startDay;
        data.lastBloodMoonDay = this.lastBloodMoonDay;
        data.lastWarningDay = this.lastWarningDay;
        data.lastNightBroadcastDay = this.lastNightBroadcastDay;
        data.setDirty();

        if (flush) {
            BloodMoonSavedData.saveImmediate(level);
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    public BloodMoonPhase getPhase() {
        return phase;
    }

    /**
     * Both this and isNight return false while the phase is NONE.
     */
    public boolean isDayStorm() {
        return phase == BloodMoonPhase.DAY_STORM;
    }

    public boolean isNight() {
        return phase == BloodMoonPhase.NIGHT_BLOOD_MOON;
    }

    public long getStartDay() {
        return startDay;
    }
}
