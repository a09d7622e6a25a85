// Stand-in for Minecraft: net.minecraft.world.level.levelgen.carver.WorldCarver.
package net.minecraft.world.level.levelgen.carver;

// Plain named carver values; nothing is carved in the stand-in.
public class WorldCarver<C extends CarverConfiguration> {
    public static final WorldCarver<CaveCarverConfiguration> CAVE = new WorldCarver<>("cave");
    public static final WorldCarver<CaveCarverConfiguration> NETHER_CAVE = new WorldCarver<>("nether_cave");

    private final String name;

    /**
     * This takes a name where Minecraft's constructor takes a codec; toString prints the name.
     */
    protected WorldCarver(String name) {
        this.name = name;
    }

    public ConfiguredWorldCarver<C> configured(C config) {
        return new ConfiguredWorldCarver<>(this, config);
    }

    @Override
    public String toString() {
        return "WorldCarver[minecraft:" + this.name + "]";
    }
}
