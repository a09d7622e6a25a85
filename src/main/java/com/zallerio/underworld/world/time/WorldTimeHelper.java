/*
 * Turns the overworld clock's total tick count into a day number, a time of day, day and night
 * tests and a fraction of the day, using a 24000-tick day. Each method looks up the overworld
 * clock in the level's registry, reads its total ticks from the level's clock manager, then
 * divides or takes a remainder.
 */
package com.zallerio.underworld.world.time;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.clock.ClockManager;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.clock.WorldClocks;

/**
 * 世界时间辅助工具类。
 * <p>
 * Minecraft 时间系统使用 24000 tick 的日循环：
 * <pre>
 *  0     → 日出 (sunrise)
 *  6000  → 正午 (noon)
 *  12000 → 日落 (sunset)
 *  13000 → 夜晚 (night)
 *  18000 → 午夜 (midnight)
 * </pre>
 * 本工具类负责将游戏刻转换为时间概念。
 */
public final class WorldTimeHelper {

    /** 每日总 tick 数。 */
    public static final long DAY_TICKS = 24000L;

    /** 日出开始 tick（游戏刻 0 附近）。 */
    public static final long SUNRISE = 0L;

    /** 日落 tick（游戏刻 12000）。 */
    public static final long SUNSET = 12000L;

    /** 夜晚开始 tick（游戏刻 13000）。 */
    public static final long NIGHT = 13000L;

    /** 午夜 tick（游戏刻 18000）。 */
    public static final long MIDNIGHT = 18000L;

    private WorldTimeHelper() {}

    private static Holder<WorldClock> getOverworldClock(ServerLevel level) {
        // Both lookups throw if the clock registry or the overworld clock entry is absent, instead
        // of returning null.
        return level.registryAccess().lookupOrThrow(Registries.WORLD_CLOCK).getOrThrow(WorldClocks.OVERWORLD);
    }

    /**
     * 获取自游戏开始以来的总 tick 数。
     */
    public static long getWorldTime(ServerLevel level) {
        ClockManager manager = level.clockManager();
        return manager.getTotalTicks(getOverworldClock(level));
    }

    /**
     * 获取当前天数（从世界开始起算）。
     */
    public static long getDay(ServerLevel level) {
        // Integer division counts only whole days; e.g. 50000 ticks gives day 2.
        return getWorldTime(level) / DAY_TICKS;
    }

    /**
     * 获取当天的游戏刻（0~23999）。
     */
    public static long getDayTime(ServerLevel level) {
        // For example, 50000 % 24000 = 2000, which falls in the morning.
        return getWorldTime(level) % DAY_TICKS;
    }

    /**
     * 是否处于日出时刻（0 ~ 99）。
     */
    public static boolean isSunrise(ServerLevel level) {
        long time = getDayTime(level);
        return time < 100; // 日出后的短窗口
    }

    /**
     * 是否处于白天（0 ~ 12000）。
     */
    public static boolean isDay(ServerLevel level) {
        long time = getDayTime(level);
        // SUNSET is exclusive, so day covers 0 to 11999, and ticks 12000 to 12999 count as neither
        // day nor night.
        return time >= SUNRISE && time < SUNSET;
    }

    /**
     * 是否处于夜晚（13000 ~ 23999）。
     */
    public static boolean isNight(ServerLevel level) {
        long time = getDayTime(level);
        return time >= NIGHT && time < DAY_TICKS;
    }

    /**
     * 获取当前时间在当天中的进度（0.0 ~ 1.0）。
     */
    public static float getDayProgress(ServerLevel level) {
        // Because getDayTime stays below 24000, the result is below 1; e.g. 6000 gives 0.25.
        return (float) getDayTime(level) / (float) DAY_TICKS;
    }
}
