/*
 * Decides, per dimension, whether a vanilla structure set may generate in a given chunk and
 * whether a structure search may go ahead. The static initializer fills one set-keyed table and
 * one structure-keyed table for the Overworld and another pair for the Underworld.
 * canGenerateStructureSet applies the set rules in a fixed order: stronghold bypass, unkeyed
 * holder, missing or non-intervening rule, disabled, day threshold, then distance from the world
 * origin. canSearchStructures applies the structure rules without the distance test. Separately, a
 * per-thread stack records the level and chunk being generated, so code deeper in the same call
 * can read it back through currentGeneration.
 */
package com.zallerio.underworld.world.worldgen.structure;

import com.zallerio.underworld.world.time.WorldTimeHelper;
import com.zallerio.underworld.world.worldgen.underworld.UnderworldWorldgenKeys;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.BuiltinStructureSets;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public final class StructureGenerationRules {

    /**
     * When true, every denial in canGenerateStructureSet prints its reason, key and chunk to
     * standard output.
     */
    public static boolean DEBUG = false;

    /**
     * A rule with intervene false is ignored even when present. With allowed false it denies
     * outright. minDayExclusive at or below zero and minDistance at or below zero each switch
     * their own check off.
     */
    public record StructureRule(boolean intervene, boolean allowed, long minDayExclusive, double minDistance) {
        /**
         * The squared value lets the distance test skip a square root, so 1000.0 becomes
         * 1,000,000.0.
         */
        public double minDistanceSquared() {
            return minDistance * minDistance;
        }
    }

    /**
     * Overworld tables: set keys for generation checks, structure keys for search checks.
     */
    private static final Map<ResourceKey<StructureSet>, StructureRule> SET_RULES = new HashMap<>();
    private static final Map<ResourceKey<Structure>, StructureRule> STRUCTURE_RULES = new HashMap<>();
    
    /**
     * Underworld tables, chosen when the level's dimension equals UNDERWORLD_LEVEL.
     */
    private static final Map<ResourceKey<StructureSet>, StructureRule> UNDERWORLD_SET_RULES = new HashMap<>();
    private static final Map<ResourceKey<Structure>, StructureRule> UNDERWORLD_STRUCTURE_RULES = new HashMap<>();


    static {
        // 注册官方结构集的自定义规则、生成限制和字典绑定
        registerOverworld(BuiltinStructureSets.VILLAGES, true, true, 32, 1000.0,
                BuiltinStructures.VILLAGE_PLAINS, BuiltinStructures.VILLAGE_DESERT,
                BuiltinStructures.VILLAGE_SAVANNA, BuiltinStructures.VILLAGE_SNOWY,
                BuiltinStructures.VILLAGE_TAIGA);
        registerOverworld(BuiltinStructureSets.DESERT_PYRAMIDS, true, true, 0, 1000.0, BuiltinStructures.DESERT_PYRAMID);
        registerOverworld(BuiltinStructureSets.IGLOOS, true, true, 32, 1000.0, BuiltinStructures.IGLOO);
        registerOverworld(BuiltinStructureSets.JUNGLE_TEMPLES, true, true, 0, 1000.0, BuiltinStructures.JUNGLE_TEMPLE);
        registerOverworld(BuiltinStructureSets.SWAMP_HUTS, true, true, 0, 1000.0, BuiltinStructures.SWAMP_HUT);
        registerOverworld(BuiltinStructureSets.PILLAGER_OUTPOSTS, true, true, 16, 1000.0, BuiltinStructures.PILLAGER_OUTPOST);
        registerOverworld(BuiltinStructureSets.ANCIENT_CITIES, true, false, 0, 1000.0, BuiltinStructures.ANCIENT_CITY);
        // Intervening with day 0 and distance 0.0 means neither limit applies, so only the allowed
        // flag matters.
        registerOverworld(BuiltinStructureSets.OCEAN_MONUMENTS, true, true, 0, 0.0, BuiltinStructures.OCEAN_MONUMENT);
        registerOverworld(BuiltinStructureSets.WOODLAND_MANSIONS, true, true, 0, 1000.0, BuiltinStructures.WOODLAND_MANSION);
        registerOverworld(BuiltinStructureSets.BURIED_TREASURES, true, true, 0, 0.0, BuiltinStructures.BURIED_TREASURE);
        registerOverworld(BuiltinStructureSets.MINESHAFTS, true, true, 0, 0.0, BuiltinStructures.MINESHAFT, BuiltinStructures.MINESHAFT_MESA);
        registerOverworld(BuiltinStructureSets.RUINED_PORTALS, true, true, 32, 1000.0,
                BuiltinStructures.RUINED_PORTAL_STANDARD, BuiltinStructures.RUINED_PORTAL_DESERT,
                BuiltinStructures.RUINED_PORTAL_JUNGLE, BuiltinStructures.RUINED_PORTAL_SWAMP,
                BuiltinStructures.RUINED_PORTAL_MOUNTAIN, BuiltinStructures.RUINED_PORTAL_OCEAN);
        registerOverworld(BuiltinStructureSets.SHIPWRECKS, true, true, 0, 0.0,
                BuiltinStructures.SHIPWRECK, BuiltinStructures.SHIPWRECK_BEACHED);
        registerOverworld(BuiltinStructureSets.OCEAN_RUINS, true, true, 0, 0.0,
                BuiltinStructures.OCEAN_RUIN_COLD, BuiltinStructures.OCEAN_RUIN_WARM);
        // intervene false keeps the entry but makes every check treat it as absent.
        registerOverworld(BuiltinStructureSets.NETHER_COMPLEXES, false, true, 0, 0.0,
                BuiltinStructures.FORTRESS, BuiltinStructures.BASTION_REMNANT);
        registerOverworld(BuiltinStructureSets.NETHER_FOSSILS, false, true, 0, 0.0, BuiltinStructures.NETHER_FOSSIL);
        registerOverworld(BuiltinStructureSets.END_CITIES, false, true, 0, 0.0, BuiltinStructures.END_CITY);
        registerOverworld(BuiltinStructureSets.STRONGHOLDS, false, true, 0, 0.0, BuiltinStructures.STRONGHOLD);
        registerOverworld(BuiltinStructureSets.TRAIL_RUINS, true, false, 0, 0.0, BuiltinStructures.TRAIL_RUINS);
        registerOverworld(BuiltinStructureSets.TRIAL_CHAMBERS, true, false, 0, 0.0, BuiltinStructures.TRIAL_CHAMBERS);
        
        // Here the rule allows the structure but denies it until the day count is above 32, with
        // no distance limit.
        registerUnderworld(BuiltinStructureSets.ANCIENT_CITIES, false, true, 32, 0.0, BuiltinStructures.ANCIENT_CITY);
    }

    /**
     * One rule instance is stored under the set key and under each listed structure key; a
     * repeated key overwrites the earlier rule.
     */
    @SafeVarargs
    private static void registerOverworld(
            ResourceKey<StructureSet> setKey,
            boolean intervene,
            boolean allowed,
            long minDayExclusive,
            double minDistance,
            ResourceKey<Structure>... structureKeys) {
        StructureRule rule = new StructureRule(intervene, allowed, minDayExclusive, minDistance);
        SET_RULES.put(setKey, rule);
        for (ResourceKey<Structure> structureKey : structureKeys) {
            STRUCTURE_RULES.put(structureKey, rule);
        }
    }

    /**
     * Same as registerOverworld but writes into the Underworld tables.
     */
    @SafeVarargs
    private static void registerUnderworld(
            ResourceKey<StructureSet> setKey,
            boolean intervene,
            boolean allowed,
            long minDayExclusive,
            double minDistance,
            ResourceKey<Structure>... structureKeys) {
        StructureRule rule = new StructureRule(intervene, allowed, minDayExclusive, minDistance);
        UNDERWORLD_SET_RULES.put(setKey, rule);
        for (ResourceKey<Structure> structureKey : structureKeys) {
            UNDERWORLD_STRUCTURE_RULES.put(structureKey, rule);
        }
    }

    private StructureGenerationRules() {
    }

    public record GenerationContext(ServerLevel level, ChunkPos chunkPos) { }

    /**
     * Each thread gets its own deque, so nested generation on one thread restores the outer
     * context on pop, and other threads never see it.
     */
    private static final ThreadLocal<Deque<GenerationContext>> CURRENT_GENERATION_STACK = ThreadLocal.withInitial(ArrayDeque::new);

    /**
     * A single shared constant returned by openGeneration so callers can use try-with-resources;
     * close pops whatever entry is on top, not a specific one.
     */
    public enum ContextScope implements AutoCloseable {
        INSTANCE;

        @Override
        public void close() {
            endGeneration();
        }
    }

    /**
     * Must be paired with endGeneration, or with close on the returned scope, on the same thread.
     */
    public static ContextScope openGeneration(ServerLevel level, ChunkPos chunkPos) {
        CURRENT_GENERATION_STACK.get().push(new GenerationContext(level, chunkPos));
        return ContextScope.INSTANCE;
    }

    /**
     * For callers that do not use try-with-resources; they must call endGeneration themselves.
     */
    public static void beginGeneration(ServerLevel level, ChunkPos chunkPos) {
        openGeneration(level, chunkPos);
    }

    public static void endGeneration() {
        Deque<GenerationContext> stack = CURRENT_GENERATION_STACK.get();
        // ArrayDeque.pop throws on an empty deque, so an extra end call is skipped instead of
        // failing.
        if (!stack.isEmpty()) {
            stack.pop();
        }
        // Once empty, the thread's deque is dropped; the next get builds a fresh one through
        // withInitial.
        if (stack.isEmpty()) {
            CURRENT_GENERATION_STACK.remove();
        }
    }

    public static Optional<GenerationContext> currentGeneration() {
        Deque<GenerationContext> stack = CURRENT_GENERATION_STACK.get();
        return stack.isEmpty() ? Optional.empty() : Optional.ofNullable(stack.peek());
    }

    /**
     * The Overworld is matched by reference and the Underworld by equals. A null result tells
     * callers the dimension has no rules and everything passes.
     */
    private static Map<ResourceKey<StructureSet>, StructureRule> getSetRulesForLevel(ServerLevel level) {
        if (level.dimension() == Level.OVERWORLD) {
            return SET_RULES;
        } else if (level.dimension().equals(UnderworldWorldgenKeys.UNDERWORLD_LEVEL)) {
            return UNDERWORLD_SET_RULES;
        }
        return null;
    }

    private static Map<ResourceKey<Structure>, StructureRule> getStructureRulesForLevel(ServerLevel level) {
        if (level.dimension() == Level.OVERWORLD) {
            return STRUCTURE_RULES;
        } else if (level.dimension().equals(UnderworldWorldgenKeys.UNDERWORLD_LEVEL)) {
            return UNDERWORLD_STRUCTURE_RULES;
        }
        return null;
    }

    /**
     * Returns true unless a rule in the level's set table denies the set. The debug messages mark
     * each denial path.
     */
    public static boolean canGenerateStructureSet(ServerLevel level, ChunkPos chunkPos, Holder<StructureSet> structureSet) {
        Map<ResourceKey<StructureSet>, StructureRule> activeSetRules = getSetRulesForLevel(level);
        if (activeSetRules == null) {
            return true;
        }

        // Strongholds pass before any table lookup.
        if (isStrongholdSet(structureSet)) {
            return true;
        }

        Optional<ResourceKey<StructureSet>> keyOpt = structureSet.unwrapKey();
        // A holder with no registry key cannot be looked up, so it passes.
        if (keyOpt.isEmpty()) {
            return true;
        }

        StructureRule rule = activeSetRules.get(keyOpt.get());
        if (rule == null || !rule.intervene()) {
            return true;
        }

        if (!rule.allowed()) {
            if (DEBUG) System.out.println("[Underworld-Worldgen-Debug] Generation DENIED (Disabled in " + level.dimension().identifier() + "): " + keyOpt.get().identifier() + " at " + chunkPos);
            return false;
        }

        // For example, with minDayExclusive 32, day 32 fails (32 <= 32) and day 33 passes.
        if (rule.minDayExclusive() > 0L) {
            long currentDay = WorldTimeHelper.getDay(level);
            if (currentDay <= rule.minDayExclusive()) {
                if (DEBUG) System.out.println("[Underworld-Worldgen-Debug] Generation DENIED (Day " + currentDay + " <= " + rule.minDayExclusive() + "): " + keyOpt.get().identifier() + " at " + chunkPos);
                return false;
            }
        }

        // The distance test runs only for a positive minDistance and compares the chunk's middle
        // block against the squared radius.
        if (rule.minDistance() > 0.0 && !isOutsideSpawnRadius(chunkPos, rule.minDistanceSquared())) {
            if (DEBUG) System.out.println("[Underworld-Worldgen-Debug] Generation DENIED (Too close to origin <= " + rule.minDistance() + "m): " + keyOpt.get().identifier() + " at " + chunkPos);
            return false;
        }

        return true;
    }

    /**
     * Returns true if at least one wanted structure passes; an empty set gives false because
     * anyMatch finds nothing. Only the allowed flag and the day threshold are tested here, not
     * distance.
     */
    public static boolean canSearchStructures(ServerLevel level, HolderSet<Structure> wantedStructures) {
        Map<ResourceKey<Structure>, StructureRule> activeStructureRules = getStructureRulesForLevel(level);
        if (activeStructureRules == null) {
            return true;
        }

        // Any stronghold in the wanted set lets the whole search through.
        if (containsStronghold(wantedStructures)) {
            return true;
        }

        // The day is read once, before the stream, and shared by every element.
        final long currentDay = WorldTimeHelper.getDay(level);
        return wantedStructures.stream().anyMatch(structureHolder -> {
            Optional<ResourceKey<Structure>> keyOpt = structureHolder.unwrapKey();
            if (keyOpt.isEmpty()) {
                return true;
            }

            StructureRule rule = activeStructureRules.get(keyOpt.get());
            if (rule == null || !rule.intervene()) {
                return true;
            }
            if (!rule.allowed()) {
                return false;
            }
            // Same day rule as canGenerateStructureSet: zero or less means no limit, otherwise the
            // day must be strictly greater.
            return rule.minDayExclusive() <= 0L || currentDay > rule.minDayExclusive();
        });
    }

    /**
     * Compares against the STRONGHOLDS set key; an unkeyed holder counts as not a stronghold.
     */
    public static boolean isStrongholdSet(Holder<StructureSet> structureSet) {
        return structureSet.unwrapKey()
                .map(BuiltinStructureSets.STRONGHOLDS::equals)
                .orElse(false);
    }

    private static boolean containsStronghold(HolderSet<Structure> wantedStructures) {
        return wantedStructures.stream().anyMatch(StructureGenerationRules::isStrongholdHolder);
    }

    private static boolean isStrongholdHolder(Holder<Structure> structure) {
        return structure.unwrapKey()
                .map(BuiltinStructures.STRONGHOLD::equals)
                .orElse(false);
    }

    /**
     * Measures from block (0, 0). For a middle block at x 600, z 900: 360,000 + 810,000 =
     * 1,170,000, which exceeds 1,000,000, so the chunk is outside a 1000 radius. A value exactly
     * equal counts as inside.
     */
    private static boolean isOutsideSpawnRadius(ChunkPos chunkPos, double minDistanceSquared) {
        double centerX = chunkPos.getMiddleBlockX();
        double centerZ = chunkPos.getMiddleBlockZ();
        return centerX * centerX + centerZ * centerZ > minDistanceSquared;
    }
}
