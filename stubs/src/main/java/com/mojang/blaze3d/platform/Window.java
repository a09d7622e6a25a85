// Stand-in for Blaze3D: com.mojang.blaze3d.platform.Window.
package com.mojang.blaze3d.platform;

public class Window {
    /**
     * Fixed here; Blaze3D computes both values from the framebuffer size and the GUI scale.
     */
    private int guiScaledWidth = 427;
    private int guiScaledHeight = 240;

    public int getGuiScaledWidth() {
        return guiScaledWidth;
    }

    public int getGuiScaledHeight() {
        return guiScaledHeight;
    }
}
