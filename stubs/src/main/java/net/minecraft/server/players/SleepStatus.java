// Stand-in for Minecraft: net.minecraft.server.players.SleepStatus.
package net.minecraft.server.players;

import java.util.List;
import net.minecraft.server.level.ServerPlayer;

public class SleepStatus {
    private int activePlayers;
    private int sleepingPlayers;

    // True when the counts changed.
    public boolean update(List<ServerPlayer> players) {
        int oldActive = activePlayers;
        int oldSleeping = sleepingPlayers;
        activePlayers = 0;
        sleepingPlayers = 0;
        for (ServerPlayer player : players) {
            if (!player.isSpectator()) {
                activePlayers++;
                if (player.isSleeping()) {
                    sleepingPlayers++;
                }
            }
        }
        return (oldSleeping > 0 || sleepingPlayers > 0) && (oldActive != activePlayers || oldSleeping != sleepingPlayers);
    }

    public boolean areEnoughSleeping(int sleepPercentageNeeded) {
        return sleepingPlayers >= sleepersNeeded(sleepPercentageNeeded);
    }

    public int sleepersNeeded(int sleepPercentageNeeded) {
        return Math.max(1, (int) Math.ceil(activePlayers * sleepPercentageNeeded / 100.0));
    }

    public void removeAllSleepers() {
        sleepingPlayers = 0;
    }

    public int amountSleeping() {
        return sleepingPlayers;
    }
}
