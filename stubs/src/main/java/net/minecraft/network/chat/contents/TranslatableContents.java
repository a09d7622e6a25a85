// Stand-in for Minecraft: net.minecraft.network.chat.contents.TranslatableContents.
package net.minecraft.network.chat.contents;

import com.mojang.brigadier.Message;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.ComponentContents;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A translation key with its arguments. Resolves through Language: a known key is formatted with
 * the arguments (%s, %1$s, %%); an unknown one reads as the key followed by its arguments, e.g.
 * "chat.underworld.command.showxp[42]".
 */
public final class TranslatableContents implements ComponentContents {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");

    private final String key;
    private final String fallback;
    private final Object[] args;

    public TranslatableContents(String key, String fallback, Object[] args) {
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    public String getKey() {
        return key;
    }

    public String getFallback() {
        return fallback;
    }

    public Object[] getArgs() {
        return args;
    }

    @Override
    public String resolve() {
        Language language = Language.getInstance();
        if (language.has(key)) {
            return format(language.getOrDefault(key), args);
        }
        if (fallback != null) {
            return format(fallback, args);
        }
        // Unlike the real class, which shows an unknown key alone, this lists the arguments after
        // the key.
        if (args.length == 0) {
            return key;
        }
        List<String> parts = new ArrayList<>();
        for (Object arg : args) {
            parts.add(argString(arg));
        }
        return key + "[" + String.join(", ", parts) + "]";
    }

    public static String format(String pattern, Object[] args) {
        StringBuilder sb = new StringBuilder();
        Matcher m = FORMAT.matcher(pattern);
        int last = 0;
        int next = 0;
        while (m.find()) {
            sb.append(pattern, last, m.start());
            if ("%".equals(m.group(2))) {
                sb.append('%');
            } else {
                int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                // An index out of range stays as written, and letters other than s are filled too;
                // the real class treats both as a bad format and shows the raw template instead.
                sb.append(index >= 0 && index < args.length ? argString(args[index]) : m.group());
            }
            last = m.end();
        }
        return sb.append(pattern.substring(last)).toString();
    }

    private static String argString(Object arg) {
        return arg instanceof Message message ? message.getString() : String.valueOf(arg);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TranslatableContents t && key.equals(t.key) && Objects.equals(fallback, t.fallback)
                && Arrays.equals(args, t.args);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, fallback, Arrays.hashCode(args));
    }

    @Override
    public String toString() {
        return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}";
    }
}
