// Stand-in for Minecraft: net.minecraft.world.entity.npc.wanderingtrader.WanderingTraderSpawner.
package net.minecraft.world.entity.npc.wanderingtrader;

import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.CustomSpawner;

// Keeps the vanilla countdown and chance; the trader comes 10 blocks from a random player of the level.
public class WanderingTraderSpawner implements CustomSpawner {
    public static final int DEFAULT_TICK_DELAY = 1200;
    public static final int DEFAULT_SPAWN_DELAY = 24000;
    private int tickDelay = DEFAULT_TICK_DELAY;
    private int spawnDelay = DEFAULT_SPAWN_DELAY;
    private int spawnChance = 25;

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
        int chance = spawnChance;
        spawnChance = Math.min(75, spawnChance + 25);
        RandomSource random = level.getRandom();
        List<ServerPlayer> players = level.players();
        if (random.nextInt(100) >= chance || players.isEmpty()) {
            return;
        }
        ServerPlayer player = players.get(random.nextInt(players.size()));
        // Only the trader is spawned, and always 10 blocks east of the chosen player. Vanilla also
        // checks the trader-spawning game rule, searches for a free spot near the player and
        // spawns trader llamas with the trader.
        if (EntityType.WANDERING_TRADER.spawn(level, player.blockPosition().east(10), EntitySpawnReason.EVENT) != null) {
            spawnChance = 25;
        }
    }
}
