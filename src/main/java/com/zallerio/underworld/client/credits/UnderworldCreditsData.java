/*
 * Appends the mod's credit section to the credits screen's buffers: a sponsor heading and names, a
 * tester heading and names, a wrapped tribute, then trailing blank lines. buildCredits writes into
 * three caller-owned collections at once: the rendered lines, a parallel list of narration
 * components, and a set of indices into lines that should be drawn centred. Within this method
 * every step adds exactly one entry to both lists, so an index in lines matches the same index in
 * narratorComponents.
 */
package com.zallerio.underworld.client.credits;

import it.unimi.dsi.fastutil.ints.IntSet;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public final class UnderworldCreditsData {
    private UnderworldCreditsData() {}

    public static final List<String> SPONSORS_2026_10 = List.of(
            "示例赞助者"
    );

    public static final List<String> TESTERS = List.of(
            "......",
            "交流群内全体玩家"
    );

    /**
     * Indices stored in centeredLines are absolute positions in lines, so anything the caller
     * added earlier shifts them. With an empty lines list, the sponsor header lands at index 0,
     * its two blanks at 1 and 2, and the first sponsor at 3.
     */
    public static void buildCredits(List<FormattedCharSequence> lines,
                                    List<Component> narratorComponents,
                                    IntSet centeredLines,
                                    Font font) {
        Component sponsorHeader = Component.literal("== 2026年10月赞助鸣谢 ==")
                .withStyle(new ChatFormatting[]{ChatFormatting.GOLD, ChatFormatting.BOLD});
        addCenteredLine(sponsorHeader, lines, narratorComponents, centeredLines);
        addEmptyLines(2, lines, narratorComponents);

        for (String sponsor : SPONSORS_2026_10) {
            Component sponsorComp = Component.literal(sponsor)
                    .withStyle(new ChatFormatting[]{ChatFormatting.AQUA, ChatFormatting.BOLD});
            addCenteredLine(sponsorComp, lines, narratorComponents, centeredLines);
            // Each sponsor is followed by one blank line, while the testers below are packed with
            // no gap between names.
            addEmptyLines(1, lines, narratorComponents);
        }

        addEmptyLines(2, lines, narratorComponents);

        Component testerHeader = Component.literal("感谢以下玩家参与测试、反馈bug和提出修改建议")
                .withStyle(ChatFormatting.YELLOW);
        addCenteredLine(testerHeader, lines, narratorComponents, centeredLines);
        addEmptyLines(2, lines, narratorComponents);

        for (String tester : TESTERS) {
            Component testerComp = Component.literal(tester).withStyle(ChatFormatting.WHITE);
            addCenteredLine(testerComp, lines, narratorComponents, centeredLines);
        }

        addEmptyLines(3, lines, narratorComponents);

        Component tribute = Component.literal("感谢Minecraft团队、Neoforge团队、合作工作室及校友的演职人员参与并创造了这个游戏")
                .withStyle(ChatFormatting.GRAY);
        // The tribute is wrapped to width 320 and may become several lines; each one is centred
        // and paired with the whole tribute component for narration, keeping the two lists the
        // same length.
        List<FormattedCharSequence> splitTribute = font.split(tribute, 320);
        for (FormattedCharSequence seq : splitTribute) {
            centeredLines.add(lines.size());
            lines.add(seq);
            narratorComponents.add(tribute);
        }

        addEmptyLines(6, lines, narratorComponents);
    }

    private static void addEmptyLines(int count, List<FormattedCharSequence> lines,
                                       List<Component> narratorComponents) {
        for (int i = 0; i < count; i++) {
            lines.add(FormattedCharSequence.EMPTY);
            narratorComponents.add(CommonComponents.EMPTY);
        }
    }

    private static void addCenteredLine(Component comp,
                                         List<FormattedCharSequence> lines,
                                         List<Component> narratorComponents,
                                         IntSet centeredLines) {
        // lines.size() read before the add is the index the new line will occupy.
        centeredLines.add(lines.size());
        lines.add(comp.getVisualOrderText());
        narratorComponents.add(comp);
    }
}
