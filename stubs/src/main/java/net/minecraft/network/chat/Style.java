// Stand-in for Minecraft: net.minecraft.network.chat.Style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import java.util.Objects;

/** Colour and text formats of a component (null means not set). */
public final class Style {
    public static final Style EMPTY = new Style(null, null, null, null, null, null, null);

    /**
     * Unlike the real Style, there are no click or hover event, insertion, font or shadow colour
     * fields, so those can be neither carried nor compared.
     */
    private final TextColor color;
    private final ChatFormatting colorFormat;
    private final Boolean bold;
    private final Boolean italic;
    private final Boolean underlined;
    private final Boolean strikethrough;
    private final Boolean obfuscated;

    private Style(TextColor color, ChatFormatting colorFormat, Boolean bold, Boolean italic, Boolean underlined,
                  Boolean strikethrough, Boolean obfuscated) {
        this.color = color;
        this.colorFormat = colorFormat;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.strikethrough = strikethrough;
        this.obfuscated = obfuscated;
    }

    public TextColor getColor() {
        return color;
    }

    /** The ChatFormatting colour given through withColor/applyFormat, if any. */
    public ChatFormatting getColorFormat() {
        // The real Style has no such getter; it keeps the format's name inside TextColor instead.
        return colorFormat;
    }

    public boolean isBold() {
        return Boolean.TRUE.equals(bold);
    }

    public boolean isItalic() {
        return Boolean.TRUE.equals(italic);
    }

    public boolean isUnderlined() {
        return Boolean.TRUE.equals(underlined);
    }

    public boolean isStrikethrough() {
        return Boolean.TRUE.equals(strikethrough);
    }

    public boolean isObfuscated() {
        return Boolean.TRUE.equals(obfuscated);
    }

    public boolean isEmpty() {
        return this.equals(EMPTY);
    }

    public Style withColor(TextColor newColor) {
        return new Style(newColor, null, bold, italic, underlined, strikethrough, obfuscated);
    }

    public Style withColor(int rgb) {
        return withColor(TextColor.fromRgb(rgb));
    }

    public Style withColor(ChatFormatting format) {
        TextColor rgb = format != null && format.isColor() ? TextColor.fromRgb(format.getColor()) : null;
        return new Style(rgb, format, bold, italic, underlined, strikethrough, obfuscated);
    }

    public Style withBold(Boolean value) {
        return new Style(color, colorFormat, value, italic, underlined, strikethrough, obfuscated);
    }

    public Style withItalic(Boolean value) {
        return new Style(color, colorFormat, bold, value, underlined, strikethrough, obfuscated);
    }

    public Style withUnderlined(Boolean value) {
        return new Style(color, colorFormat, bold, italic, value, strikethrough, obfuscated);
    }

    public Style withStrikethrough(Boolean value) {
        return new Style(color, colorFormat, bold, italic, underlined, value, obfuscated);
    }

    public Style withObfuscated(Boolean value) {
        return new Style(color, colorFormat, bold, italic, underlined, strikethrough, value);
    }

    public Style applyFormat(ChatFormatting format) {
        if (format == ChatFormatting.BOLD) {
            return withBold(true);
        }
        if (format == ChatFormatting.ITALIC) {
            return withItalic(true);
        }
        if (format == ChatFormatting.OBFUSCATED) {
            return withObfuscated(true);
        }
        if (format == ChatFormatting.UNDERLINE) {
            return withUnderlined(true);
        }
        if (format == ChatFormatting.STRIKETHROUGH) {
            return withStrikethrough(true);
        }
        if (format == ChatFormatting.RESET) {
            return EMPTY;
        }
        return withColor(format);
    }

    public Style applyFormats(ChatFormatting... formats) {
        Style style = this;
        for (ChatFormatting format : formats) {
            style = style.applyFormat(format);
        }
        return style;
    }

    /** This style, with anything it leaves unset taken from the other. */
    public Style applyTo(Style other) {
        if (this == EMPTY) {
            return other;
        }
        return new Style(color != null ? color : other.color, color != null ? colorFormat : other.colorFormat,
                bold != null ? bold : other.bold, italic != null ? italic : other.italic,
                underlined != null ? underlined : other.underlined,
                strikethrough != null ? strikethrough : other.strikethrough,
                obfuscated != null ? obfuscated : other.obfuscated);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Style s && Objects.equals(color, s.color) && colorFormat == s.colorFormat
                && Objects.equals(bold, s.bold) && Objects.equals(italic, s.italic)
                && Objects.equals(underlined, s.underlined) && Objects.equals(strikethrough, s.strikethrough)
                && Objects.equals(obfuscated, s.obfuscated);
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, colorFormat, bold, italic, underlined, strikethrough, obfuscated);
    }

    @Override
    public String toString() {
        return "Style{color=" + (color != null ? color : colorFormat) + ", bold=" + bold + ", italic=" + italic + "}";
    }
}
