// Stand-in for Minecraft: net.minecraft.client.gui.screens.WinScreen.
package net.minecraft.client.gui.screens;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;
import it.unimi.dsi.fastutil.ints.IntSet;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class WinScreen extends Screen {
    private final boolean poem;
    private final Runnable onFinished;
    private float scroll;
    private List<FormattedCharSequence> lines;
    private List<Component> narratorComponents;
    private IntSet centeredLines;
    private int totalScrollLength;

    public WinScreen(boolean poem, Runnable onFinished) {
        super(Component.translatable("narrator.screen.credits"));
        this.poem = poem;
        this.onFinished = onFinished;
    }

    @Override
    protected void init() {
        // No credits or poem text is loaded here, so lines stays empty and totalScrollLength is 0.
        // The screen then finishes once scroll passes 2 × height + 24, for example 504 when height
        // is 240.
        if (this.lines == null) {
            this.lines = new ArrayList<>();
            this.narratorComponents = new ArrayList<>();
            this.centeredLines = new IntOpenHashSet();
            this.totalScrollLength = this.lines.size() * 12;
        }
    }

    @Override
    public void tick() {
        float limit = this.totalScrollLength + this.height + this.height + 24;
        if (this.scroll > limit) {
            respawn();
        }
    }

    private void respawn() {
        this.onFinished.run();
    }

    @Override
    public void onClose() {
        respawn();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        this.scroll = Math.max(0.0F, this.scroll + partialTick * 0.5F);
        int top = this.height + 100;
        int y = top - (int) this.scroll;
        for (int i = 0; i < this.lines.size(); i++) {
            int lineY = y + i * 12;
            if (lineY > -12 && lineY < this.height) {
                int x = this.centeredLines.contains(i) ? this.width / 2 : this.width / 2 - 128;
                graphics.text(this.font, this.lines.get(i), x, lineY, 0xFFFFFFFF, true);
            }
        }
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }
}
