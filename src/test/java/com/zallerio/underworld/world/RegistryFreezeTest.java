/*
 * Inspects the server's registries after they are frozen, checking the mod's replacements and
 * additions. These cover villager trades and the trade sets built on their tags, the enchantment
 * options of trades, and configured and placed features along with the ore placements added to
 * biomes. The assertSame checks prove that each holder resolves to the very object its registry
 * stores under that key. The city test places a one-piece structure start at the same spot in the
 * Underworld and the overworld and compares the blocks that result.
 */
package com.zallerio.underworld.world;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.registry.ModItems;
import com.zallerio.underworld.world.villager_trade.override_villager_trade.OverrideVillagerTrades;
import com.zallerio.underworld.world.worldgen.feature.custom.ModOverworldOrePlacements;
import com.zallerio.underworld.world.worldgen.underworld.UnderworldWorldgenKeys;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.trading.TradeSet;
import net.minecraft.world.item.trading.VillagerTrade;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;
import net.minecraft.world.level.storage.loot.functions.EnchantRandomlyFunction;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class RegistryFreezeTest extends GameTest {
    @Test
    void villagerTradesAreReplacedAtFreeze() {
        RegistryAccess access = server().registryAccess();
        var trades = access.lookupOrThrow(Registries.VILLAGER_TRADE);
        VillagerTrade manure = trades.getValue(OverrideVillagerTrades.FARMER_1_MANURE);
        assertNotNull(manure);
        // The replaced manure trade asks for 10 of the mod's manure item and is tagged
        // farmer/level_1, while the level 2 apple trade is not.
        assertSame(ModItems.MANURE.get(), manure.wants().item());
        assertEquals(10, manure.wants().count());
        TagKey<VillagerTrade> farmer1 = TagKey.create(Registries.VILLAGER_TRADE, Identifier.withDefaultNamespace("farmer/level_1"));
        assertTrue(trades.getOrThrow(OverrideVillagerTrades.FARMER_1_MANURE).is(farmer1));
        assertFalse(trades.getOrThrow(OverrideVillagerTrades.FARMER_2_APPLE).is(farmer1));

        TradeSet set = access.lookupOrThrow(Registries.TRADE_SET)
                .getValue(ResourceKey.create(Registries.TRADE_SET, Identifier.withDefaultNamespace("farmer/level_1")));
        // The farmer level 1 trade set offers 2 trades drawn from the farmer/level_1 tag itself,
        // since unwrapKey of its holder set gives that tag key.
        assertEquals(2, set.amount());
        assertEquals(farmer1, set.trades().unwrapKey().orElseThrow());
        assertTrue(set.trades().stream().map(Holder::value).toList().contains(manure));
        // value() on an unbound holder throws, so walking every trade set proves that all their
        // trade holders were bound.
        for (TradeSet each : access.lookupOrThrow(Registries.TRADE_SET)) {
            each.trades().forEach(trade -> assertNotNull(trade.value()));
        }

        // The enchanted book draws from the enchantment registry's own #tradeable tag.
        var bookFunction = (EnchantRandomlyFunction) trades.getValue(OverrideVillagerTrades.LIBRARIAN_3_ENCHANTED_BOOK)
                .givenItemModifiers().getFirst();
        // The same object, not an equal set: the book's options are the enchantment registry's own
        // named tradeable set.
        assertSame(access.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(EnchantmentTags.TRADEABLE), bookFunction.options().orElseThrow());
        // Every trade's price-doubling enchantments and every enchant-randomly option must resolve
        // to bound enchantments.
        for (VillagerTrade trade : trades) {
            trade.doubleTradePriceEnchantments().ifPresent(enchantments -> enchantments.forEach(e -> assertNotNull(e.value())));
            trade.givenItemModifiers().stream().filter(EnchantRandomlyFunction.class::isInstance)
                    .flatMap(f -> ((EnchantRandomlyFunction) f).options().stream())
                    .forEach(enchantments -> enchantments.forEach(e -> assertNotNull(e.value())));
        }
    }

    /**
     * Flattens the biome's per-step feature lists and keeps only registered keys; a holder without
     * a key yields an empty Optional and drops out.
     */
    private static Set<ResourceKey<?>> featureKeys(Biome biome) {
        return biome.getGenerationSettings().features().stream().flatMap(s -> s.stream())
                .flatMap(h -> h.unwrapKey().stream()).collect(Collectors.toSet());
    }

    @Test
    void featuresBiomesAndOverworldOresAreRegisteredAtFreeze() {
        RegistryAccess access = server().registryAccess();
        assertTrue(access.lookupOrThrow(Registries.CONFIGURED_FEATURE).containsKey(Identifier.parse("underworld:monster_room")));
        assertTrue(access.lookupOrThrow(Registries.PLACED_FEATURE).containsKey(ModOverworldOrePlacements.ORE_MITHRIL_SMALL));
        var biomes = access.lookupOrThrow(Registries.BIOME);
        Set<ResourceKey<?>> plains = featureKeys(biomes.getValue(Biomes.PLAINS));
        // Plains must carry all four silver and mithril ore placements; the set is printed on
        // failure.
        assertTrue(plains.containsAll(List.of(ModOverworldOrePlacements.ORE_SILVER_LARGE, ModOverworldOrePlacements.ORE_SILVER_SMALL,
                ModOverworldOrePlacements.ORE_MITHRIL_LARGE, ModOverworldOrePlacements.ORE_MITHRIL_SMALL)), plains.toString());
        assertFalse(featureKeys(biomes.getValue(Biomes.NETHER_WASTES)).contains(ModOverworldOrePlacements.ORE_SILVER_LARGE));

        // Each link resolves to the entry of the registry it names.
        var configured = access.lookupOrThrow(Registries.CONFIGURED_FEATURE);
        var placed = access.lookupOrThrow(Registries.PLACED_FEATURE);
        // orElseThrow fails on any direct, unkeyed link; assertSame then requires the link's value
        // to be the object the configured registry stores under that key.
        for (PlacedFeature feature : placed) {
            assertSame(configured.getValue(feature.feature().unwrapKey().orElseThrow()), feature.feature().value());
        }
        for (Biome biome : biomes) {
            biome.getGenerationSettings().features().forEach(step -> step.forEach(
                    feature -> assertSame(placed.getValue(feature.unwrapKey().orElseThrow()), feature.value())));
        }
    }

    /**
     * Builds an ancient city start with one anonymous piece covering an 11 by 11 by 11 box from
     * corner, since BoundingBox bounds are inclusive. It places the start in the chunk holding
     * corner, over the level's full height, with a fixed random seed.
     */
    private static void placeCity(ServerLevel level, BlockPos corner) {
        var city = level.registryAccess().lookupOrThrow(Registries.STRUCTURE).getValue(BuiltinStructures.ANCIENT_CITY);
        BoundingBox box = new BoundingBox(corner.getX(), corner.getY(), corner.getZ(), corner.getX() + 10, corner.getY() + 10, corner.getZ() + 10);
        StructureStart start = new StructureStart(city, new ChunkPos(corner), 0, new PiecesContainer(List.of(new StructurePiece(0, box) { })));
        ChunkPos chunk = new ChunkPos(corner);
        start.placeInChunk(level, level.structureManager(), null, RandomSource.create(1), new BoundingBox(chunk.getMinBlockX(),
                level.getMinY(), chunk.getMinBlockZ(), chunk.getMaxBlockX(), level.getMaxY(), chunk.getMaxBlockZ()), chunk);
    }

    private static Block at(ServerLevel level, BlockPos pos) {
        return level.getBlockState(pos).getBlock();
    }

    @Test
    void ancientCityTerrainIsShapedInTheUnderworldOnly() {
        ServerLevel underworld = server().getLevel(UnderworldWorldgenKeys.UNDERWORLD_LEVEL);
        // 11008 = 688 * 16, so corner is the first block of its chunk and the box, 11008 to 11018
        // on X and Z, lies wholly inside that chunk.
        BlockPos corner = new BlockPos(11008, 180, 11008);
        BlockPos stone = corner.offset(2, 5, 2);
        underworld.setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
        placeCity(underworld, corner);
        // In the Underworld the stone inside the box becomes deepslate. The two layers below the
        // box, at y 179 and 178, become cobbled deepslate, and y 177 is deepslate.
        assertSame(Blocks.DEEPSLATE, at(underworld, stone));
        assertSame(Blocks.COBBLED_DEEPSLATE, at(underworld, corner.offset(5, -1, 5)));
        assertSame(Blocks.COBBLED_DEEPSLATE, at(underworld, corner.offset(5, -2, 5)));
        assertSame(Blocks.DEEPSLATE, at(underworld, corner.offset(5, -3, 5)));

        ServerLevel overworld = overworld();
        overworld.setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
        placeCity(overworld, corner);
        // In the overworld the same placement leaves the stone in place and the block under the
        // box as air.
        assertSame(Blocks.STONE, at(overworld, stone));
        assertTrue(overworld.getBlockState(corner.offset(5, -1, 5)).isAir());
    }
}
