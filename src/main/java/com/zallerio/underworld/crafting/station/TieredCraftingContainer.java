package com.zallerio.underworld.crafting.station;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.CraftingContainer;

/**
 * The crafting grid of a tiered table. It needs no menu: every change to its contents runs the
 * change listener instead.
 */
public class TieredCraftingContainer extends SimpleContainer implements CraftingContainer {

    private final int width;
    private final int height;
    private Runnable changeListener = () -> {};

    public TieredCraftingContainer(int width, int height) {
        super(width * height);
        this.width = width;
        this.height = height;
    }

    public void setChangeListener(Runnable listener) { this.changeListener = listener; }

    @Override public int getWidth() { return width; }
    @Override public int getHeight() { return height; }

    // Slot.setChanged also lands here, so a stack grown in place is seen too.
    @Override
    public void setChanged() {
        super.setChanged();
        changeListener.run();
    }
}
