// Stand-in for Minecraft: net.minecraft.client.gui.screens.Screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen implements Renderable, GuiEventListener {
    protected final Component title;
    public int width;
    public int height;
    protected Minecraft minecraft;
    protected Font font;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();
    private final List<NarratableEntry> narratables = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        this.minecraft = Minecraft.getInstance();
        this.font = minecraft.font;
        clearWidgets();
        init();
    }

    protected void init() {
    }

    protected void repositionElements() {
        clearWidgets();
        init();
    }

    public void tick() {
    }

    public void removed() {
    }

    public void onClose() {
        minecraft.setScreen(null);
    }

    public boolean isPauseScreen() {
        return true;
    }

    public List<? extends GuiEventListener> children() {
        return children;
    }

    protected <T extends GuiEventListener & Renderable & NarratableEntry> T addRenderableWidget(T widget) {
        renderables.add(widget);
        return addWidget(widget);
    }

    protected <T extends Renderable> T addRenderableOnly(T renderable) {
        renderables.add(renderable);
        return renderable;
    }

    protected <T extends GuiEventListener & NarratableEntry> T addWidget(T listener) {
        children.add(listener);
        narratables.add(listener);
        return listener;
    }

    protected void removeWidget(GuiEventListener listener) {
        if (listener instanceof Renderable renderable) {
            renderables.remove(renderable);
        }
        if (listener instanceof NarratableEntry narratable) {
            narratables.remove(narratable);
        }
        children.remove(listener);
    }

    protected void clearWidgets() {
        renderables.clear();
        children.clear();
        narratables.clear();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable renderable : renderables) {
            renderable.extractRenderState(graphics, mouseX, mouseY, partialTick);
        }
    }

    /**
     * Offers the click to each child in order until one accepts, with no hit test and no focus
     * change, whereas Minecraft picks the child under the cursor, focuses it and starts dragging.
     */
    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        for (GuiEventListener child : children) {
            if (child.mouseClicked(event, doubleClick)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Minecraft instead ends dragging and sends the release only to the focused child.
     */
    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        for (GuiEventListener child : children) {
            if (child.mouseReleased(event)) {
                return true;
            }
        }
        return false;
    }
}
