// Stand-in for Minecraft: net.minecraft.client.server.IntegratedServer.
package net.minecraft.client.server;

import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.storage.WorldData;

public class IntegratedServer extends MinecraftServer {
    private final Minecraft minecraft;
    private int publishedPort = -1;
    private GameType publishedGameType;
    private boolean publishedCommands;

    public IntegratedServer(Minecraft minecraft, Path worldDirectory, WorldData worldData, RegistryAccess registryAccess) {
        super(worldDirectory, worldData, registryAccess, false);
        this.minecraft = minecraft;
    }

    /**
     * Only records the settings and always reports success; Minecraft opens the LAN port here and
     * returns false if that fails.
     */
    public boolean publishServer(GameType gameMode, boolean allowCommands, int port) {
        this.publishedGameType = gameMode;
        this.publishedCommands = allowCommands;
        this.publishedPort = port;
        return true;
    }

    public boolean isPublished() {
        return publishedPort > -1;
    }

    public GameType getPublishedGameType() {
        return publishedGameType;
    }

    public boolean isPublishedCommands() {
        return publishedCommands;
    }
}
