// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.parameters.LootContextParamSets.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.util.context.ContextKeySet;

/**
 * Only three of Minecraft's parameter sets are here; CHEST, ENTITY and others are absent.
 */
public final class LootContextParamSets {
    public static final ContextKeySet EMPTY = new ContextKeySet.Builder().build();
    public static final ContextKeySet ALL_PARAMS = new ContextKeySet.Builder()
            .optional(LootContextParams.THIS_ENTITY)
            .optional(LootContextParams.LAST_DAMAGE_PLAYER)
            .optional(LootContextParams.DAMAGE_SOURCE)
            .optional(LootContextParams.ATTACKING_ENTITY)
            .optional(LootContextParams.DIRECT_ATTACKING_ENTITY)
            .optional(LootContextParams.ORIGIN)
            .optional(LootContextParams.BLOCK_STATE)
            .optional(LootContextParams.BLOCK_ENTITY)
            .optional(LootContextParams.TOOL)
            .optional(LootContextParams.EXPLOSION_RADIUS)
            .build();
    public static final ContextKeySet BLOCK = new ContextKeySet.Builder()
            .required(LootContextParams.BLOCK_STATE)
            .required(LootContextParams.ORIGIN)
            .required(LootContextParams.TOOL)
            .optional(LootContextParams.THIS_ENTITY)
            .optional(LootContextParams.BLOCK_ENTITY)
            .optional(LootContextParams.EXPLOSION_RADIUS)
            .build();

    private LootContextParamSets() {
    }
}
