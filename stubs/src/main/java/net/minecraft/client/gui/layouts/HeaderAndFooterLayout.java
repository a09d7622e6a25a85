// Stand-in for Minecraft: net.minecraft.client.gui.layouts.HeaderAndFooterLayout.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.client.gui.screens.Screen;

/**
 * arrangeElements is not overridden, so nothing is positioned, whereas Minecraft's layout puts the
 * header at the top, the footer at the bottom and the contents between.
 */
public class HeaderAndFooterLayout implements Layout {
    private final Screen screen;
    private final List<LayoutElement> header = new ArrayList<>();
    private final List<LayoutElement> contents = new ArrayList<>();
    private final List<LayoutElement> footer = new ArrayList<>();
    private int x;
    private int y;

    public HeaderAndFooterLayout(Screen screen) {
        this.screen = screen;
    }

    public <T extends LayoutElement> T addToHeader(T element) {
        header.add(element);
        return element;
    }

    public <T extends LayoutElement> T addToHeader(T element, Consumer<LayoutSettings> settings) {
        // The settings go to a throwaway object, so alignment is ignored here, unlike Minecraft,
        // which keeps settings for each element.
        settings.accept(LayoutSettings.defaults());
        return addToHeader(element);
    }

    public <T extends LayoutElement> T addToContents(T element) {
        contents.add(element);
        return element;
    }

    public <T extends LayoutElement> T addToContents(T element, Consumer<LayoutSettings> settings) {
        settings.accept(LayoutSettings.defaults());
        return addToContents(element);
    }

    public <T extends LayoutElement> T addToFooter(T element) {
        footer.add(element);
        return element;
    }

    public <T extends LayoutElement> T addToFooter(T element, Consumer<LayoutSettings> settings) {
        settings.accept(LayoutSettings.defaults());
        return addToFooter(element);
    }

    @Override
    public void visitChildren(Consumer<LayoutElement> visitor) {
        header.forEach(visitor);
        contents.forEach(visitor);
        footer.forEach(visitor);
    }

    @Override
    public void setX(int x) {
        this.x = x;
    }

    @Override
    public void setY(int y) {
        this.y = y;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public int getWidth() {
        return screen.width;
    }

    @Override
    public int getHeight() {
        return screen.height;
    }
}
