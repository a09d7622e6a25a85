package com.zallerio.underworld.world.event.bloodmoon;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

/**
 * 血月期间的天气接管控制器。
 *
 * <p>职责：
 *   <br>1. phase 变为 DAY_STORM：强制设为雷暴，时长 12000 tick ≈ 10 分钟。
 *   <br>2. phase 变为 NIGHT_BLOOD_MOON：转为晴朗天气。
 *   <br>3. phase 回到 NONE（血月结束）：清除雨雷，交还 vanilla 天气系统。
 * </p>
 *
 * <p>通过对比 lastPhase 触发一次性操作，不在每 tick 重复强制设置天气。</p>
 */
public class BloodMoonWeatherController {

    /**
     * Starting at NONE means nothing is changed while there is no blood moon. After reset, an
     * active phase is applied again on the next tick.
     */
    private BloodMoonPhase lastPhase = BloodMoonPhase.NONE;

    public void reset() {
        this.lastPhase = BloodMoonPhase.NONE;
    }

    public void tick(ServerLevel level, BloodMoonEvent event) {
        BloodMoonPhase currentPhase = event.getPhase();

        // 阶段未变化则跳过，只在刚变化时执行一次
        if (lastPhase == currentPhase) {
            return;
        }

        MinecraftServer server = level.getServer();

        switch (currentPhase) {
            case DAY_STORM -> {
                // 血月白天：强制设天气为雷暴，12000 tick ≈ 10 分钟
                server.setWeatherParameters(0, 12000, true, true);
            }
            case NIGHT_BLOOD_MOON -> {
                // 血月夜间：6000 tick 晴朗天气
                server.setWeatherParameters(6000, 0, false, false);
            }
            case NONE -> {
                // 血月结束：清除雨雷，之后由 vanilla 天气系统接管
                if (lastPhase != BloodMoonPhase.NONE) {
                    server.setWeatherParameters(0, 0, false, false);
                }
            }
        }

        this.lastPhase = currentPhase;
    }
}
