// Stand-in for Minecraft: net.minecraft.world.level.levelgen.PatrolSpawner.
package net.minecraft.world.level.levelgen;

import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;

// Keeps the cooldown and the 1-in-5 roll; the patrol is one pillager 24 blocks from a random player of the level.
public class PatrolSpawner {
    private int nextTick;

    public void tick(ServerLevel level, boolean spawnEnemies) {
        if (!spawnEnemies) {
            return;
        }
        RandomSource random = level.getRandom();
        this.nextTick--;
        if (this.nextTick > 0) {
            return;
        }
        this.nextTick += 12000 + random.nextInt(1200);
        if (random.nextInt(5) != 0) {
            return;
        }
        List<ServerPlayer> players = level.players();
        if (players.isEmpty()) {
            return;
        }
        ServerPlayer player = players.get(random.nextInt(players.size()));
        EntityType.PILLAGER.spawn(level, player.blockPosition().east(24), EntitySpawnReason.PATROL);
    }
}
