// Stand-in for Minecraft: net.minecraft.client.gui.screens.ShareToLanScreen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.GameType;

public class ShareToLanScreen extends Screen {
    private final Screen lastScreen;
    private GameType gameMode = GameType.SURVIVAL;
    private boolean commands;

    public ShareToLanScreen(Screen lastScreen) {
        super(Component.translatable("lanServer.title"));
        this.lastScreen = lastScreen;
    }

    @Override
    protected void init() {
        CycleButton<GameType> gameModeButton = CycleButton.<GameType>builder(type -> Component.literal(type.toString()))
                .withValues(GameType.values())
                .withInitialValue(this.gameMode)
                .create(this.width / 2 - 155, 100, 150, 20, Component.translatable("selectWorld.gameMode"),
                        (button, value) -> this.gameMode = value);
        addRenderableWidget(gameModeButton);
        CycleButton<Boolean> commandsButton = CycleButton.onOffBuilder(this.commands)
                .create(this.width / 2 + 5, 100, 150, 20, Component.translatable("selectWorld.allowCommands"),
                        (button, value) -> this.commands = value);
        addRenderableWidget(commandsButton);
        // Only returns to the previous screen, whereas Minecraft's Start button opens the world to
        // LAN with the chosen mode and commands.
        addRenderableWidget(Button.builder(Component.translatable("lanServer.start"), button -> onClose())
                .bounds(this.width / 2 - 155, this.height - 28, 150, 20).build());
    }

    @Override
    public void onClose() {
        this.minecraft.setScreen(this.lastScreen);
    }
}
