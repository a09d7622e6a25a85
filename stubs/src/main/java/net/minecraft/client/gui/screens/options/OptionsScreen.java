// Stand-in for Minecraft: net.minecraft.client.gui.screens.options.OptionsScreen.
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class OptionsScreen extends Screen {
    private final Screen lastScreen;
    private final Options options;

    public OptionsScreen(Screen lastScreen, Options options) {
        super(Component.translatable("options.title"));
        this.lastScreen = lastScreen;
        this.options = options;
    }

    @Override
    protected void init() {
        // Only the world options button is added, whereas Minecraft's options screen also lays out
        // the other option buttons.
        if (this.minecraft.level != null) {
            LayoutElement element = createWorldOptionsButtonOrDifficultyButton(this.minecraft.level);
            element.visitWidgets(widget -> addRenderableWidget(widget));
        }
    }

    private LayoutElement createWorldOptionsButtonOrDifficultyButton(Level level) {
        return Button.builder(Component.translatable("options.worldOptions.button"),
                button -> this.minecraft.setScreen(new WorldOptionsScreen(this, level))).width(150).build();
    }

    @Override
    public void onClose() {
        this.minecraft.setScreen(this.lastScreen);
    }
}
