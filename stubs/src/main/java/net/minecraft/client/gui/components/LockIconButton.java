// Stand-in for Minecraft: net.minecraft.client.gui.components.LockIconButton.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class LockIconButton extends Button {
    private boolean locked;

    public LockIconButton(int x, int y, OnPress onPress) {
        // The message is empty here, unlike Minecraft, which gives this button a translated
        // narration label.
        super(x, y, 20, 20, Component.empty(), onPress);
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
