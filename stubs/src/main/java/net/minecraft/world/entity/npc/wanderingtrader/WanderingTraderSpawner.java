// Stand-in for Minecraft: net.minecraft.world.entity.npc.wanderingtrader.WanderingTraderSpawner.
package net.minecraft.world.entity.npc.wanderingtrader;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.CustomSpawner;

// Keeps the vanilla countdown and chance; the trader itself is not spawned by the stand-in.
public class WanderingTraderSpawner implements CustomSpawner {
    public static final int DEFAULT_TICK_DELAY = 1200;
    public static final int DEFAULT_SPAWN_DELAY = 24000;
    private int tickDelay = DEFAULT_TICK_DELAY;
    private int spawnDelay = DEFAULT_SPAWN_DELAY;
    private int spawnChance = 25;
    private int spawnAttempts;

    @Override
    public void tick(ServerLevel level, boolean spawnEnemies) {
        if (--tickDelay > 0) {
            return;
        }
        tickDelay = DEFAULT_TICK_DELAY;
        spawnDelay -= DEFAULT_TICK_DELAY;
        if (spawnDelay > 0) {
            return;
        }
        spawnDelay = DEFAULT_SPAWN_DELAY;
        spawnAttempts++;
        spawnChance = Math.min(75, spawnChance + 25);
    }

    public int getSpawnAttempts() { return spawnAttempts; }
    public int getSpawnChance() { return spawnChance; }
}
