// Stand-in for Minecraft: net.minecraft.server.PlayerAdvancements.
package net.minecraft.server;

import java.nio.file.Path;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
    private final Path playerSavePath;
    private ServerPlayer player;

    public PlayerAdvancements(Path playerSavePath, ServerPlayer player) {
        this.playerSavePath = playerSavePath;
        this.player = player;
    }

    public void setPlayer(ServerPlayer player) {
        this.player = player;
    }

    public ServerPlayer getPlayer() {
        return player;
    }

    public Path getSavePath() {
        return playerSavePath;
    }

    /**
     * Writes nothing; the game saves advancement progress to its file.
     */
    public void save() {
    }
}
