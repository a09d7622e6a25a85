// Stand-in for Minecraft: net.minecraft.core.component.DataComponentInitializers.
package net.minecraft.core.component;

public class DataComponentInitializers {
    @FunctionalInterface
    public interface Initializer<T> {
        void run(DataComponentMap.Builder components, net.minecraft.core.HolderLookup.Provider context, net.minecraft.resources.ResourceKey<T> key);
    }
}
