// Stand-in for Minecraft: net.minecraft.server.dedicated.DedicatedServerProperties.
package net.minecraft.server.dedicated;

import java.nio.file.Path;
import java.util.Properties;
import net.minecraft.core.RegistryAccess;

public class DedicatedServerProperties extends Settings<DedicatedServerProperties> {
    public final boolean hardcore;
    public final String difficulty;
    public final String gamemode;
    public final String levelName;
    public final boolean allowFlight;
    public final boolean pvp;
    public final int maxPlayers;

    public DedicatedServerProperties(Properties properties) {
        super(properties);
        // Only these seven keys are read; the game's server.properties holds many more.
        this.hardcore = get("hardcore", false);
        this.difficulty = get("difficulty", "easy");
        this.gamemode = get("gamemode", "survival");
        this.levelName = get("level-name", "world");
        this.allowFlight = get("allow-flight", false);
        this.pvp = get("pvp", true);
        this.maxPlayers = get("max-players", 20);
    }

    public static DedicatedServerProperties fromFile(Path file) {
        return new DedicatedServerProperties(loadFromFile(file));
    }

    // Mixin target (DedicatedServerPropertiesMixin, HEAD).
    @Override
    protected DedicatedServerProperties reload(RegistryAccess registryAccess, Properties properties) {
        return new DedicatedServerProperties(properties);
    }
}
