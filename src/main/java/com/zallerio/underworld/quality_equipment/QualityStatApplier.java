/*
 * Rewrites a stack's quality component, max durability and attribute modifiers for a given
 * quality. New values are computed from the item's default instance rather than the stack's
 * current ones, so re-applying or cycling qualities does not compound multipliers. Bonuses are
 * added as modifiers whose ids carry the quality prefix, which lets isQualityModifierId filter
 * them out when base values are read or copied.
 */
package com.zallerio.underworld.quality_equipment;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.equipment.Equippable;

public class QualityStatApplier {

    private static final String QUALITY_PREFIX = "quality_";

    /**
     * 根据物品注册名与加成类型，生成品质加成修改器的 ID。
     */
    public static Identifier createUniqueQualityModifierId(ItemStack stack, String type) {
        String itemPath = BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath();
        // The id depends only on the item and bonus type, e.g. an iron helmet's armor bonus gets
        // "underworld:quality_armor_iron_helmet".
        return Identifier.fromNamespaceAndPath("underworld", QUALITY_PREFIX + type + "_" + itemPath);
    }

    /**
     * 判定属性修改器是否为品质属性修改器（必须属于当前模组，且以品质前缀开头）。
     */
    public static boolean isQualityModifierId(Identifier id) {
        return "underworld".equals(id.getNamespace()) && id.getPath().startsWith(QUALITY_PREFIX);
    }

    /**
     * 将指定品质应用到物品，并基于物品默认实例重新计算耐久与属性修改器
     */
    public static ItemStack applyQuality(ItemStack stack, EquipmentQuality quality) {
        if (stack.isEmpty()) {
            return stack;
        }

        // The prototype supplies base durability and modifiers, so earlier quality changes on this
        // stack do not feed into the new values.
        ItemStack basePrototype = stack.getItem().getDefaultInstance();

        if (quality == EquipmentQuality.NONE) {
            stack.remove(QualityDataComponents.QUALITY.get());

            // If the prototype lacks a component, the stack's current value for it is left as is.
            if (basePrototype.has(DataComponents.MAX_DAMAGE)) {
                stack.set(DataComponents.MAX_DAMAGE, basePrototype.get(DataComponents.MAX_DAMAGE));
            }
            if (basePrototype.has(DataComponents.ATTRIBUTE_MODIFIERS)) {
                stack.set(DataComponents.ATTRIBUTE_MODIFIERS, basePrototype.get(DataComponents.ATTRIBUTE_MODIFIERS));
            }
            return stack;
        }

        if (quality == EquipmentQuality.CRUDE) {
            stack.set(QualityDataComponents.QUALITY.get(), quality);

            int baseDurability = basePrototype.getOrDefault(DataComponents.MAX_DAMAGE, 0);
            if (baseDurability > 0) {
                // Halves durability rounding up, then keeps it below base and at least 1: 250
                // gives 125, 3 gives 2, and 1 gives 1.
                int finalDurability = (int) Math.ceil(baseDurability * 0.5f);
                if (finalDurability >= baseDurability) {
                    finalDurability = baseDurability - 1;
                }
                finalDurability = Math.max(1, finalDurability);
                stack.set(DataComponents.MAX_DAMAGE, finalDurability);
            }

            // CRUDE keeps the base modifiers and gets no bonus.
            if (basePrototype.has(DataComponents.ATTRIBUTE_MODIFIERS)) {
                stack.set(DataComponents.ATTRIBUTE_MODIFIERS, basePrototype.get(DataComponents.ATTRIBUTE_MODIFIERS));
            }
            return stack;
        }

        stack.set(QualityDataComponents.QUALITY.get(), quality);

        // 1. 按品质倍率缩放基础耐久
        int baseDurability = basePrototype.getOrDefault(DataComponents.MAX_DAMAGE, 0);
        if (baseDurability > 0) {
            // For example, base 250 at SUPER (2.5) gives 625.
            int finalDurability = Math.round(baseDurability * quality.getDurabilityMultiplier());
            stack.set(DataComponents.MAX_DAMAGE, finalDurability);
        }

        // 2. 复制非品质的基础修改器，再加入品质加成修改器
        ItemAttributeModifiers baseModifiers = basePrototype.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
        ItemAttributeModifiers.Builder builder = ItemAttributeModifiers.builder();

        // Base entries are copied except quality-prefixed ones, so the only quality modifier in
        // the result is the one added below.
        for (ItemAttributeModifiers.Entry entry : baseModifiers.modifiers()) {
            if (!isQualityModifierId(entry.modifier().id())) {
                builder.add(entry.attribute(), entry.modifier(), entry.slot());
            }
        }

        Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
        // Only head, chest, legs and feet equippables get an armor bonus; every other stack,
        // equippable or not, takes the attack branch.
        if (equippable != null && isArmorSlot(equippable.slot())) {
            EquipmentSlot slot = equippable.slot();
            double baseArmor = extractBaseArmor(baseModifiers, slot);
            if (baseArmor > 0) {
                // Rounded to hundredths to drop float noise from the multiplier, e.g. base 6 at
                // SUPER gives 6 times 0.6, which is 3.6.
                double bonusArmor = Math.round(baseArmor * quality.getExtraArmorMultiplier() * 100.0) / 100.0;
                Identifier qualityArmorId = createUniqueQualityModifierId(stack, "armor");

                builder.add(
                        Attributes.ARMOR,
                        new AttributeModifier(qualityArmorId, bonusArmor, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.bySlot(slot)
                );
            }
        } else {
            double baseAttack = extractBaseAttack(baseModifiers);
            if (baseAttack > 0) {
                // Added only for the main hand, e.g. base 5 at FINE gives 0.5.
                double bonusAttack = Math.round(baseAttack * quality.getExtraAttackMultiplier() * 100.0) / 100.0;
                Identifier qualityAttackId = createUniqueQualityModifierId(stack, "attack");

                builder.add(
                        Attributes.ATTACK_DAMAGE,
                        new AttributeModifier(qualityAttackId, bonusAttack, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND
                );
            }
        }

        // Replaces the whole modifier component, so entries the stack held beyond the prototype's
        // are dropped.
        stack.set(DataComponents.ATTRIBUTE_MODIFIERS, builder.build());
        return stack;
    }

    private static boolean isArmorSlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.HEAD
                || slot == EquipmentSlot.CHEST
                || slot == EquipmentSlot.LEGS
                || slot == EquipmentSlot.FEET;
    }

    /**
     * Returns the amount of the first non-quality main-hand attack modifier, or 0 when there is
     * none, which skips the attack bonus.
     */
    private static double extractBaseAttack(ItemAttributeModifiers modifiers) {
        for (ItemAttributeModifiers.Entry entry : modifiers.modifiers()) {
            if (entry.attribute().equals(Attributes.ATTACK_DAMAGE)
                    && entry.slot() == EquipmentSlotGroup.MAINHAND
                    && !isQualityModifierId(entry.modifier().id())) {
                return entry.modifier().amount();
            }
        }
        return 0;
    }

    /**
     * The same search for armor in the slot's group; a 0 result skips the armor bonus.
     */
    private static double extractBaseArmor(ItemAttributeModifiers modifiers, EquipmentSlot slot) {
        EquipmentSlotGroup group = EquipmentSlotGroup.bySlot(slot);
        for (ItemAttributeModifiers.Entry entry : modifiers.modifiers()) {
            if (entry.attribute().equals(Attributes.ARMOR)
                    && entry.slot() == group
                    && !isQualityModifierId(entry.modifier().id())) {
                return entry.modifier().amount();
            }
        }
        return 0;
    }
}
