// Stand-in for Minecraft: net.minecraft.client.gui.screens.options.WorldOptionsScreen.
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.layouts.HeaderAndFooterLayout;
import net.minecraft.client.gui.layouts.LayoutSettings;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class WorldOptionsScreen extends Screen {
    private final HeaderAndFooterLayout layout = new HeaderAndFooterLayout(this);
    private final Screen lastScreen;
    private final Level level;
    private final DifficultyButtons difficultyButtons;

    public WorldOptionsScreen(Screen lastScreen, Level level) {
        super(Component.translatable("options.worldOptions.title"));
        this.lastScreen = lastScreen;
        this.level = level;
        this.difficultyButtons = DifficultyButtons.create(net.minecraft.client.Minecraft.getInstance(), level, this);
    }

    @Override
    protected void init() {
        layout.addToHeader(new StringWidget(title, font), LayoutSettings::alignHorizontallyCenter);
        // This spacer has no widgets, so the difficulty and lock buttons never reach the screen.
        layout.addToContents(difficultyButtons.layout());
        layout.addToFooter(Button.builder(CommonComponents.GUI_DONE, button -> onClose()).width(200).build());
        layout.visitWidgets(widget -> addRenderableWidget(widget));
        repositionElements();
    }

    @Override
    protected void repositionElements() {
        difficultyButtons.refresh(this.minecraft);
        // Moves nothing here, since arrangeElements does nothing, whereas Minecraft places each
        // section.
        layout.arrangeElements();
    }

    @Override
    public void onClose() {
        this.minecraft.setScreen(this.lastScreen);
    }
}
