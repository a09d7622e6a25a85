// Stand-in for Minecraft: net.minecraft.client.gui.screens.options.DifficultyButtons.
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.LockIconButton;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.client.gui.layouts.SpacerElement;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;

public record DifficultyButtons(LayoutElement layout, CycleButton<Difficulty> difficultyButton, LockIconButton lockButton) {
    public static DifficultyButtons create(Minecraft minecraft, Level level, Screen screen) {
        CycleButton<Difficulty> difficultyButton = CycleButton.<Difficulty>builder(difficulty -> Component.literal(difficulty.getKey()))
                .withValues(Difficulty.values())
                .withInitialValue(level.getDifficulty())
                .create(0, 0, 130, 20, Component.translatable("options.difficulty"));
        LockIconButton lockButton = new LockIconButton(0, 0, button -> { });
        // The layout is an empty spacer, so visiting it yields neither button. Minecraft's layout
        // holds both buttons, which change and lock the difficulty.
        return new DifficultyButtons(new SpacerElement(150, 20), difficultyButton, lockButton);
    }

    public void refresh(Minecraft minecraft) {
        if (minecraft.level != null) {
            difficultyButton.setValue(minecraft.level.getDifficulty());
        }
    }
}
