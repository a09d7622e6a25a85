/*
 * MenuProvider that opens a TieredCraftingMenu for a fixed tier and container access. Unlike the
 * block's inline provider, it gives every tier the same literal title instead of a translation key
 * built from the tier.
 */
package com.zallerio.underworld.crafting.station;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;

public class TieredCraftingMenuProvider implements MenuProvider {

    private final CraftingTier tier;
    private final ContainerLevelAccess access;

    public TieredCraftingMenuProvider(CraftingTier tier, ContainerLevelAccess access) {
        this.tier = tier;
        this.access = access;
    }

    @Override
    public Component getDisplayName() {
        return Component.literal("Tiered Crafting Table");
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
        // A new menu is created on every call, and the access passed in decides what its
        // stillValid checks.
        return new TieredCraftingMenu(id, inventory, tier, access);
    }
}
