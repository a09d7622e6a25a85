// Stand-in for Minecraft: net.minecraft.util.ARGB.
package net.minecraft.util;

public final class ARGB {
    private ARGB() {
    }

    public static int alpha(int c) {
        return c >>> 24;
    }

    public static int red(int c) {
        return c >> 16 & 0xFF;
    }

    public static int green(int c) {
        return c >> 8 & 0xFF;
    }

    public static int blue(int c) {
        return c & 0xFF;
    }

    public static int color(int a, int r, int g, int b) {
        return (a & 0xFF) << 24 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | b & 0xFF;
    }

    public static int color(int r, int g, int b) {
        return color(255, r, g, b);
    }

    public static int color(int alpha, int rgb) {
        return (alpha & 0xFF) << 24 | rgb & 0xFFFFFF;
    }

    public static int opaque(int c) {
        return c | 0xFF000000;
    }

    public static int white(float alpha) {
        return color(as8BitChannel(alpha), 0xFFFFFF);
    }

    public static int white(int alpha) {
        return color(alpha, 0xFFFFFF);
    }

    public static int black(float alpha) {
        return color(as8BitChannel(alpha), 0);
    }

    public static int colorFromFloat(float a, float r, float g, float b) {
        return color(as8BitChannel(a), as8BitChannel(r), as8BitChannel(g), as8BitChannel(b));
    }

    public static int as8BitChannel(float v) {
        return (int) Math.floor(v * 255.0F);
    }
}
