// Stand-in for Minecraft: net.minecraft.network.protocol.game.ClientboundSetCursorItemPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.item.ItemStack;

public record ClientboundSetCursorItemPacket(ItemStack contents) implements Packet<ClientGamePacketListener> {
    public ClientboundSetCursorItemPacket(ItemStack contents) {
        this.contents = contents.copy();
    }
}
