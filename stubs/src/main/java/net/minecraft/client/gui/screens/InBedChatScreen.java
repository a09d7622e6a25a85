// Stand-in for Minecraft: net.minecraft.client.gui.screens.InBedChatScreen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class InBedChatScreen extends Screen {
    public InBedChatScreen(String initial, boolean isDraft) {
        super(Component.translatable("chat_screen.title"));
    }

    @Override
    protected void init() {
        // Only closes the screen, whereas Minecraft's button also wakes the player.
        addRenderableWidget(Button.builder(Component.translatable("multiplayer.stopSleeping"), button -> onClose())
                .bounds(this.width / 2 - 100, this.height - 40, 200, 20).build());
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
