// Stand-in for NeoForge: net.neoforged.neoforge.common.extensions.IMenuProviderExtension.
package net.neoforged.neoforge.common.extensions;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface IMenuProviderExtension {
    default void writeClientSideData(AbstractContainerMenu menu, RegistryFriendlyByteBuf buffer) {
    }

    default boolean shouldTriggerClientSideContainerClosingOnOpen() {
        return true;
    }
}
