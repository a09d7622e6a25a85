// Stand-in for Minecraft: net.minecraft.world.level.levelgen.carver.CarverDebugSettings.
package net.minecraft.world.level.levelgen.carver;

public class CarverDebugSettings {
    public static final CarverDebugSettings DEFAULT = new CarverDebugSettings(false);

    /**
     * Only the flag is kept, not Minecraft's debug block states.
     */
    private final boolean debugMode;

    private CarverDebugSettings(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public boolean isDebugMode() {
        return this.debugMode;
    }
}
