/*
 * Gives outside code two Mixin-generated invokers on Screen: one to drop every widget and one to
 * register a new renderable widget.
 */
package com.zallerio.underworld.mixin.client;

import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Accessor Mixin for {@link Screen} to call protected methods from outside the hierarchy.
 */
@Mixin(Screen.class)
public interface ScreenAccessor {

    /**
     * The underworld$ prefix keeps these invoker names from clashing with members of Screen once
     * the interface is applied to it.
     */
    @Invoker("clearWidgets")
    void underworld$clearWidgets();

    /**
     * The type bound repeats the target method's own bound, so callers get back the widget's
     * concrete type.
     */
    @Invoker("addRenderableWidget")
    <T extends GuiEventListener & Renderable & NarratableEntry> T underworld$addRenderableWidget(T widget);
}
