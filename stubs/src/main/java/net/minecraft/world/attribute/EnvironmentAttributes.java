// Stand-in for Minecraft: net.minecraft.world.attribute.EnvironmentAttributes.
package net.minecraft.world.attribute;

import java.util.List;
import java.util.Optional;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;

public final class EnvironmentAttributes {
    public static final EnvironmentAttribute<Integer> SKY_LIGHT_COLOR = create("visual/sky_light_color", 0xFFFFFFFF);
    public static final EnvironmentAttribute<Float> SKY_LIGHT_FACTOR = create("visual/sky_light_factor", 1.0F);
    public static final EnvironmentAttribute<Float> SKY_LIGHT_LEVEL = create("visual/sky_light_level", 15.0F);
    public static final EnvironmentAttribute<Integer> AMBIENT_LIGHT_COLOR = create("visual/ambient_light_color", 0xFF0A0A0A);
    public static final EnvironmentAttribute<Float> FOG_START_DISTANCE = create("visual/fog_start_distance", 0.0F);
    public static final EnvironmentAttribute<Float> FOG_END_DISTANCE = create("visual/fog_end_distance", 1024.0F);
    public static final EnvironmentAttribute<ParticleOptions> DEFAULT_DRIPSTONE_PARTICLE =
            create("visual/default_dripstone_particle", ParticleTypes.DRIPPING_DRIPSTONE_LAVA);
    public static final EnvironmentAttribute<BackgroundMusic> BACKGROUND_MUSIC =
            create("audio/background_music", new BackgroundMusic(null));
    public static final EnvironmentAttribute<AmbientSounds> AMBIENT_SOUNDS =
            create("audio/ambient_sounds", new AmbientSounds(Optional.empty(), Optional.empty(), List.of()));
    public static final EnvironmentAttribute<Boolean> WATER_EVAPORATES = create("gameplay/water_evaporates", false);
    public static final EnvironmentAttribute<BedRule> BED_RULE = create("gameplay/bed_rule",
            new BedRule(BedRule.Rule.WHEN_DARK, BedRule.Rule.ALWAYS, false, Optional.empty()));
    public static final EnvironmentAttribute<Boolean> RESPAWN_ANCHOR_WORKS = create("gameplay/respawn_anchor_works", false);
    public static final EnvironmentAttribute<Boolean> SNOW_GOLEM_MELTS = create("gameplay/snow_golem_melts", false);
    public static final EnvironmentAttribute<Boolean> PIGLINS_ZOMBIFY = create("gameplay/piglins_zombify", true);
    public static final EnvironmentAttribute<Boolean> FAST_LAVA = create("gameplay/fast_lava", false);
    public static final EnvironmentAttribute<Boolean> CAN_START_RAID = create("gameplay/can_start_raid", true);

    private EnvironmentAttributes() {
    }

    private static <T> EnvironmentAttribute<T> create(String id, T defaultValue) {
        return new EnvironmentAttribute<>("minecraft:" + id, defaultValue);
    }
}
