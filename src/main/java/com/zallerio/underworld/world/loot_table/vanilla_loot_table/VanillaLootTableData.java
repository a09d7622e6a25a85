/*
 * Rebuilds a fixed set of loot tables in code and writes them into a caller-supplied
 * identifier-to-table map, and answers whether an identifier names one of the listed tables.
 * populate first works out a registry lookup from the serialization ops it receives. It then runs
 * every base sub-provider, the mod table generator and the override step, in that order, against
 * one shared builder map, and finally builds each collected table into the caller's map. isManaged
 * reads only the static key set and never looks at what populate produced.
 */
package com.zallerio.underworld.world.loot_table.vanilla_loot_table;

import com.google.gson.JsonElement;
import com.mojang.serialization.DynamicOps;
import com.zallerio.underworld.world.loot_table.mod_loot_table.UnderworldModLootData;
import com.zallerio.underworld.world.loot_table.override_loot_table.UnderworldLootTableOverrides;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Stream;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderOwner;
import net.minecraft.core.Registry;
import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

/**
 * Holds only static state and static methods; the key set and the factory list are both built
 * once, when the class initialises.
 */
public final class VanillaLootTableData {
    /**
     * Set.of rejects duplicates, and each orElseThrow throws if a block or entity has no loot
     * table. Either failure happens during class initialisation, so a repeated or table-less entry
     * here makes the whole class unusable.
     */
    private static final Set<ResourceKey<LootTable>> MANAGED_TABLES = Set.of(
            BuiltInLootTables.ABANDONED_MINESHAFT,
            BuiltInLootTables.ANCIENT_CITY,
            BuiltInLootTables.ANCIENT_CITY_ICE_BOX,
            BuiltInLootTables.BASTION_BRIDGE,
            BuiltInLootTables.BASTION_HOGLIN_STABLE,
            BuiltInLootTables.BASTION_OTHER,
            BuiltInLootTables.BASTION_TREASURE,
            BuiltInLootTables.BURIED_TREASURE,
            BuiltInLootTables.DESERT_PYRAMID,
            BuiltInLootTables.END_CITY_TREASURE,
            BuiltInLootTables.IGLOO_CHEST,
            BuiltInLootTables.JUNGLE_TEMPLE,
            BuiltInLootTables.JUNGLE_TEMPLE_DISPENSER,
            BuiltInLootTables.NETHER_BRIDGE,
            BuiltInLootTables.PILLAGER_OUTPOST,
            BuiltInLootTables.RUINED_PORTAL,
            BuiltInLootTables.SHIPWRECK_MAP,
            BuiltInLootTables.SHIPWRECK_SUPPLY,
            BuiltInLootTables.SHIPWRECK_TREASURE,
            BuiltInLootTables.SIMPLE_DUNGEON,
            BuiltInLootTables.SPAWN_BONUS_CHEST,
            BuiltInLootTables.STRONGHOLD_CORRIDOR,
            BuiltInLootTables.STRONGHOLD_CROSSING,
            BuiltInLootTables.STRONGHOLD_LIBRARY,
            BuiltInLootTables.UNDERWATER_RUIN_BIG,
            BuiltInLootTables.UNDERWATER_RUIN_SMALL,
            BuiltInLootTables.WOODLAND_MANSION,
            BuiltInLootTables.TRIAL_CHAMBERS_REWARD,
            BuiltInLootTables.TRIAL_CHAMBERS_REWARD_COMMON,
            BuiltInLootTables.TRIAL_CHAMBERS_REWARD_RARE,
            BuiltInLootTables.TRIAL_CHAMBERS_REWARD_UNIQUE,
            BuiltInLootTables.TRIAL_CHAMBERS_REWARD_OMINOUS,
            BuiltInLootTables.TRIAL_CHAMBERS_REWARD_OMINOUS_COMMON,
            BuiltInLootTables.TRIAL_CHAMBERS_REWARD_OMINOUS_RARE,
            BuiltInLootTables.TRIAL_CHAMBERS_REWARD_OMINOUS_UNIQUE,
            BuiltInLootTables.TRIAL_CHAMBERS_CORRIDOR,
            BuiltInLootTables.TRIAL_CHAMBERS_CORRIDOR_DISPENSER,
            BuiltInLootTables.TRIAL_CHAMBERS_WATER_DISPENSER,
            BuiltInLootTables.TRIAL_CHAMBERS_CHAMBER_DISPENSER,
            BuiltInLootTables.TRIAL_CHAMBERS_CORRIDOR_POT,
            BuiltInLootTables.TRIAL_CHAMBERS_SUPPLY,
            BuiltInLootTables.TRIAL_CHAMBERS_ENTRANCE,
            BuiltInLootTables.TRIAL_CHAMBERS_INTERSECTION,
            BuiltInLootTables.TRIAL_CHAMBERS_INTERSECTION_BARREL,
            BuiltInLootTables.EQUIPMENT_TRIAL_CHAMBER,
            BuiltInLootTables.EQUIPMENT_TRIAL_CHAMBER_MELEE,
            BuiltInLootTables.EQUIPMENT_TRIAL_CHAMBER_RANGED,
            BuiltInLootTables.DESERT_WELL_ARCHAEOLOGY,
            BuiltInLootTables.DESERT_PYRAMID_ARCHAEOLOGY,
            BuiltInLootTables.TRAIL_RUINS_ARCHAEOLOGY_COMMON,
            BuiltInLootTables.TRAIL_RUINS_ARCHAEOLOGY_RARE,
            BuiltInLootTables.OCEAN_RUIN_WARM_ARCHAEOLOGY,
            BuiltInLootTables.OCEAN_RUIN_COLD_ARCHAEOLOGY,
            BuiltInLootTables.FISHING,
            BuiltInLootTables.FISHING_FISH,
            BuiltInLootTables.FISHING_JUNK,
            BuiltInLootTables.FISHING_TREASURE,
            BuiltInLootTables.PIGLIN_BARTERING,
            BuiltInLootTables.SHEAR_SHEEP,
            BuiltInLootTables.CHARGED_CREEPER,
            BuiltInLootTables.ARMADILLO_BRUSH,
            BuiltInLootTables.HARVEST_BEEHIVE,
            BuiltInLootTables.HARVEST_CAVE_VINE,
            BuiltInLootTables.HARVEST_SWEET_BERRY_BUSH,
            BuiltInLootTables.CARVE_PUMPKIN,
            BuiltInLootTables.CAT_MORNING_GIFT,
            BuiltInLootTables.ARMORER_GIFT,
            BuiltInLootTables.TOOLSMITH_GIFT,
            BuiltInLootTables.WEAPONSMITH_GIFT,
            BuiltInLootTables.BUTCHER_GIFT,
            BuiltInLootTables.CARTOGRAPHER_GIFT,
            Blocks.GRAVEL.getLootTable().orElseThrow(),
            Blocks.DEAD_BUSH.getLootTable().orElseThrow(),
            Blocks.COAL_ORE.getLootTable().orElseThrow(),
            Blocks.DEEPSLATE_COAL_ORE.getLootTable().orElseThrow(),
            Blocks.COPPER_ORE.getLootTable().orElseThrow(),
            Blocks.DEEPSLATE_COPPER_ORE.getLootTable().orElseThrow(),
            Blocks.IRON_ORE.getLootTable().orElseThrow(),
            Blocks.DEEPSLATE_IRON_ORE.getLootTable().orElseThrow(),
            Blocks.GOLD_ORE.getLootTable().orElseThrow(),
            Blocks.DEEPSLATE_GOLD_ORE.getLootTable().orElseThrow(),
            Blocks.REDSTONE_ORE.getLootTable().orElseThrow(),
            Blocks.DEEPSLATE_REDSTONE_ORE.getLootTable().orElseThrow(),
            Blocks.LAPIS_ORE.getLootTable().orElseThrow(),
            Blocks.DEEPSLATE_LAPIS_ORE.getLootTable().orElseThrow(),
            Blocks.DIAMOND_ORE.getLootTable().orElseThrow(),
            Blocks.DEEPSLATE_DIAMOND_ORE.getLootTable().orElseThrow(),
            Blocks.EMERALD_ORE.getLootTable().orElseThrow(),
            Blocks.DEEPSLATE_EMERALD_ORE.getLootTable().orElseThrow(),
            Blocks.NETHER_GOLD_ORE.getLootTable().orElseThrow(),
            Blocks.NETHER_QUARTZ_ORE.getLootTable().orElseThrow(),
            Blocks.SWEET_BERRY_BUSH.getLootTable().orElseThrow(),
            Blocks.WHEAT.getLootTable().orElseThrow(),
            Blocks.CARROTS.getLootTable().orElseThrow(),
            Blocks.POTATOES.getLootTable().orElseThrow(),
            Blocks.BEETROOTS.getLootTable().orElseThrow(),
            Blocks.SHORT_GRASS.getLootTable().orElseThrow(),
            Blocks.TALL_GRASS.getLootTable().orElseThrow(),
            Blocks.OAK_LEAVES.getLootTable().orElseThrow(),
            Blocks.SPRUCE_LEAVES.getLootTable().orElseThrow(),
            Blocks.BIRCH_LEAVES.getLootTable().orElseThrow(),
            Blocks.JUNGLE_LEAVES.getLootTable().orElseThrow(),
            Blocks.ACACIA_LEAVES.getLootTable().orElseThrow(),
            Blocks.DARK_OAK_LEAVES.getLootTable().orElseThrow(),
            Blocks.PALE_OAK_LEAVES.getLootTable().orElseThrow(),
            Blocks.CHERRY_LEAVES.getLootTable().orElseThrow(),
            Blocks.AZALEA_LEAVES.getLootTable().orElseThrow(),
            Blocks.FLOWERING_AZALEA_LEAVES.getLootTable().orElseThrow(),
            Blocks.MANGROVE_LEAVES.getLootTable().orElseThrow(),
            EntityType.COW.getDefaultLootTable().orElseThrow(),
            EntityType.SHEEP.getDefaultLootTable().orElseThrow(),
            EntityType.PIG.getDefaultLootTable().orElseThrow(),
            EntityType.CHICKEN.getDefaultLootTable().orElseThrow(),
            EntityType.RABBIT.getDefaultLootTable().orElseThrow(),
            EntityType.MOOSHROOM.getDefaultLootTable().orElseThrow(),
            EntityType.GOAT.getDefaultLootTable().orElseThrow(),
            EntityType.ZOMBIE.getDefaultLootTable().orElseThrow(),
            EntityType.HUSK.getDefaultLootTable().orElseThrow(),
            EntityType.ZOMBIE_VILLAGER.getDefaultLootTable().orElseThrow(),
            EntityType.DROWNED.getDefaultLootTable().orElseThrow(),
            EntityType.IRON_GOLEM.getDefaultLootTable().orElseThrow(),
            EntityType.COPPER_GOLEM.getDefaultLootTable().orElseThrow()
    );

