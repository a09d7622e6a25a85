// Stand-in for Minecraft: net.minecraft.client.gui.components.StringWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class StringWidget extends AbstractWidget {
    private final Font font;

    public StringWidget(Component message, Font font) {
        this(0, 0, font.width(message), 9, message, font);
    }

    public StringWidget(int x, int y, int width, int height, Component message, Font font) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public Font getFont() {
        return font;
    }
}
