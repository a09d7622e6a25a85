// Stand-in for Minecraft: net.minecraft.network.protocol.game.ServerboundPlayerActionPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.Packet;

/**
 * Minecraft's constructor takes the action first, not the position.
 */
public record ServerboundPlayerActionPacket(BlockPos pos, Direction direction, Action action, int sequence)
        implements Packet<ServerGamePacketListener> {
    public enum Action {
        START_DESTROY_BLOCK,
        ABORT_DESTROY_BLOCK,
        STOP_DESTROY_BLOCK,
        DROP_ALL_ITEMS,
        DROP_ITEM,
        RELEASE_USE_ITEM,
        SWAP_ITEM_WITH_OFFHAND
    }
}
