/*
 * Counts elapsed overworld days for any server level, always reading the server's overworld. It
 * takes the period count of the overworld-day timeline, and falls back to game time divided by
 * WorldTimeHelper.DAY_TICKS when that timeline is not in the registry.
 */
package com.zallerio.underworld.monster.day;

import com.zallerio.underworld.world.time.WorldTimeHelper;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.timeline.Timeline;
import net.minecraft.world.timeline.Timelines;

public final class WorldDayHelper {

    private WorldDayHelper() {
    }

    public static long getOverworldDays(ServerLevel level) {
        // Even when called for another dimension, the count comes from the overworld, so every
        // dimension sees the same day number.
        ServerLevel overworld = level.getServer().overworld();

        Optional<Holder.Reference<Timeline>> timelineOptional =
                overworld.registryAccess().get(Timelines.OVERWORLD_DAY);

        if (timelineOptional.isPresent()) {
            Timeline timeline = timelineOptional.get().value();

            return timeline.getPeriodCount(overworld.clockManager());
        }

        // Integer division drops the partial day, so the count only goes up once a full DAY_TICKS
        // has passed.
        return overworld.getGameTime() / WorldTimeHelper.DAY_TICKS;
    }
}