    /**
     * Each factory builds a fresh sub-provider on every populate call, bound to the registries
     * resolved for that call. List order is the order in which their tables reach the shared
     * builder map.
     */
    private static final List<Function<HolderLookup.Provider, LootTableSubProvider>> BASE_SUB_PROVIDERS = List.of(
            VanillaArchaeologyLootData::new,
            VanillaBlockInteractLootData::new,
            VanillaBlockLootData::new,
            VanillaChargedCreeperExplosionLootData::new,
            VanillaChestLootData::new,
            VanillaEntityInteractLootData::new,
            VanillaEntityLootData::new,
            VanillaEquipmentLootData::new,
            VanillaFishingLootData::new,
            VanillaGiftLootData::new,
            VanillaPiglinBarterLootData::new,
            VanillaShearingLootData::new
    );

    /**
     * Accepts either a plain table identifier or a resource-file style identifier. Each key in the
     * set is scanned until one matches.
     */
    public static boolean isManaged(final Identifier id) {
        return MANAGED_TABLES.stream().anyMatch(key -> {
            final Identifier tableId = key.identifier();
            // Exact match: the id names the table directly, as a key's own identifier does.
            if (tableId.equals(id)) return true;
            final String path = id.getPath();
            // Any other id can only match if it is in file form, with the path starting
            // "loot_table/" and ending ".json".
            if (!path.startsWith("loot_table/") || !path.endsWith(".json")) return false;
            // Strips the prefix and suffix. For a path "loot_table/chests/x.json", the
            // 11-character prefix and 5-character suffix go, leaving "chests/x".
            final String trimmedPath = path.substring("loot_table/".length(), path.length() - ".json".length());
            // The namespace must also agree, so a same-path file from another namespace is not
            // treated as managed.
            return tableId.getNamespace().equals(id.getNamespace()) && tableId.getPath().equals(trimmedPath);
        });
    }

