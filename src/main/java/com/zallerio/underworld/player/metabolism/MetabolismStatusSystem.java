/*
 * Recomputes each online player's nutrition and insulin status every tick from the metabolism
 * counters. It stores a status on the player attachment only when that status changed. It then
 * hands the player to MetabolismEffectManager so the effects match the stored statuses. It never
 * writes the counters, and it does not skip creative or spectator players. The separate
 * MetabolismSystem does skip them, so their statuses stay fixed while their counters are frozen.
 */
package com.zallerio.underworld.player.metabolism;

import com.zallerio.underworld.core.UnderworldSystem;
import com.zallerio.underworld.player.attachment.ModAttachments;
import com.zallerio.underworld.player.attachment.UnderworldPlayerAttachment;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * 代谢状态系统 — 负责读取代谢数值，计算营养状态与胰岛素状态，
 * 并输出状态变化 debug 信息。
 * 不负责数值增长、不负责数值消耗、不负责数值衰减。
 * 不修改代谢数值。
 */
public class MetabolismStatusSystem implements UnderworldSystem {

    private static final boolean DEBUG = true;

    @Override
    public void playerTick(MinecraftServer server) {
        // Runs for every player in the server list, including spectators and creative players.
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            updatePlayer(player);
        }
    }

    private void updatePlayer(ServerPlayer player) {
        UnderworldPlayerAttachment data = player.getData(ModAttachments.PLAYER_DATA);

        // The old statuses are read before the recalculation so the change check and the debug
        // line can compare before and after.
        NutritionStatus oldNutrition = data.getNutritionStatus();
        InsulinStatus oldInsulin = data.getInsulinStatus();

        // 重新计算状态
        NutritionStatus newNutrition = NutritionStatusCalculator.calculate(data.getMetabolismData());
        InsulinStatus newInsulin = InsulinStatusCalculator.calculate(data.getMetabolismData());

        // 营养状态变化
        if (oldNutrition != newNutrition) {
            data.setNutritionStatus(newNutrition);
            if (DEBUG) {
                System.out.println(
                    "[Underworld Debug][NutritionStatus] "
                              + player.getName().getString()
                              + " "
                              + oldNutrition
                              + " -> "
                              + newNutrition
                );
            }
        }

        // 胰岛素状态变化
        if (oldInsulin != newInsulin) {
            // Because DEBUG is true, every status transition prints a line such as a player name
            // followed by NORMAL -> INSULIN_RESISTANCE.
            data.setInsulinStatus(newInsulin);
            if (DEBUG) {
                System.out.println(
                    "[Underworld Debug][InsulinStatus] "
                              + player.getName().getString()
                              + " "
                              + oldInsulin
                              + " -> "
                              + newInsulin
                );
            }
        }

        // 更新营养状态/胰岛素状态效果
        MetabolismEffectManager.update(player, data);
    }
}
