/*
 * Holds the tuning constants read by DarknessFearTracker: the block-light cutoff (darkness means
 * below 7), the 300-tick run that triggers panic, the overworld height at or above which the check
 * never fires, and the two chat translation keys.
 */
package com.zallerio.underworld.player.darkness;

/**
 * Darkness Fear 系统配置常量。
 */
public final class DarknessFearConfig {

    /** 方块光照阈值：低于此值视为黑暗 */
    public static final int BLOCK_LIGHT_THRESHOLD = 7;

    /** 暗黑恐惧失控所需的黑暗持续时间（tick）—— 300 tick = 15 秒 */
    public static final int PANIC_DURATION_TICKS = 300;

    /** 主世界被视为"地表"的 Y 值（大于等于此值视为安全） */
    public static final int OVERWORLD_MAX_Y = 56;

    /** 语言键：暗黑恐惧预警消息 */
    public static final String LANG_KEY_WARNING = "chat.underworld.darkness.fear_warning";

    /** 语言键：暗黑恐惧失控消息 */
    public static final String LANG_KEY_CONSUMED = "chat.underworld.darkness.consumed";

    private DarknessFearConfig() {}
}
