/*
 * Checks two villager and ancient city rules in a running server. Villagers created for a
 * structure are refused when added to the overworld, while bred ones are accepted. For the chest
 * rule, a structure start with one hand-made piece is registered in the Underworld, and loot
 * chests are set inside and outside that piece's bounds. The player opens each chest with an empty
 * hand. Only the chest inside summons a revenant that targets the player and never despawns, with
 * a message, and only on the first opening.
 */
package com.zallerio.underworld.world;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.monster.custom.entity.RevenantEntity;
import com.zallerio.underworld.world.worldgen.underworld.UnderworldWorldgenKeys;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class VillageTest extends GameTest {
    @Test
    void villagersPlacedByAVillageAreRefused() {
        ServerLevel level = overworld();
        Villager village = EntityType.VILLAGER.create(level, EntitySpawnReason.STRUCTURE);
        village.setPos(9000.5, 64, 9000.5);
        assertFalse(level.addFreshEntity(village));
        Villager bred = EntityType.VILLAGER.create(level, EntitySpawnReason.BREEDING);
        bred.setPos(9000.5, 64, 9000.5);
        assertTrue(level.addFreshEntity(bred));
        // Removes the accepted villager so it does not stay in the level.
        bred.discard();
    }

    /**
     * Places a chest on deepslate and gives it the ancient city loot table with seed 1, so it
     * holds unrolled loot until it is opened.
     */
    private static ChestBlockEntity chest(ServerLevel level, BlockPos pos) {
        level.setBlock(pos.below(), Blocks.DEEPSLATE.defaultBlockState(), 3);
        level.setBlock(pos, Blocks.CHEST.defaultBlockState(), 3);
        ChestBlockEntity chest = (ChestBlockEntity) level.getBlockEntity(pos);
        chest.setLootTable(BuiltInLootTables.ANCIENT_CITY, 1L);
        return chest;
    }

    private static void open(ServerPlayer player, BlockPos pos) {
        player.gameMode.useItemOn(player, player.level(), ItemStack.EMPTY, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    private static List<Entity> revenants(ServerLevel level) {
        List<Entity> out = new java.util.ArrayList<>();
        level.getAllEntities().forEach(e -> { if (e instanceof RevenantEntity) out.add(e); });
        return out;
    }

    @Test
    void openingAnAncientCityChestSummonsARevenant() {
        ServerLevel underworld = server().getLevel(UnderworldWorldgenKeys.UNDERWORLD_LEVEL);
        ServerPlayer player = joinPlayer();
        BlockPos inCity = new BlockPos(9000, 180, 9000);
        BlockPos besideCity = inCity.offset(30, 0, 0);
        player.teleport(new TeleportTransition(underworld, Vec3.atBottomCenterOf(inCity.north(2)), Vec3.ZERO, 0, 0, TeleportTransition.DO_NOTHING));
        var city = underworld.registryAccess().lookupOrThrow(Registries.STRUCTURE).getValue(BuiltinStructures.ANCIENT_CITY);
        // The piece spans 8990 to 9010 on X and Z and 170 to 190 in height. inCity at 9000, 180,
        // 9000 is inside it, and besideCity at X 9030 is outside.
        StructurePiece piece = new StructurePiece(0, new BoundingBox(8990, 170, 8990, 9010, 190, 9010)) { };
        // Registering the start lets structure lookups near inCity find the city; ChunkPos(inCity)
        // is chunk 562, 562, as 9000 >> 4 = 562.
        underworld.structureManager().addStart(new StructureStart(city, new ChunkPos(inCity), 0, new PiecesContainer(List.of(piece))));
        int before = revenants(underworld).size();

        ChestBlockEntity outside = chest(underworld, besideCity);
        open(player, besideCity);
        assertEquals(before, revenants(underworld).size(), "a chest outside the city's pieces");
        assertNotNull(outside.getLootTable());

        ChestBlockEntity chest = chest(underworld, inCity);
        open(player, inCity);
        // Opening the city chest rolls its loot, which clears the loot table.
        assertNull(chest.getLootTable());
        List<Entity> guards = revenants(underworld);
        assertEquals(before + 1, guards.size());
        // The count rose by exactly one; the last revenant found is taken as the new one and must
        // target the player and never despawn.
        RevenantEntity guard = (RevenantEntity) guards.get(guards.size() - 1);
        assertSame(player, guard.getTarget());
        assertTrue(guard.isPersistenceRequired());
        assertEquals(player.getName().getString() + " has disturbed an ancient chest. Something awakens...", lastMessage(player));

        // A second opening of the same chest must not add another revenant.
        open(player, inCity);
        assertEquals(before + 1, revenants(underworld).size(), "each chest once");
    }
}
