// Stand-in for Minecraft: net.minecraft.client.multiplayer.MultiPlayerGameMode.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.GameType;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;
    private GameType localPlayerMode = GameType.SURVIVAL;
    private boolean isDestroying;

    public MultiPlayerGameMode(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /**
     * In this stub only the level and player are checked before the flag is set, unlike Minecraft,
     * which also checks the block and sends destroy packets.
     */
    public boolean startDestroyBlock(BlockPos pos, Direction face) {
        if (this.minecraft.level == null || this.minecraft.player == null) {
            return false;
        }
        this.isDestroying = true;
        return true;
    }

    public boolean continueDestroyBlock(BlockPos pos, Direction face) {
        return this.isDestroying;
    }

    public void stopDestroyBlock() {
        this.isDestroying = false;
    }

    public boolean hasExperience() {
        return localPlayerMode == GameType.SURVIVAL || localPlayerMode == GameType.ADVENTURE;
    }

    public GameType getPlayerMode() {
        return localPlayerMode;
    }

    public void setLocalMode(GameType mode) {
        this.localPlayerMode = mode;
    }
}
