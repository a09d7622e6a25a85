/*
 * Turns a right-click on the enhancement table into an open enhancement menu on the server. The
 * client only reports success. The server builds a menu provider whose menu holds a level access
 * for this level and position. A player that is not a server player gets no menu, but the use is
 * still consumed.
 */
package com.zallerio.underworld.enhancement.block;

import com.zallerio.underworld.enhancement.menu.EnhancementTableMenu;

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

/**
 * Opens the enhancement menu, bound to this block's position so the menu closes when the player
 * walks away or the table is broken.
 */
public class EnhancementTableBlock extends Block {

    public EnhancementTableBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                                Player player, BlockHitResult hit) {
        // On the client SUCCESS is returned without opening anything, because the menu itself
        // comes from the server.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.openMenu(new MenuProvider() {
                @Override
                public Component getDisplayName() {
                    // Translation key for the title of the menu screen, resolved through the
                    // language files.
                    return Component.translatable("container.underworld.enhancement_table");
                }

                @Override
                public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
                    // A new menu is built each time the screen opens, and the captured level and
                    // pos tie it to this particular table.
                    return new EnhancementTableMenu(containerId, inventory, ContainerLevelAccess.create(level, pos));
                }
            });
        }

        return InteractionResult.CONSUME;
    }
}
