/*
 * Maps a server level and a MobCategory to a spawn cap number. getCapacity picks one fixed table
 * by dimension (overworld, the underworld:underworld dimension, nether, end) and sends a null
 * level or any other dimension to the fallback table. Only the overworld table changes at runtime:
 * it asks WorldEventManager for the blood moon flag on every call and doubles the MONSTER cap.
 * MISC maps to -1 in every table.
 */
package com.zallerio.underworld.monster.spawn.cap;

import com.zallerio.underworld.world.event.WorldEventManager;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public final class MobCapManager {

    private MobCapManager() {
    }

    /**
     * No ResourceKey constant is held for this dimension, so getCapacity compares its identifier
     * with equals, unlike the == checks used for the vanilla keys.
     */
    private static final Identifier UNDERWORLD_ID =
            Identifier.fromNamespaceAndPath("underworld", "underworld");

    /**
     * 根据维度和 MobCategory 返回对应容量。
     * level 为 null 时返回通用默认值；MISC 类别返回 -1。
     */
    public static int getCapacity(@Nullable ServerLevel level, MobCategory category) {
        // A null level gets the fallback numbers, which equal the overworld's values outside a
        // blood moon.
        if (level == null) {
            return getDefaultFallback(category);
        }

        ResourceKey<Level> dim = level.dimension();

        if (dim == Level.OVERWORLD) {
            return getOverworldCap(category);
        }
        if (dim.identifier().equals(UNDERWORLD_ID)) {
            return getUnderworldCap(category);
        }
        if (dim == Level.NETHER) {
            return getNetherCap(category);
        }
        if (dim == Level.END) {
            return getEndCap(category);
        }

        // Any dimension not matched above, such as one added by another mod, also uses the
        // fallback.
        return getDefaultFallback(category);
    }

    // -------------------------------------------------------------------------
    // 内部容量计算
    // -------------------------------------------------------------------------

    private static int getOverworldCap(MobCategory category) {
        // Read on each call with no caching, so MONSTER gives 70 normally and 140 once a blood
        // moon is active.
        boolean bloodMoon = WorldEventManager.isBloodMoon();
        // The switch has no default, so a new MobCategory constant will not compile until every
        // table gets a case for it.
        return switch (category) {
            case MONSTER -> bloodMoon ? 140 : 70;
            case CREATURE -> 10;
            case AMBIENT -> 15;
            case AXOLOTLS -> 5;
            case UNDERGROUND_WATER_CREATURE -> 5;
            case WATER_CREATURE -> 5;
            case WATER_AMBIENT -> 20;
            case MISC -> -1; // 无上限
        };
    }

    /**
     * Half the overworld monster cap, 35, and unaffected by the blood moon; only CREATURE, AMBIENT
     * and UNDERGROUND_WATER_CREATURE keep a nonzero passive cap here.
     */
    private static int getUnderworldCap(MobCategory category) {
        return switch (category) {
            case MONSTER -> 35;
            case CREATURE -> 5;
            case AMBIENT -> 10;
            case AXOLOTLS -> 0;
            case UNDERGROUND_WATER_CREATURE -> 5;
            case WATER_CREATURE -> 0;
            case WATER_AMBIENT -> 0;
            case MISC -> -1;
        };
    }

    /**
     * Same values as getEndCap: 70 for MONSTER and 0 for every other category except MISC.
     */
    private static int getNetherCap(MobCategory category) {
        return switch (category) {
            case MONSTER -> 70;
            case CREATURE -> 0;
            case AMBIENT -> 0;
            case AXOLOTLS -> 0;
            case UNDERGROUND_WATER_CREATURE -> 0;
            case WATER_CREATURE -> 0;
            case WATER_AMBIENT -> 0;
            case MISC -> -1;
        };
    }

    private static int getEndCap(MobCategory category) {
        return switch (category) {
            case MONSTER -> 70;
            case CREATURE -> 0;
            case AMBIENT -> 0;
            case AXOLOTLS -> 0;
            case UNDERGROUND_WATER_CREATURE -> 0;
            case WATER_CREATURE -> 0;
            case WATER_AMBIENT -> 0;
            case MISC -> -1;
        };
    }

    private static int getDefaultFallback(MobCategory category) {
        return switch (category) {
            case MONSTER -> 70;
            case CREATURE -> 10;
            case AMBIENT -> 15;
            case AXOLOTLS -> 5;
            case UNDERGROUND_WATER_CREATURE -> 5;
            case WATER_CREATURE -> 5;
            case WATER_AMBIENT -> 20;
            case MISC -> -1;
        };
    }
}
