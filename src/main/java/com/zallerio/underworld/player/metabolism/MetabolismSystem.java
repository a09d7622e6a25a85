/*
 * Drives the passive side of metabolism once per server tick for every player in survival or
 * adventure. Each player's three counters drop by one. Every 20 ticks of that player's own
 * tickCount, a small vanilla exhaustion amount is added. The status and effect work is done
 * separately by MetabolismStatusSystem. The optional debug output uses a counter shared by all
 * players.
 */
package com.zallerio.underworld.player.metabolism;

import com.zallerio.underworld.core.UnderworldSystem;
import com.zallerio.underworld.player.attachment.ModAttachments;
import com.zallerio.underworld.player.attachment.UnderworldPlayerAttachment;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * 代谢系统 — 管理蛋白质、植物营养、胰岛素三项数值。
 * 每 tick 自动衰减 1（最大值 216000 tick/3小时）。
 * 每秒增加 0.02 饥饿度消耗。
 */
public class MetabolismSystem implements UnderworldSystem {

    private static final boolean DEBUG = false;

    /** 每秒增加的饥饿度消耗（exhaustion） */
    private static final float PASSIVE_EXHAUSTION_PER_SECOND = 0.02f;

    /** debug 输出间隔（tick） */
    private static final int DEBUG_INTERVAL = 20;

    /**
     * Shared across players and incremented once per player per tick. With 4 players it reaches 20
     * every 5 server ticks, printing whichever player's data comes up at that moment.
     */
    private int debugTick = 0;

    @Override
    public void playerTick(MinecraftServer server) {
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {

            // Spectators and creative players are skipped entirely, so their counters stop
            // decaying and they get no extra exhaustion.
            if (player.isSpectator() || player.isCreative()) {
                continue;
            }

            UnderworldPlayerAttachment data =
                player.getData(ModAttachments.PLAYER_DATA);

            // 每 tick 自动衰减
            data.getMetabolismData().tick();

            // 每秒增加饥饿度消耗（每20 tick一次）
            if (player.tickCount % 20 == 0) {
                player.getFoodData().addExhaustion(PASSIVE_EXHAUSTION_PER_SECOND);
            }

            if (DEBUG) {
                debug(data);
            }
        }
    }

    private void debug(UnderworldPlayerAttachment data) {
        debugTick++;
        if (debugTick < DEBUG_INTERVAL) return;
        debugTick = 0;

        MetabolismData metabolism = data.getMetabolismData();

        System.out.println(
            "[Underworld Debug][Metabolism]"
                      + " Protein="
                      + metabolism.getProtein()
                      + " Plant="
                      + metabolism.getPlantNutrition()
                      + " Insulin="
                      + metabolism.getInsulin()
        );
    }
}
