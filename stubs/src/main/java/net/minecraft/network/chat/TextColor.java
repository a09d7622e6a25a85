// Stand-in for Minecraft: net.minecraft.network.chat.TextColor.
package net.minecraft.network.chat;

public record TextColor(int value) {
    public static TextColor fromRgb(int rgb) {
        return new TextColor(rgb & 0xFFFFFF);
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        // This prints hex even for named colours, unlike the real class.
        return String.format("#%06X", value);
    }
}