    /**
     * Adds or replaces entries in lootTables for every table the sub-providers emit. If no
     * registry lookup can be obtained from ops, it returns without touching the map.
     */
    public static void populate(final DynamicOps<JsonElement> ops, final Map<Identifier, Optional<LootTable>> lootTables) {
        HolderLookup.Provider registries = null;
        // Ops that are already a lookup provider are used as is.
        if (ops instanceof final HolderLookup.Provider provider) registries = provider;
        else if (ops instanceof final RegistryOps<?> registryOps) {
            // RegistryOps wrapping an adapter already carries a full provider, which is unwrapped
            // directly.
            if (registryOps.lookupProvider instanceof final RegistryOps.HolderLookupAdapter adapter) {
                registries = adapter.lookupProvider;
            } else {
                // Otherwise the RegistryOps' own lookup is adapted. A registry is only returned
                // when its owner is itself a RegistryLookup, and anything else comes back empty.
                registries = new HolderLookup.Provider() {
                    @Override
                    public <T> Optional<HolderLookup.RegistryLookup<T>> lookup(final ResourceKey<? extends Registry<? extends T>> key) {
                        return registryOps.lookupProvider.lookup(key).flatMap(info -> {
                            final HolderOwner owner = info.owner();
                            if (owner instanceof final HolderLookup.RegistryLookup<?> lookup) {
                                // The cast cannot be checked at runtime because of erasure. It
                                // relies on the owner found under key belonging to a registry of
                                // T.
                                @SuppressWarnings("unchecked") final HolderLookup.RegistryLookup<T> casted = (HolderLookup.RegistryLookup<T>) lookup;
                                return Optional.of(casted);
                            }
                            return Optional.empty();
                        });
                    }

                    @Override
                    public Stream<ResourceKey<? extends Registry<?>>> listRegistryKeys() {
                        // This adapter cannot enumerate registries, so listing calls yield
                        // nothing; only direct lookup by key works through it.
                        return Stream.empty();
                    }

                    @Override
                    public Stream<HolderLookup.RegistryLookup<?>> listRegistries() {
                        return Stream.empty();
                    }
                };
            }
        }
        // Ops of any other kind leave no way to resolve registries, so nothing is generated.
        if (registries == null) return;
        // One shared map for every stage: a put for a key already present replaces the earlier
        // builder.
        final Map<ResourceKey<LootTable>, LootTable.Builder> builders = new HashMap<>();
        final BiConsumer<ResourceKey<LootTable>, LootTable.Builder> collector = builders::put;
        for (final Function<HolderLookup.Provider, LootTableSubProvider> factory : BASE_SUB_PROVIDERS)
            factory.apply(registries).generate(collector);
        // Runs after all base providers, so a mod table using the same key as a base table
        // replaces it.
        UnderworldModLootData.generateModTables(registries, collector);
        // Runs last, so an override emitted for any key replaces whatever the base or mod stages
        // put there.
        UnderworldLootTableOverrides.applyOverrides(registries, collector);
        // Only the final builder kept for each key is built; builders that were replaced are
        // discarded unbuilt.
        builders.forEach((key, builder) -> {
            // Every table is declared against the all-parameters set rather than a
            // context-specific one, whichever stage produced it.
            final LootTable table = builder.setParamSet(LootContextParamSets.ALL_PARAMS).build();
            // Replaces any table the caller already had under the same identifier. Entries whose
            // identifiers nothing here emits are left as they were.
            lootTables.put(key.identifier(), Optional.of(table));
        });
    }
}
