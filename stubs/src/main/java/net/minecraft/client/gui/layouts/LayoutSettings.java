// Stand-in for Minecraft: net.minecraft.client.gui.layouts.LayoutSettings.
package net.minecraft.client.gui.layouts;

public interface LayoutSettings {
    LayoutSettings alignHorizontallyCenter();

    LayoutSettings alignVerticallyMiddle();

    LayoutSettings copy();

    static LayoutSettings defaults() {
        return new Impl();
    }

    class Impl implements LayoutSettings {
        public float xAlignment;
        public float yAlignment;

        @Override
        public LayoutSettings alignHorizontallyCenter() {
            this.xAlignment = 0.5F;
            return this;
        }

        @Override
        public LayoutSettings alignVerticallyMiddle() {
            this.yAlignment = 0.5F;
            return this;
        }

        @Override
        public LayoutSettings copy() {
            Impl copy = new Impl();
            copy.xAlignment = xAlignment;
            copy.yAlignment = yAlignment;
            return copy;
        }
    }
}
