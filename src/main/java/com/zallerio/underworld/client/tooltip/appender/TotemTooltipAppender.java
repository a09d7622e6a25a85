/*
 * Describes the revival effects of any totem-like stack in its tooltip. For the vanilla totem or
 * any stack carrying death protection, append adds three fixed lines, then one line per entry of
 * TotemConfig.CUSTOM_TOTEM_EFFECTS in list order, showing the effect name, a Roman-numeral level
 * and an m:ss duration.
 */
package com.zallerio.underworld.client.tooltip.appender;

import com.zallerio.underworld.item.TotemConfig;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * 不死图腾的工具提示追加器。
 * <p>
 * 从 {@link TotemConfig#CUSTOM_TOTEM_EFFECTS} 动态读取效果配置，
 * 显示每个触发效果的等级和时长。
 * </p>
 */
public class TotemTooltipAppender implements TooltipAppender {

    /** 罗马数字化等级显示（索引 0 对应 I 级） */
    private static final String[] ROMAN_NUMERALS = {
        "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"
    };

    @Override
    public void append(ItemStack stack, ItemTooltipEvent event) {
        // Other stacks get no lines.
        if (!isTotem(stack)) return;

        // 基础触发说明
        event.getToolTip().add(Component.translatable("tooltip.underworld.totem.trigger"));

        // 效果标题
        event.getToolTip().add(Component.translatable("tooltip.underworld.totem.header"));

        // 清除效果提示
        event.getToolTip().add(Component.translatable("tooltip.underworld.totem.clear_effects"));

        // 动态列出所有配置的恢复效果
        for (TotemConfig.TotemEffectConfig effectConfig : TotemConfig.CUSTOM_TOTEM_EFFECTS) {
            // copy() gives a mutable component, so appending the level and style does not alter
            // the effect's own display name.
            var effectComponent = effectConfig.effect().value().getDisplayName().copy();
            int amp = effectConfig.amplifier();
            // Amplifier is zero-based: 0 gives "I" and 4 gives "V"; values outside 0–9 fall back
            // to plain digits of amp+1, e.g. 14 gives "15".
            String roman = (amp >= 0 && amp < ROMAN_NUMERALS.length) ? ROMAN_NUMERALS[amp] : String.valueOf(amp + 1);
            effectComponent.append(" " + roman).withStyle(ChatFormatting.AQUA);

            // Twenty ticks per second with integer division, dropping leftover ticks: 2450 ticks →
            // 122 s → "2:02".
            int totalSeconds = effectConfig.durationTicks() / 20;
            String durationStr = String.format("%d:%02d", totalSeconds / 60, totalSeconds % 60);

            event.getToolTip().add(Component.translatable(
                    "tooltip.underworld.totem.effect_entry", effectComponent, durationStr));
        }
    }

    /**
     * The component check also covers non-vanilla items that grant death protection.
     */
    private static boolean isTotem(ItemStack stack) {
        return stack.is(Items.TOTEM_OF_UNDYING) || stack.has(DataComponents.DEATH_PROTECTION);
    }
}
