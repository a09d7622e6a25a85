// Stand-in for Minecraft: net.minecraft.world.level.dimension.DimensionType.
package net.minecraft.world.level.dimension;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.tags.TagKey;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.attribute.EnvironmentAttributeMap;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.level.CardinalLighting;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.timeline.Timeline;

public record DimensionType(
        boolean hasFixedTime,
        boolean hasSkyLight,
        boolean hasCeiling,
        boolean hasEnderDragonFight,
        double coordinateScale,
        int minY,
        int height,
        int logicalHeight,
        TagKey<Block> infiniburn,
        float ambientLight,
        MonsterSettings monsterSettings,
        Skybox skybox,
        CardinalLighting.Type cardinalLightType,
        EnvironmentAttributeMap attributes,
        HolderSet<Timeline> timelines,
        Optional<Holder<WorldClock>> defaultClock) {

    public record MonsterSettings(IntProvider monsterSpawnLightTest, int monsterSpawnBlockLightLimit) {
    }

    public enum Skybox {
        NONE,
        OVERWORLD,
        END
    }

    public int maxY() {
        return this.minY + this.height - 1;
    }
}
