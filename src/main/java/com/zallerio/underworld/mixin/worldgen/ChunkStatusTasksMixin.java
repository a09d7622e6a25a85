/*
 * Wraps generateStructureStarts so the original call runs inside a scope from
 * StructureGenerationRules.openGeneration for the chunk's level and position. That scope is closed
 * again right after the call.
 */
package com.zallerio.underworld.mixin.worldgen;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.zallerio.underworld.world.worldgen.structure.StructureGenerationRules;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.GenerationChunkHolder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.StaticCache2D;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.status.ChunkStatusTasks;
import net.minecraft.world.level.chunk.status.ChunkStep;
import net.minecraft.world.level.chunk.status.WorldGenContext;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(ChunkStatusTasks.class)
public abstract class ChunkStatusTasksMixin {

    @WrapMethod(method = "generateStructureStarts")
    private static CompletableFuture<ChunkAccess> underworld$wrapStructureGenerationContext(
            final WorldGenContext context,
            final ChunkStep step,
            final StaticCache2D<GenerationChunkHolder> chunks,
            final ChunkAccess chunk,
            final Operation<CompletableFuture<ChunkAccess>> original
    ) {
        final ServerLevel level = context.level();
        // The try-with-resources closes the scope when original.call returns or throws. It closes
        // once the future is handed back, not when the future completes.
        try (final StructureGenerationRules.ContextScope ignored =
                     StructureGenerationRules.openGeneration(level, chunk.getPos())) {
            // All arguments are passed through unchanged.
            return original.call(context, step, chunks, chunk);
        }
    }
}
