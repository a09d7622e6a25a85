/*
 * Exposes the container screen's protected hover check through a Mixin-generated invoker, so code
 * outside the screen hierarchy can call it after casting to this interface.
 */
package com.zallerio.underworld.mixin.client;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Invoker to make {@code isHovering} accessible.
 */
@Mixin(AbstractContainerScreen.class)
public interface AbstractContainerScreenInvoker {

    @Invoker("isHovering")
    boolean callIsHovering(int x, int y, int width, int height, double mouseX, double mouseY);
}
