// Stand-in for Minecraft: net.minecraft.world.level.block.GrindstoneBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Has no block-state properties here; in the game the grindstone is face-attached, with face and
 * facing properties.
 */
public class GrindstoneBlock extends Block {
    public GrindstoneBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    // Using the grindstone opens its menu.
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (!level.isClientSide()) {
            player.openMenu(new SimpleMenuProvider((containerId, inventory, p) -> new GrindstoneMenu(containerId, inventory,
                    ContainerLevelAccess.create(level, pos)), Component.translatable("container.grindstone_title")));
        }
        return InteractionResult.SUCCESS;
    }
}
