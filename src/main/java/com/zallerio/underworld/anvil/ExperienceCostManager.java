/*
 * Experience checks for anvil use: hasEnough accepts any player and cost, and consume leaves the
 * player unchanged.
 */
package com.zallerio.underworld.anvil;

import net.minecraft.world.entity.player.Player;

public class ExperienceCostManager {
    public static final int DEFAULT_COST = 0;

    public static boolean hasEnough(Player player, int cost) {
        return true;
    }

    public static void consume(Player player, int cost) {
    }
}
