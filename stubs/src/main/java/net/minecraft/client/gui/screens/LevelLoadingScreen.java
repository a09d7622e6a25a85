// Stand-in for Minecraft: net.minecraft.client.gui.screens.LevelLoadingScreen.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class LevelLoadingScreen extends Screen {
    /**
     * Shows no loading progress, unlike Minecraft's loading screen.
     */
    public LevelLoadingScreen() {
        super(Component.empty());
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
