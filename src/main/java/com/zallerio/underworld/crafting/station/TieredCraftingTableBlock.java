/*
 * Crafting table block bound to one CraftingTier, which sets the stage that every menu it opens
 * checks against. Using it without an item does no work on the client beyond reporting success. On
 * the server it opens a TieredCraftingMenu whose access is tied to this block's level and
 * position, so the menu stops being valid once the block is gone or the player leaves reach.
 */
package com.zallerio.underworld.crafting.station;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class TieredCraftingTableBlock extends Block {

    private final CraftingTier tier;

    public TieredCraftingTableBlock(BlockBehaviour.Properties properties, CraftingTier tier) {
        super(properties);
        this.tier = tier;
    }

    public CraftingTier getTier() {
        return tier;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                                Player player, BlockHitResult hit) {
        // The client reports SUCCESS so the interaction counts as handled there, while the server
        // opens the menu.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        if (player instanceof ServerPlayer serverPlayer) {
            // Inline provider whose title is a translation key for this tier, for example
            // "container.underworld.copper_crafting_table".
            MenuProvider provider = new MenuProvider() {
                @Override
                public Component getDisplayName() {
                    return Component.translatable("container.underworld." + tier.getNameKey() + "_crafting_table");
                }

                @Override
                public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
                    return new TieredCraftingMenu(containerId, inventory, tier,
                            ContainerLevelAccess.create(level, pos));
                }
            };

            serverPlayer.openMenu(provider);
            // Writes a line to standard output each time a menu is opened.
            System.out.println("[Underworld] open crafting table tier=" + tier);
        }

        return InteractionResult.CONSUME;
    }
}
