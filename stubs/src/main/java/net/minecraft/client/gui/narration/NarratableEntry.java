// Stand-in for Minecraft: net.minecraft.client.gui.narration.NarratableEntry.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
    default boolean isActive() {
        return true;
    }
}
