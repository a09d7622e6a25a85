// Stand-in for Minecraft: net.minecraft.network.chat.Component.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;
import net.minecraft.network.chat.contents.PlainTextContents;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.util.FormattedCharSequence;

import java.util.List;

/** A chat text: its own contents (literal text or a translation key with args), a style and siblings. */
public interface Component extends Message {
    ComponentContents getContents();

    Style getStyle();

    List<Component> getSiblings();

    /** The plain text: the contents resolved (see TranslatableContents), then each sibling. */
    @Override
    default String getString() {
        StringBuilder sb = new StringBuilder(getContents().resolve());
        for (Component sibling : getSiblings()) {
            sb.append(sibling.getString());
        }
        return sb.toString();
    }

    default MutableComponent plainCopy() {
        return MutableComponent.create(getContents());
    }

    default MutableComponent copy() {
        MutableComponent copy = MutableComponent.create(getContents()).setStyle(getStyle());
        for (Component sibling : getSiblings()) {
            copy.append(sibling.copy());
        }
        return copy;
    }

    default FormattedCharSequence getVisualOrderText() {
        // The real method orders the text through Language and keeps each sibling's own style;
        // this one gives the whole flattened string the root component's style.
        return FormattedCharSequence.forward(getString(), getStyle());
    }

    static MutableComponent empty() {
        return MutableComponent.create(PlainTextContents.EMPTY);
    }

    static MutableComponent literal(String text) {
        return MutableComponent.create(PlainTextContents.create(text));
    }

    static Component nullToEmpty(String text) {
        return text != null ? literal(text) : CommonComponents.EMPTY;
    }

    static MutableComponent translatable(String key) {
        return MutableComponent.create(new TranslatableContents(key, null, new Object[0]));
    }

    static MutableComponent translatable(String key, Object... args) {
        return MutableComponent.create(new TranslatableContents(key, null, args));
    }

    static MutableComponent translatableWithFallback(String key, String fallback, Object... args) {
        return MutableComponent.create(new TranslatableContents(key, fallback, args));
    }
}
