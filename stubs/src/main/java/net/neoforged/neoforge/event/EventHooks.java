// Stand-in for NeoForge: net.neoforged.neoforge.event.EventHooks.
package net.neoforged.neoforge.event;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

public class EventHooks {
    // The state to place: the listeners' replacement, or the block already there when cancelled.
    public static BlockState fireFluidPlaceBlockEvent(LevelAccessor level, BlockPos pos, BlockPos liquidPos, BlockState state) {
        BlockEvent.FluidPlaceBlockEvent event = new BlockEvent.FluidPlaceBlockEvent(level, pos, liquidPos, state);
        NeoForge.EVENT_BUS.post(event);
        return event.isCanceled() ? level.getBlockState(pos) : event.getNewState();
    }
}
