/*
 * Keeps the world at Hard difficulty with the difficulty lock on. It enforces this in three
 * places: once when the server finishes starting, every twentieth server tick as a fallback, and
 * by cancelling any difficulty command whose first argument is not hard. The startup and tick
 * paths share enforceHardcoreDifficulty, which changes the world only when the difficulty or the
 * lock has drifted.
 */
package com.zallerio.underworld.events.player;

import com.mojang.logging.LogUtils;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.storage.WorldData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.CommandEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.slf4j.Logger;

/**
 * 游戏难度保护拦截器 (HardcoreDifficultyGuard)。
 * <p>
 * 作用域：全局世界。
 */
@EventBusSubscriber(modid = "underworld")
public class HardcoreDifficultyGuard {

    private static final Logger LOGGER = LogUtils.getLogger();

    private static final boolean DEBUG_BYPASS = false;

    private static final boolean DEBUG_LOGS = false;

    // 调试日志，当前不输出任何内容
    private static void logDebug(String format, Object... args) {
    }

    @SubscribeEvent
    public static void onServerStarted(ServerStartedEvent event) {
        MinecraftServer server = event.getServer();
        enforceHardcoreDifficulty(server, "世界初始化启动");
    }

    /**
     * 监听指令执行事件。
     * 直接通过整句字符串进行粗粒度过滤，无视任何参数结构。
     */
    @SubscribeEvent
    public static void onCommand(CommandEvent event) {
        // Normalizes the typed text so that "/minecraft:difficulty peaceful" and "difficulty
        // peaceful" reduce to the same form before matching.
        String rawCommand = event.getParseResults().getReader().getString().trim();
        if (rawCommand.startsWith("/")) {
            rawCommand = rawCommand.substring(1).trim();
        }
        if (rawCommand.startsWith("minecraft:")) {
            rawCommand = rawCommand.substring("minecraft:".length()).trim();
        }

        if (rawCommand.toLowerCase().startsWith("difficulty")) {
            String[] parts = rawCommand.split("\\s+");

            // A bare "difficulty" with no argument is left alone. For example, "difficulty easy"
            // splits to [difficulty, easy] and is cancelled, while "difficulty HARD" passes.
            if (parts.length >= 2) {
                String targetDiff = parts[1];
                if (!targetDiff.equalsIgnoreCase("hard")) {
                    event.setCanceled(true);
                    logDebug("静默拦截非法难度切换指令: [{}]", rawCommand);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        MinecraftServer server = event.getServer();

        // At 20 ticks per second this checks about once a second, which catches changes that never
        // went through the command filter.
        if (server.getTickCount() % 20 == 0) {
            enforceHardcoreDifficulty(server, "周期巡查兜底");
        }
    }

    private static void enforceHardcoreDifficulty(MinecraftServer server, String triggerSource) {
        WorldData worldData = server.getWorldData();
        boolean needDifficultyUpdate = worldData.getDifficulty() != Difficulty.HARD;
        boolean needLockUpdate = !worldData.isDifficultyLocked();

        // Both setters run whenever either condition fails, so a world that is Hard but unlocked
        // still gets locked again.
        if (needDifficultyUpdate || needLockUpdate) {
            server.setDifficulty(Difficulty.HARD, true);
            server.setDifficultyLocked(true);
            logDebug("已纠偏难度状态 [来源: {}] -> 强制设为 HARD 并锁定 (原状态: 难度={}, 锁定={})",
                    triggerSource, worldData.getDifficulty(), !needLockUpdate);
        }
    }
}
