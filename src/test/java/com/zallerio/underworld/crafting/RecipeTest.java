/*
 * Tests recipe matching and filtering. A shaped recipe must match at any offset in the 3×3 grid,
 * but not when mirrored or when an extra item is present. A recipe can hand back a container item.
 * A recipe-JSON event drops listed vanilla recipes, and the server recipe book accepts none. Grid
 * slots are numbered 1 to 9 row by row, with slot 0 as the result.
 */
package com.zallerio.underworld.crafting;

import com.google.gson.JsonObject;
import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.station.TieredCraftingMenu;
import com.zallerio.underworld.registry.ModBlocks;
import com.zallerio.underworld.registry.ModItems;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ModifyRecipeJsonsEvent;
import org.junit.jupiter.api.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.zallerio.underworld.crafting.TimedCraftingTest.*;
import static org.junit.jupiter.api.Assertions.*;

class RecipeTest extends GameTest {
    @Test
    void shapedRecipesMatchAtAnyOffsetButNotMirroredOrWithStrayItems() {
        ServerPlayer player = joinPlayer();
        TieredCraftingMenu menu = openTable(player, ModBlocks.COPPER_CRAFTING_TABLE.get());
        // hatchet "SI" / " I" placed at the grid's lower right
        put(player, menu, 5, new ItemStack(Items.COPPER_INGOT));
        put(player, menu, 6, new ItemStack(Items.STICK));
        put(player, menu, 9, new ItemStack(Items.STICK));
        // Slots 5, 6 and 9 are the right two cells of the middle row plus the bottom-right cell,
        // so the shape is shifted away from the top-left corner yet still matches.
        assertTrue(menu.getSlot(0).getItem().is(ModItems.COPPER_HATCHET.get()));
        // A single stray stick at slot 8 is enough to clear the result.
        put(player, menu, 8, new ItemStack(Items.STICK));
        assertTrue(menu.getSlot(0).getItem().isEmpty());
        // mirrored: "IS" / "I "
        menu.getSlot(9).set(ItemStack.EMPTY);
        menu.getSlot(5).set(new ItemStack(Items.STICK));
        menu.getSlot(6).set(new ItemStack(Items.COPPER_INGOT));
        assertTrue(menu.getSlot(0).getItem().isEmpty());
        player.closeContainer();
    }

    @Test
    void doughGivesFourAndHandsTheBucketBack() {
        ServerPlayer player = joinPlayer();
        TieredCraftingMenu menu = openTable(player, ModBlocks.FLINT_CRAFTING_TABLE.get());
        // Flour goes on the four edge cells around a water bucket in the centre.
        for (int slot : new int[]{2, 4, 6, 8}) put(player, menu, slot, new ItemStack(ModItems.FLOUR.get()));
        put(player, menu, 5, new ItemStack(Items.WATER_BUCKET));
        click(player, menu, 0);
        tick(260);
        assertEquals(4, count(player, ModItems.DOUGH.get()));
        assertEquals(1, count(player, Items.BUCKET));
        // The emptied bucket goes to the inventory rather than staying in the grid.
        assertTrue(menu.getSlot(5).getItem().isEmpty());
        player.closeContainer();
    }

    @Test
    void vanillaRecipesListedAsDisabledAreDroppedAndTheRecipeBookStaysEmpty() {
        Map<Identifier, com.google.gson.JsonElement> jsons = new HashMap<>();
        // Each id maps to an empty object, because only the keys matter for the filtering.
        for (String id : List.of("minecraft:crafting_table", "minecraft:bread", "minecraft:suspicious_stew_from_allium",
                "minecraft:stick", "minecraft:chest")) {
            jsons.put(Identifier.parse(id), new JsonObject());
        }
        NeoForge.EVENT_BUS.post(new ModifyRecipeJsonsEvent(jsons));
        // Crafting table, bread and the allium stew are on the disabled list and are removed;
        // stick and chest survive.
        assertEquals(Set.of(Identifier.parse("minecraft:stick"), Identifier.parse("minecraft:chest")), jsons.keySet());

        ServerPlayer player = joinPlayer();
        ServerRecipeBook book = new ServerRecipeBook();
        RecipeHolder<?> recipe = new RecipeHolder<>(UnderworldRecipeRegistry.getRecipes().get(0).id(),
                UnderworldRecipeRegistry.getRecipes().get(0).recipe());
        // Adding the mod's first registered recipe reports zero recipes added and leaves that
        // recipe out of the book.
        assertEquals(0, book.addRecipes(List.of(recipe), player));
        assertFalse(book.contains(recipe));
    }
}
