// Stand-in for Minecraft: net.minecraft.stats.ServerStatsCounter.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class ServerStatsCounter {
    private final Map<Stat<?>, Integer> stats = new HashMap<>();

    public void setValue(Object player, Stat<?> stat, int value) {
        stats.put(stat, value);
    }

    public void increment(Object player, Stat<?> stat, int amount) {
        stats.merge(stat, amount, Integer::sum);
    }

    public int getValue(Stat<?> stat) {
        return stats.getOrDefault(stat, 0);
    }

    /**
     * This is empty in this stub, while Minecraft's save writes the player's stats file.
     */
    public void save() {
    }
}
