// Stand-in for Minecraft: net.minecraft.data.worldgen.biome.BiomeData.
package net.minecraft.data.worldgen.biome;

import java.util.Map;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

// The vanilla biomes the stand-in holds: every key of Biomes, as plain biomes with their base
// temperature and precipitation, no features and no spawns.
public final class BiomeData {
    private static final Map<ResourceKey<Biome>, Float> TEMPERATURES = Map.ofEntries(
            Map.entry(Biomes.SNOWY_PLAINS, 0.0F), Map.entry(Biomes.ICE_SPIKES, 0.0F),
            Map.entry(Biomes.DESERT, 2.0F), Map.entry(Biomes.SAVANNA, 2.0F), Map.entry(Biomes.SAVANNA_PLATEAU, 2.0F),
            Map.entry(Biomes.WINDSWEPT_SAVANNA, 2.0F), Map.entry(Biomes.BADLANDS, 2.0F),
            Map.entry(Biomes.ERODED_BADLANDS, 2.0F), Map.entry(Biomes.WOODED_BADLANDS, 2.0F),
            Map.entry(Biomes.FOREST, 0.7F), Map.entry(Biomes.FLOWER_FOREST, 0.7F), Map.entry(Biomes.DARK_FOREST, 0.7F),
            Map.entry(Biomes.PALE_GARDEN, 0.7F), Map.entry(Biomes.BIRCH_FOREST, 0.6F),
            Map.entry(Biomes.OLD_GROWTH_BIRCH_FOREST, 0.6F), Map.entry(Biomes.TAIGA, 0.25F),
            Map.entry(Biomes.OLD_GROWTH_PINE_TAIGA, 0.3F), Map.entry(Biomes.OLD_GROWTH_SPRUCE_TAIGA, 0.25F),
            Map.entry(Biomes.SNOWY_TAIGA, -0.5F), Map.entry(Biomes.WINDSWEPT_HILLS, 0.2F),
            Map.entry(Biomes.WINDSWEPT_GRAVELLY_HILLS, 0.2F), Map.entry(Biomes.WINDSWEPT_FOREST, 0.2F),
            Map.entry(Biomes.JUNGLE, 0.95F), Map.entry(Biomes.SPARSE_JUNGLE, 0.95F), Map.entry(Biomes.BAMBOO_JUNGLE, 0.95F),
            Map.entry(Biomes.MEADOW, 0.5F), Map.entry(Biomes.CHERRY_GROVE, 0.5F), Map.entry(Biomes.GROVE, -0.2F),
            Map.entry(Biomes.SNOWY_SLOPES, -0.3F), Map.entry(Biomes.FROZEN_PEAKS, -0.7F),
            Map.entry(Biomes.JAGGED_PEAKS, -0.7F), Map.entry(Biomes.STONY_PEAKS, 1.0F),
            Map.entry(Biomes.FROZEN_RIVER, 0.0F), Map.entry(Biomes.SNOWY_BEACH, 0.05F), Map.entry(Biomes.STONY_SHORE, 0.2F),
            Map.entry(Biomes.FROZEN_OCEAN, 0.0F), Map.entry(Biomes.DEEP_FROZEN_OCEAN, 0.5F),
            Map.entry(Biomes.MUSHROOM_FIELDS, 0.9F), Map.entry(Biomes.NETHER_WASTES, 2.0F),
            Map.entry(Biomes.WARPED_FOREST, 2.0F), Map.entry(Biomes.CRIMSON_FOREST, 2.0F),
            Map.entry(Biomes.SOUL_SAND_VALLEY, 2.0F), Map.entry(Biomes.BASALT_DELTAS, 2.0F));

    private BiomeData() {
    }

    public static void bootstrap(BootstrapContext<Biome> context) {
        HolderGetter<PlacedFeature> placedFeatures = context.lookup(Registries.PLACED_FEATURE);
        HolderGetter<ConfiguredWorldCarver<?>> carvers = context.lookup(Registries.CONFIGURED_CARVER);
        for (ResourceKey<Biome> key : Biomes.all()) {
            context.register(key, plainBiome(key, placedFeatures, carvers));
        }
    }

    private static Biome plainBiome(ResourceKey<Biome> key, HolderGetter<PlacedFeature> placedFeatures,
                                    HolderGetter<ConfiguredWorldCarver<?>> carvers) {
        // Unlisted keys get 0.8, including oceans, rivers and end biomes, which real Minecraft
        // sets to 0.5.
        float temperature = TEMPERATURES.getOrDefault(key, 0.8F);
        String path = key.identifier().getPath();
        // Above 1.0 or an end or void path means no precipitation and downfall 0: desert at 2.0 is
        // dry, stony peaks at 1.0 is not.
        boolean dry = temperature > 1.0F || path.startsWith("the_") || path.startsWith("end_")
                || path.equals("small_end_islands");
        // Real biomes each have their own colours, spawns, features and carvers; here all share
        // one water colour and have none of these.
        return new Biome.BiomeBuilder()
                .hasPrecipitation(!dry)
                .temperature(temperature)
                .downfall(dry ? 0.0F : 0.4F)
                .specialEffects(new BiomeSpecialEffects.Builder().waterColor(4159204).build())
                .mobSpawnSettings(new MobSpawnSettings.Builder().build())
                .generationSettings(new BiomeGenerationSettings.Builder(placedFeatures, carvers).build())
                .build();
    }
}
