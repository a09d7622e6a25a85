/*
 * Result slot that never accepts placed items and refuses pickup while the player's open
 * TieredCraftingMenu reports a failed restriction or an experience block.
 */
package com.zallerio.underworld.crafting.station;

import com.zallerio.underworld.crafting.restriction.RestrictionResult;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class TieredResultSlot extends Slot {

    public TieredResultSlot(TieredResultContainer container, int index, int x, int y) {
        super(container, index, x, y);
    }

    @Override
    public boolean mayPlace(ItemStack stack) { return false; }

    @Override
    public boolean mayPickup(Player player) {
        // When the player's open menu is not a TieredCraftingMenu, nothing is checked and pickup
        // is allowed.
        if (player.containerMenu instanceof TieredCraftingMenu menu) {
            RestrictionResult restriction = menu.getRestrictionResult();
            if (restriction != null && !restriction.isSuccess()) return false;

            if (menu.isExperienceBlocked()) return false;
        }
        return true;
    }

    @Override
    public ItemStack remove(int amount) {
        return super.remove(amount);
    }
}
