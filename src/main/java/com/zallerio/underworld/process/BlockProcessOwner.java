/*
 * Process owner keyed by a block position within one dimension; equality uses both fields.
 */
package com.zallerio.underworld.process;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public record BlockProcessOwner(
        ResourceKey<Level> dimension,
        BlockPos pos
) implements ProcessOwner {}
