/*
 * Tests the server-side metabolism of a joined player: the drain of protein, plant nutrition and
 * insulin on each tick, the nutrition and insulin statuses worked out from them, the effects that
 * follow each status, and what eating adds. Both tests write values straight into the
 * MetabolismData held in the player's attachment and then run the server with tick, so each
 * expected number is the value set minus one per tick that passed. Eating goes through eat, which
 * drives real item use and returns the ticks it took so that drain can be subtracted.
 */
package com.zallerio.underworld.player;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.effect.ModEffects;
import com.zallerio.underworld.player.attachment.ModAttachments;
import com.zallerio.underworld.player.attachment.UnderworldPlayerAttachment;
import com.zallerio.underworld.player.experience.UnderworldExperienceHelper;
import com.zallerio.underworld.player.metabolism.InsulinStatus;
import com.zallerio.underworld.player.metabolism.MetabolismData;
import com.zallerio.underworld.player.metabolism.NutritionStatus;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class MetabolismTest extends GameTest {

    @Test
    void serverTickLowersNutrientsAndSetsStatusesAndEffects() {
        ServerPlayer player = joinPlayer();
        UnderworldPlayerAttachment data = player.getData(ModAttachments.PLAYER_DATA);
        MetabolismData m = data.getMetabolismData();
        m.setProtein(21602);
        m.setPlantNutrition(72002);
        m.setInsulin(120001);
        // One tick lowers each value by exactly one; at protein 21601, plant nutrition 72001 and
        // insulin 120000 the test expects malnutrition and insulin resistance, each with its
        // matching effect.
        tick(1);
        assertEquals(21601, m.getProtein());
        assertEquals(72001, m.getPlantNutrition());
        assertEquals(120000, m.getInsulin());
        assertEquals(NutritionStatus.MALNUTRITION, data.getNutritionStatus());
        assertEquals(InsulinStatus.INSULIN_RESISTANCE, data.getInsulinStatus());
        assertTrue(player.hasEffect(ModEffects.MALNUTRITION));
        assertTrue(player.hasEffect(ModEffects.INSULIN_RESISTANCE));

        // The second tick takes the values to 21600, 72000 and 119999; that step must raise
        // nutrition to severe malnutrition, return insulin to normal, and swap or clear the
        // effects in the same tick.
        tick(1);
        assertEquals(NutritionStatus.SEVERE_MALNUTRITION, data.getNutritionStatus());
        assertEquals(InsulinStatus.NORMAL, data.getInsulinStatus());
        assertTrue(player.hasEffect(ModEffects.SEVERE_MALNUTRITION));
        assertFalse(player.hasEffect(ModEffects.MALNUTRITION));
        assertFalse(player.hasEffect(ModEffects.INSULIN_RESISTANCE));

        // Protein 72002 and plant nutrition 100000 must read as normal nutrition again, while
        // insulin 180001, which is 180000 after the tick, must read as diabetes.
        m.setProtein(72002);
        m.setPlantNutrition(100000);
        m.setInsulin(180001);
        tick(1);
        assertEquals(NutritionStatus.NORMAL, data.getNutritionStatus());
        assertEquals(InsulinStatus.DIABETES, data.getInsulinStatus());
        assertFalse(player.hasEffect(ModEffects.SEVERE_MALNUTRITION));
        assertTrue(player.hasEffect(ModEffects.DIABETES));
    }

    @Test
    void eatingAddsFoodAndNutrientsAndSugarIsPenalised() {
        ServerPlayer player = joinPlayer();
        UnderworldExperienceHelper.addLevels(player, 70);
        player.getFoodData().setFoodLevel(10);
        // Protein is never set in this test, so the protein check below expects a joined player to
        // start at 216000 with no drain before eating begins.
        MetabolismData m = player.getData(ModAttachments.PLAYER_DATA).getMetabolismData();
        m.setPlantNutrition(100000);
        m.setInsulin(100000);
        // An apple adds 2 food, 8000 plant nutrition and 4800 insulin; each tick spent eating
        // drains one unit from every value, hence the minus ticks in each check.
        int ticks = eat(player, Items.APPLE);
        assertEquals(12, player.getFoodData().getFoodLevel());
        assertEquals(100000 + 8000 - ticks, m.getPlantNutrition());
        assertEquals(100000 + 4800 - ticks, m.getInsulin());
        assertEquals(216000 - ticks, m.getProtein());
        assertFalse(player.hasEffect(MobEffects.NAUSEA));

        m.setInsulin(150000);
        tick(1);
        // At insulin 150000 sweet berries give nausea for 600 ticks, allowing a difference of one,
        // and no weakness; at 200000 the same food gives longer nausea plus weakness.
        eat(player, Items.SWEET_BERRIES);
        assertEquals(600, player.getEffect(MobEffects.NAUSEA).getDuration(), 1);
        assertFalse(player.hasEffect(MobEffects.WEAKNESS));

        m.setInsulin(200000);
        tick(1);
        eat(player, Items.SWEET_BERRIES);
        assertTrue(player.getEffect(MobEffects.NAUSEA).getDuration() > 1100);
        assertTrue(player.getEffect(MobEffects.WEAKNESS).getDuration() > 3500);

        m.setProtein(100000);
        // Cooked beef adds 64000 protein, again less one per eating tick.
        int ticks2 = eat(player, Items.COOKED_BEEF);
        assertEquals(100000 + 64000 - ticks2, m.getProtein());
    }

    // Eats as the game does (use, then the use ticks run out); returns the ticks it took.
    static int eat(ServerPlayer player, Item food) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(food));
        player.gameMode.useItem(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND);
        assertTrue(player.isUsingItem(), "started eating");
        int ticks = 0;
        // The 100-tick cap ends the loop if use never stops, and the empty-hand check below then
        // fails.
        while (player.isUsingItem() && ticks < 100) {
            tick(1);
            ticks++;
        }
        assertTrue(player.getMainHandItem().isEmpty(), "eaten");
        return ticks;
    }
}
