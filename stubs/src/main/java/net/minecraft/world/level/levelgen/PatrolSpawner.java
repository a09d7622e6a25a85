// Stand-in for Minecraft: net.minecraft.world.level.levelgen.PatrolSpawner.
package net.minecraft.world.level.levelgen;

import java.util.Random;

import net.minecraft.server.level.ServerLevel;

// Keeps the cooldown and the 1-in-5 roll; no patrol is spawned in the stand-in.
public class PatrolSpawner {
    private final Random random = new Random();
    private int nextTick;

    public void tick(ServerLevel level, boolean spawnEnemies) {
        if (!spawnEnemies) {
            return;
        }
        this.nextTick--;
        if (this.nextTick > 0) {
            return;
        }
        this.nextTick += 12000 + this.random.nextInt(1200);
        if (this.random.nextInt(5) != 0) {
            return;
        }
    }

    public int getNextTick() {
        return this.nextTick;
    }
}
