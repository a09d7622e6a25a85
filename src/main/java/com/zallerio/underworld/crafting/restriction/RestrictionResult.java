/*
 * Immutable outcome of a stage restriction check, built only through the static factories. SUCCESS
 * lets crafting go ahead and both blacklist types forbid it outright. NEED_HIGHER_TIER carries the
 * minimum station tier, and getRequiredTier returns null for every other type.
 */
package com.zallerio.underworld.crafting.restriction;

import com.zallerio.underworld.crafting.station.CraftingTier;

/**
 * 合成限制检查结果
 */
public class RestrictionResult {

    public enum Type {
        SUCCESS,
        BLACKLIST_ITEM,
        BLACKLIST_MOD,
        NEED_HIGHER_TIER
    }

    private final Type type;
    private final CraftingTier requiredTier;

    private RestrictionResult(Type type, CraftingTier requiredTier) {
        this.type = type;
        this.requiredTier = requiredTier;
    }

    public static RestrictionResult success() {
        return new RestrictionResult(Type.SUCCESS, null);
    }

    public static RestrictionResult blacklistItem() {
        return new RestrictionResult(Type.BLACKLIST_ITEM, null);
    }

    public static RestrictionResult blacklistMod() {
        return new RestrictionResult(Type.BLACKLIST_MOD, null);
    }

    public static RestrictionResult needTier(CraftingTier tier) {
        return new RestrictionResult(Type.NEED_HIGHER_TIER, tier);
    }

    public Type getType() {
        return type;
    }

    public CraftingTier getRequiredTier() {
        return requiredTier;
    }

    /**
     * Only SUCCESS counts as passing, so callers treat each of the three other types as a block.
     */
    public boolean isSuccess() {
        return type == Type.SUCCESS;
    }
}
