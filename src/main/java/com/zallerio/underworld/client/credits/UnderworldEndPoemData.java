/*
 * Fills the credits screen buffers with the end poem and the post-credits text, read line by line
 * from game text resources on the classpath. loadPoem and loadPostCredits each look up their file
 * first through the class and then through the class loader, pass the reader to parsePoemStream,
 * and switch to a short built-in text if no resource is found or reading throws. Parsing
 * substitutes the user's name, replaces a marker of formatting codes with a scrambled run of
 * random length, wraps each source line to a fixed width and separates lines with blanks.
 */
package com.zallerio.underworld.client.credits;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.RandomSource;

public final class UnderworldEndPoemData {
    private UnderworldEndPoemData() {}

    private static final String OBFUSCATE_TOKEN = String.valueOf(ChatFormatting.WHITE)
            + ChatFormatting.OBFUSCATED + ChatFormatting.GREEN + ChatFormatting.AQUA;

    public static void loadPoem(Minecraft minecraft,
                                 List<FormattedCharSequence> lines,
                                 List<Component> narratorComponents,
                                 Font font) {
        // Class.getResourceAsStream needs the leading slash to resolve from the classpath root,
        // while ClassLoader.getResourceAsStream takes the same path without it, so the second
        // lookup retries through the other route.
        InputStream stream = UnderworldEndPoemData.class
                .getResourceAsStream("/assets/minecraft/texts/end.txt");
        if (stream == null) {
            stream = UnderworldEndPoemData.class.getClassLoader()
                    .getResourceAsStream("assets/minecraft/texts/end.txt");
        }
        if (stream != null) {
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(stream, StandardCharsets.UTF_8))) {
                parsePoemStream(reader, minecraft, lines, narratorComponents, font);
            } catch (Exception ignored) {
                loadFallbackPoem(minecraft, lines, narratorComponents, font);
            }
        } else {
            loadFallbackPoem(minecraft, lines, narratorComponents, font);
        }
        // Eight blank entries are appended to both lists after the poem, whichever source filled
        // it; loadPostCredits adds no such padding.
        for (int i = 0; i < 8; i++) {
            lines.add(FormattedCharSequence.EMPTY);
            narratorComponents.add(CommonComponents.EMPTY);
        }
    }

    public static void loadPostCredits(Minecraft minecraft,
                                        List<FormattedCharSequence> lines,
                                        List<Component> narratorComponents,
                                        Font font) {
        InputStream stream = UnderworldEndPoemData.class
                .getResourceAsStream("/assets/minecraft/texts/postcredits.txt");
        if (stream == null) {
            stream = UnderworldEndPoemData.class.getClassLoader()
                    .getResourceAsStream("assets/minecraft/texts/postcredits.txt");
        }
        if (stream != null) {
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(stream, StandardCharsets.UTF_8))) {
                parsePoemStream(reader, minecraft, lines, narratorComponents, font);
            } catch (Exception ignored) {
                loadFallbackPostCredits(lines, narratorComponents, font);
            }
        } else {
            loadFallbackPostCredits(lines, narratorComponents, font);
        }
    }

    private static void parsePoemStream(BufferedReader reader,
                                         Minecraft minecraft,
                                         List<FormattedCharSequence> lines,
                                         List<Component> narratorComponents,
                                         Font font) throws Exception {
        // A fixed seed makes each parse draw the same sequence of scramble lengths, so repeated
        // calls give the same text.
        RandomSource random = RandomSource.createThreadLocalInstance(8124371L);
        String playerName = minecraft.getUser().getName();

        String line;
        while ((line = reader.readLine()) != null) {
            // Every PLAYERNAME placeholder in the line becomes the current user's name before the
            // line is wrapped.
            line = line.replaceAll("PLAYERNAME", playerName);
            int pos;
            while ((pos = line.indexOf(OBFUSCATE_TOKEN)) != -1) {
                String before = line.substring(0, pos);
                String after = line.substring(pos + OBFUSCATE_TOKEN.length());
                line = before + ChatFormatting.WHITE + ChatFormatting.OBFUSCATED
                        + "XXXXXXXX".substring(0, random.nextInt(4) + 3) + after;
            }
            Component component = Component.literal(line);
            // One source line can wrap into several display lines at width 256 but adds a single
            // narration component, so the two lists can differ in length from here on.
            lines.addAll(font.split(component, 256));
            narratorComponents.add(component);
            // A blank entry follows every source line in both lists, leaving one empty row between
            // lines.
            lines.add(FormattedCharSequence.EMPTY);
            narratorComponents.add(CommonComponents.EMPTY);
        }
    }

    private static void loadFallbackPoem(Minecraft minecraft,
                                          List<FormattedCharSequence> lines,
                                          List<Component> narratorComponents,
                                          Font font) {
        String name = minecraft.getUser().getName();
        // Built-in lines alternate between two legacy section-sign colour codes, and the user's
        // name is inserted into the second line.
        String[] fallbackLines = {
                "§3I see the player you mean.",
                "§2" + name + "?",
                "§3Yes. Take care. It has reached a higher level now. It can read our thoughts.",
                "§2That doesn't matter. It thinks we are part of the game.",
                "§3I like this player. It played well. It did not give up.",
                "§2It is reading our thoughts as though they were words on a screen.",
                "§3And the game was over and the player woke up from the dream.",
                "§2Wake up.",
        };

        for (String text : fallbackLines) {
            Component component = Component.literal(text);
            lines.addAll(font.split(component, 256));
            narratorComponents.add(component);
            lines.add(FormattedCharSequence.EMPTY);
            narratorComponents.add(CommonComponents.EMPTY);
        }
    }

    private static void loadFallbackPostCredits(List<FormattedCharSequence> lines,
                                                 List<Component> narratorComponents,
                                                 Font font) {
        String quote = "§f\"Twenty years from now you will be more "
                + "disappointed by the things that you didn't do than by "
                + "the ones you did do. So throw off the bowlines. Sail "
                + "away from the safe harbor. Catch the trade winds in "
                + "your sails.\n\n"
                + "Explore. Dream. Discover.\"";
        Component comp = Component.literal(quote);
        // The whole quote is one component, so all of its wrapped lines share a single narration
        // entry, and no trailing blank is added.
        lines.addAll(font.split(comp, 256));
        narratorComponents.add(comp);
    }
}
