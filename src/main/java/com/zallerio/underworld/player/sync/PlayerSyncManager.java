/*
 * Gathers the player's level, total experience, current max health, food level and saturation,
 * along with max food and max saturation that PlayerAttributeCalculator computes from the level.
 * It puts them into one PlayerDataSyncPacket and passes that to ModNetwork.sendPlayerData for the
 * same player.
 */
package com.zallerio.underworld.player.sync;

import com.zallerio.underworld.network.ModNetwork;
import com.zallerio.underworld.network.PlayerDataSyncPacket;
import com.zallerio.underworld.player.attribute.PlayerAttributeCalculator;

import net.minecraft.server.level.ServerPlayer;

public class PlayerSyncManager {

    private static final boolean DEBUG = false;

    public static void syncPlayerData(ServerPlayer player) {
        int level = player.experienceLevel;

        double maxHealth = player.getMaxHealth();

        int maxFood = PlayerAttributeCalculator.calculateMaxFood(level);
        float maxSaturation = PlayerAttributeCalculator.calculateMaxSaturation(level);

        int foodLevel = player.getFoodData().getFoodLevel();
        float saturation = player.getFoodData().getSaturationLevel();

        ModNetwork.sendPlayerData(player, new PlayerDataSyncPacket(
                level, player.totalExperience, maxHealth, maxFood, maxSaturation, foodLevel, saturation
        ));
    }
}
