/*
 * Exposes the private leftPos and imageHeight fields; CraftingScreenMixin casts the screen to this
 * interface to place its progress arrow.
 */
package com.zallerio.underworld.mixin.crafting;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** 访问 AbstractContainerScreen 的私有字段以确定屏幕尺寸。 */
@Mixin(AbstractContainerScreen.class)
public interface AbstractContainerScreenAccessor {
    @Accessor("leftPos")
    int underworld$getLeftPos();

    @Accessor("imageHeight")
    int underworld$getImageHeight();
}
