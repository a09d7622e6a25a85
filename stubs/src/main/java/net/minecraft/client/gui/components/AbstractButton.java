// Stand-in for Minecraft: net.minecraft.client.gui.components.AbstractButton.
package net.minecraft.client.gui.components;

import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * Unlike Minecraft, this stub presses on any left click inside the bounds, without checking
 * whether the widget is active or visible, and plays no click sound.
 */
public abstract class AbstractButton extends AbstractWidget {
    public AbstractButton(int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public abstract void onPress();

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        if (event.button() == 0 && isMouseOver(event.x(), event.y())) {
            onPress();
            return true;
        }
        return false;
    }
}
