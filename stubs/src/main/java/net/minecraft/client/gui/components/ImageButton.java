// Stand-in for Minecraft: net.minecraft.client.gui.components.ImageButton.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class ImageButton extends Button {
    /**
     * Takes no sprite set, unlike Minecraft's ImageButton, which draws the button from one.
     */
    public ImageButton(int x, int y, int width, int height, OnPress onPress) {
        super(x, y, width, height, Component.empty(), onPress);
    }
}
