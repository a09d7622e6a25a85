/*
 * Handles tooltips for items carrying a quality other than NONE. It prefixes the item's name line
 * with a coloured, bold quality tag, then appends a blank line, a header and percentage lines.
 * These cover durability change for damageable items and either extra armour or extra attack. The
 * private helpers decide which bonus line applies.
 */
package com.zallerio.underworld.client.tooltip;

import com.zallerio.underworld.quality_equipment.EquipmentQuality;
import com.zallerio.underworld.quality_equipment.QualityDataComponents;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.equipment.Equippable;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * 品质装备工具提示处理器
 * 为品质装备添加品质信息和属性加成说明
 */
@EventBusSubscriber(modid = "underworld", value = Dist.CLIENT)
public class QualityTooltipHandler {

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        // Runs on every client tooltip event; everything below stops early unless the stack has a
        // quality component.
        ItemStack stack = event.getItemStack();

        // 检查是否有品质数据
        if (!stack.has(QualityDataComponents.QUALITY.get())) {
            return;
        }

        EquipmentQuality quality = stack.get(QualityDataComponents.QUALITY.get());
        if (quality == null || quality == EquipmentQuality.NONE) {
            return;
        }

        // 获取原版工具提示名称
        Component originalName = event.getToolTip().get(0);

        // 创建新的名称组件（添加品质前缀）
        Component qualityPrefix = Component.translatable("tooltip.underworld.quality.tag", quality.getDisplayName())
                .withStyle(Style.EMPTY.withColor(quality.getColor()).withBold(true));

        // 修改第一行（物品名称）
        event.getToolTip().set(0, Component.empty().append(qualityPrefix).append(originalName));

        // 添加品质信息到 Tooltip
        event.getToolTip().add(Component.empty()); // 空行分隔

        // 品质属性标题
        event.getToolTip().add(Component.translatable("tooltip.underworld.quality.header")
                .withStyle(Style.EMPTY.withColor(0xAAAAAA)));

        // 显示耐久度加成变化（包含加成和惩罚）
        if (stack.has(DataComponents.MAX_DAMAGE)) {
            // Multipliers become whole percentages, truncated by the int cast. For example, 1.25
            // shows a 25 bonus and 0.75 shows a 25 penalty. A multiplier of exactly 1.0 adds no
            // line.
            if (quality.getDurabilityMultiplier() > 1.0f) {
                int durabilityPercent = (int) ((quality.getDurabilityMultiplier() - 1.0f) * 100f);
                event.getToolTip().add(Component.translatable("tooltip.underworld.quality.durability", durabilityPercent)
                        .withStyle(Style.EMPTY.withColor(0x55FF55)));
            } else if (quality.getDurabilityMultiplier() < 1.0f) {
                int durabilityPercent = (int) ((1.0f - quality.getDurabilityMultiplier()) * 100f);
                event.getToolTip().add(Component.translatable("tooltip.underworld.quality.durability_penalty", durabilityPercent)
                        .withStyle(Style.EMPTY.withColor(0xAAAAAA)));
            }
        }

        // 显示额外属性加成
        if (isArmor(stack) && quality.getExtraArmorMultiplier() > 0) {
            // 护甲：显示额外防御百分比
            int armorPercent = (int) (quality.getExtraArmorMultiplier() * 100f);
            event.getToolTip().add(Component.translatable("tooltip.underworld.quality.armor", armorPercent)
                    .withStyle(Style.EMPTY.withColor(0x55FFFF)));
        } else if (hasAttackDamage(stack) && quality.getExtraAttackMultiplier() > 0) {
            // 武器：显示额外攻击百分比
            int attackPercent = (int) (quality.getExtraAttackMultiplier() * 100f);
            event.getToolTip().add(Component.translatable("tooltip.underworld.quality.attack", attackPercent)
                    .withStyle(Style.EMPTY.withColor(0xFF5555)));
        }
    }

    /**
     * 检查是否是护甲
     */
    private static boolean isArmor(ItemStack stack) {
        // Only the four body armour slots count. An equippable item for a hand or another slot,
        // and any item without the component, gives false.
        Equippable equippable =
                stack.get(DataComponents.EQUIPPABLE);
        if (equippable != null) {
            EquipmentSlot slot = equippable.slot();
            return slot == EquipmentSlot.HEAD ||
                   slot == EquipmentSlot.CHEST ||
                   slot == EquipmentSlot.LEGS ||
                   slot == EquipmentSlot.FEET;
        }
        return false;
    }

    /**
     * 检查是否有攻击伤害属性
     */
    private static boolean hasAttackDamage(ItemStack stack) {
        // Uses the stack's own modifiers if present, otherwise those of the item's default
        // instance, and otherwise an empty list.
        ItemAttributeModifiers modifiers =
                stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS,
                        stack.getItem().getDefaultInstance().getOrDefault(
                                DataComponents.ATTRIBUTE_MODIFIERS,
                                ItemAttributeModifiers.EMPTY));

        // The first attack-damage entry tied to the main hand decides the answer. It counts only
        // if its amount is positive, and later entries are not checked.
        for (ItemAttributeModifiers.Entry entry : modifiers.modifiers()) {
            if (entry.attribute().equals(Attributes.ATTACK_DAMAGE) &&
                entry.slot() == EquipmentSlotGroup.MAINHAND) {
                return entry.modifier().amount() > 0;
            }
        }
        return false;
    }
}
