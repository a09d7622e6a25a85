// Stand-in for Minecraft: net.minecraft.world.level.levelgen.NoiseSettings.
package net.minecraft.world.level.levelgen;

public record NoiseSettings(int minY, int height, int noiseSizeHorizontal, int noiseSizeVertical) {
    /**
     * This skips Minecraft's check on the Y range, which throws on values that break its limits.
     */
    public static NoiseSettings create(int minY, int height, int noiseSizeHorizontal, int noiseSizeVertical) {
        return new NoiseSettings(minY, height, noiseSizeHorizontal, noiseSizeVertical);
    }

    public int getCellWidth() {
        return noiseSizeHorizontal * 4;
    }

    public int getCellHeight() {
        return noiseSizeVertical * 4;
    }
}
