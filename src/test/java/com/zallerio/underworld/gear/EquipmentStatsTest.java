/*
 * Checks the attack, armour, durability and stack-size values that vanilla and mod items carry
 * with this mod. The attack and armor helpers put an item in a slot, tick once and read the
 * player's final attribute value. That value sums everything equipped, so the armour check counts
 * the helmet and boots set beforehand. Durabilities are read from fresh stacks without equipping
 * them.
 */
package com.zallerio.underworld.gear;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.registry.ModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class EquipmentStatsTest extends GameTest {
    /**
     * Replaces the main-hand item, so each call measures only the held weapon on top of the
     * player's base attack damage.
     */
    static double attack(ServerPlayer player, ItemStack held) {
        player.setItemSlot(EquipmentSlot.MAINHAND, held);
        tick(1);
        return player.getAttributeValue(Attributes.ATTACK_DAMAGE);
    }

    /**
     * Only the chest slot is replaced here; items already worn in other slots still add to the
     * armour value returned.
     */
    static double armor(ServerPlayer player, ItemStack worn) {
        player.setItemSlot(EquipmentSlot.CHEST, worn);
        tick(1);
        return player.getAttributeValue(Attributes.ARMOR);
    }

    @Test
    void vanillaAndModGearCarryTheModsStats() {
        ServerPlayer player = joinPlayer();
        assertEquals(8.0, attack(player, new ItemStack(Items.IRON_SWORD)), 1e-6, "1 + 7, the iron bonus zeroed");
        assertEquals(1.6, player.getAttributeValue(Attributes.ATTACK_SPEED), 1e-6);
        assertEquals(7.0, attack(player, new ItemStack(Items.IRON_AXE)), 1e-6);
        assertEquals(63, new ItemStack(Items.IRON_AXE).getMaxDamage());
        assertEquals(9.0, attack(player, new ItemStack(ModItems.MITHRIL_SWORD.get())), 1e-6);
        assertEquals(11.5, attack(player, new ItemStack(ModItems.MITHRIL_AXE.get())), 1e-6);
        assertEquals(16, new ItemStack(Items.BOW).getMaxDamage());
        assertEquals(128, new ItemStack(Items.TRIDENT).getMaxDamage());

        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.MITHRIL_BOOTS.get()));
        // The expected value is one sum over three worn pieces, so only the total is checked, not
        // each piece's share.
        assertEquals(1.8 + 2.7 + 1.7, armor(player, new ItemStack(Items.IRON_CHESTPLATE)), 1e-6);
        assertEquals(2.0, player.getAttributeValue(Attributes.ARMOR_TOUGHNESS), 1e-6);
        assertEquals(128, new ItemStack(Items.IRON_CHESTPLATE).getMaxDamage());

        // Raising a stack's MAX_STACK_SIZE component to 64 still reports 16.
        ItemStack pearls = new ItemStack(Items.ENDER_PEARL);
        pearls.set(DataComponents.MAX_STACK_SIZE, 64);
        assertEquals(16, pearls.getMaxStackSize(), "a stack's own size is capped too");
    }
}
