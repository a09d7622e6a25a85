/*
 * Rebuilds the world options screen so it shows only its title, the difficulty buttons and a Done
 * button. The init hook fills the shadowed header-and-footer layout and registers every widget in
 * it with the screen. It then positions them and cancels the original init, so none of that
 * method's own widgets are added.
 */
package com.zallerio.underworld.mixin.client.options;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.layouts.HeaderAndFooterLayout;
import net.minecraft.client.gui.layouts.LayoutSettings;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.DifficultyButtons;
import net.minecraft.client.gui.screens.options.WorldOptionsScreen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WorldOptionsScreen.class)
public abstract class WorldOptionsScreenMixin extends Screen {
    @Shadow
    @Final
    private HeaderAndFooterLayout layout;

    @Shadow
    @Final
    private DifficultyButtons difficultyButtons;

    /**
     * Needed to compile as a subclass of Screen; Mixin does not instantiate mixin classes
     * themselves.
     */
    protected WorldOptionsScreenMixin(Component title) {
        super(title);
    }

    @Shadow
    protected abstract void repositionElements();

    @Inject(
            method = "init",
            at = @At("HEAD"),
            cancellable = true
    )
    private void underworld$rebuildWorldOptionsLayout(CallbackInfo ci) {
        layout.addToHeader(new StringWidget(title, font), LayoutSettings::alignHorizontallyCenter);
        layout.addToContents(difficultyButtons.layout(), LayoutSettings::alignHorizontallyCenter);
        // The Done button closes the screen through onClose.
        layout.addToFooter(Button.builder(CommonComponents.GUI_DONE, button -> onClose()).width(200).build());
        // The layout only arranges elements; each widget must also be added to the screen to
        // render and receive input.
        layout.visitWidgets(widget -> addRenderableWidget(widget));
        // Positions are computed after the widgets are registered, so each one has its final
        // place.
        repositionElements();
        ci.cancel();
    }
}
