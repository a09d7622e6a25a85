/*
 * Tests taming wolves with bones and a tamed wolf's lifespan. Wolves spawn along z 37000 at
 * distinct x, so each interaction reaches a fresh wolf. The player's tamed-wolf count is read from
 * its PLAYER_DATA attachment. Taming is random, so one test counts successes over 300 wolves
 * against a band, then repeats tries until two wolves are tamed to reach the per-player limit.
 */
package com.zallerio.underworld.animal;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.animal.wolf.attachment.WolfAttachments;
import com.zallerio.underworld.animal.wolf.attachment.WolfData;
import com.zallerio.underworld.player.attachment.ModAttachments;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class WolfTest extends GameTest {
    static Wolf wolfAt(int x) {
        Wolf wolf = EntityType.WOLF.create(overworld(), EntitySpawnReason.SPAWN_ITEM_USE);
        wolf.snapTo(x + 0.5, 64, 37000.5);
        overworld().addFreshEntity(wolf);
        return wolf;
    }

    static void kill(Wolf wolf) {
        // Out-of-world damage at Float.MAX_VALUE kills the wolf outright.
        wolf.hurtServer(overworld(), wolf.damageSources().fellOutOfWorld(), Float.MAX_VALUE);
    }

    @Test
    void boneTamesAboutOneWolfInThreeAndAThirdWolfIsRefused() {
        ServerPlayer player = joinPlayer();
        int tamed = 0;
        // 300 tries at about one in three should tame roughly 100, and the band 71 to 129 leaves
        // room for chance.
        for (int i = 0; i < 300; i++) {
            Wolf wolf = wolfAt(37000 + i);
            // A wild wolf is expected at 8 max health, and a tamed one at 20.
            assertEquals(8.0, wolf.getAttributeBaseValue(Attributes.MAX_HEALTH));
            // Two bones are given, so one left over shows that exactly one was spent, whether or
            // not taming worked.
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BONE, 2));
            player.interactOn(wolf, InteractionHand.MAIN_HAND);
            assertEquals(1, player.getMainHandItem().getCount());
            if (wolf.isTame()) {
                tamed++;
                assertTrue(wolf.isOrderedToSit());
                assertEquals(20.0, wolf.getAttributeBaseValue(Attributes.MAX_HEALTH));
                assertEquals(1, player.getData(ModAttachments.PLAYER_DATA).getTamedWolfCount());
                // Killing the tamed wolf brings the count back to 0, keeping the player under the
                // limit for the next try.
                kill(wolf);
                assertEquals(0, player.getData(ModAttachments.PLAYER_DATA).getTamedWolfCount());
            } else {
                assertTrue(wolf.isAngry());
                assertEquals(player, wolf.getTarget());
            }
            wolf.discard();
        }
        assertTrue(tamed > 70 && tamed < 130, "tamed " + tamed);

        // Gives single bones to new wolves until two are tamed, so the number of tries depends on
        // chance.
        for (int i = 0; tamedCount(player) < 2; i++) {
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BONE));
            player.interactOn(wolfAt(37400 + i), InteractionHand.MAIN_HAND);
        }
        Wolf third = wolfAt(37500);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BONE, 5));
        // With two wolves already tamed, the third is refused: it turns angry, one of 5 bones is
        // still spent, and the player gets the refusal message.
        player.interactOn(third, InteractionHand.MAIN_HAND);
        assertFalse(third.isTame());
        assertTrue(third.isAngry());
        assertEquals(4, player.getMainHandItem().getCount());
        assertEquals("You already have 2 wolves and cannot tame another", lastMessage(player));

        Wolf fourth = wolfAt(37501);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STICK));
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.BONE, 5));
        // The refusal also holds for a bone in the off hand while the main hand holds a stick.
        player.interactOn(fourth, InteractionHand.OFF_HAND);
        assertFalse(fourth.isTame());
        assertTrue(fourth.isAngry());
        assertEquals(4, player.getOffhandItem().getCount());
    }

    static int tamedCount(ServerPlayer player) {
        return player.getData(ModAttachments.PLAYER_DATA).getTamedWolfCount();
    }

    @Test
    void anOldWolfDiesAndAGhastTearResetsItsLifespan() {
        ServerPlayer player = joinPlayer();
        Wolf wolf = wolfAt(37600);
        wolf.tame(player);
        assertEquals(20.0, wolf.getAttributeBaseValue(Attributes.MAX_HEALTH));
        // Max health lowered to 2 should be back at 20 within 20 ticks, and the wolf still counts
        // as tamed.
        wolf.getAttribute(Attributes.MAX_HEALTH).setBaseValue(2.0);
        tick(20);
        assertEquals(20.0, wolf.getAttributeBaseValue(Attributes.MAX_HEALTH));
        assertEquals(1, tamedCount(player));

        WolfData data = wolf.getData(WolfAttachments.WOLF_DATA);
        // Forty ticks from the lifespan limit, a ghast tear resets the counter to 0 and is used
        // up.
        data.setActiveLifeTicks(WolfData.MAX_LIFESPAN_TICKS - 40);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.GHAST_TEAR));
        player.interactOn(wolf, InteractionHand.MAIN_HAND);
        assertEquals(0, data.getActiveLifeTicks());
        assertTrue(player.getMainHandItem().isEmpty());

        // Twenty ticks short of the limit: the wolf is alive after 19 ticks, then dies on the 20th
        // with the old-age message and the count back at 0.
        data.setActiveLifeTicks(WolfData.MAX_LIFESPAN_TICKS - 20);
        tick(19);
        assertTrue(wolf.isAlive());
        tick(1);
        assertFalse(wolf.isAlive());
        assertEquals("Your wolf has died of old age", lastMessage(player));
        assertEquals(0, tamedCount(player));
    }
}
