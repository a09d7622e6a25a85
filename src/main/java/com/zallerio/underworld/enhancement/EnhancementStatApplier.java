/*
 * Applies an enhancement level from 0 to 10 to an item stack and derives the stats that follow
 * from it. The level lives in a data component; getQualityBaseDurability scales the item
 * prototype's durability by quality, calculateMaxDurabilityAtLevel adds 10% per level, and
 * applyEnhancement writes the level, the maximum durability, the damage value and the attribute
 * modifiers, in that order. Modifiers are tagged by the "underworld" namespace and an
 * "enhancement_" or "quality_" path prefix. The base attack and armor lookups skip tagged
 * modifiers, and re-applying a level swaps the old enhancement modifiers for new ones instead of
 * stacking them.
 */
package com.zallerio.underworld.enhancement;

import com.zallerio.underworld.quality_equipment.EquipmentQuality;
import com.zallerio.underworld.quality_equipment.QualityDataComponents;

import net.minecraft.core.component.DataComponentType;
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

/**
 * 强化属性应用器
 */
public final class EnhancementStatApplier {

    /**
     * isEnhancementModifierId recognises every id built with this prefix, and applyEnhancement
     * strips those modifiers before adding new ones.
     */
    private final static String ENHANCEMENT_PREFIX = "enhancement_";
    private final static String QUALITY_PREFIX = "quality_";

    private EnhancementStatApplier() {}

    /** 为强化属性创建唯一 Identifier */
    public static Identifier createUniqueModifierId(ItemStack stack, String type) {
        // The id depends only on the item's registry path and the type, so the same item and type
        // always give the same id. For example, type "attack" on path "iron_sword" gives
        // underworld:enhancement_attack_iron_sword.
        String itemPath = BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath();
        return Identifier.fromNamespaceAndPath("underworld", ENHANCEMENT_PREFIX + type + "_" + itemPath);
    }

    public static int getEnhancementLevel(ItemStack stack) {
        if (stack.isEmpty()) return 0;
        int level = stack.getOrDefault(EnhancementDataComponents.ENHANCEMENT_LEVEL.get(), 0);
        // Stored values outside 0..10 are clamped on read, so 15 reads as 10 and -2 reads as 0.
        return Math.max(0, Math.min(level, 10));
    }

    /**
     * 判断是否为盔甲（基于 EQUIPPABLE 组件 + 原版盔甲槽位）
     */
    public static boolean isArmor(ItemStack stack) {
        if (stack.isEmpty()) return false;
        Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
        if (equippable != null) {
            EquipmentSlot slot = equippable.slot();
            // Only the four worn armor slots count; any other slot, such as OFFHAND, returns
            // false.
            return slot == EquipmentSlot.HEAD
                    || slot == EquipmentSlot.CHEST
                    || slot == EquipmentSlot.LEGS
                    || slot == EquipmentSlot.FEET;
        }
        return false;
    }

    /**
     * 计算品质基础耐久（不含强化加成）
     */
    public static int getQualityBaseDurability(ItemStack stack) {
        if (stack.isEmpty()) return 0;

        // Reads durability from the item's default instance, so a MAX_DAMAGE already raised on
        // this stack is never the base.
        ItemStack basePrototype = stack.getItem().getDefaultInstance();
        int rawBaseDurability = basePrototype.getOrDefault(DataComponents.MAX_DAMAGE, 0);
        // Items without durability give 0, which makes every durability calculation below return
        // 0.
        if (rawBaseDurability <= 0) return 0;

        EquipmentQuality quality = stack.getOrDefault(
                QualityDataComponents.QUALITY.get(), EquipmentQuality.NONE);

        int calculatedQualityDurability;
        if (quality == EquipmentQuality.NONE) {
            calculatedQualityDurability = rawBaseDurability;
        } else if (quality == EquipmentQuality.CRUDE) {
            // CRUDE halves durability, rounding up: 250 becomes 125. For a raw value of 1, ceil
            // gives 1, which is lowered to 0, and max then restores it to 1.
            int finalDurability = (int) Math.ceil(rawBaseDurability * 0.5f);
            if (finalDurability >= rawBaseDurability) {
                finalDurability = rawBaseDurability - 1;
            }
            calculatedQualityDurability = Math.max(1, finalDurability);
        } else {
            // Other qualities multiply and round. With a multiplier of 1.2, 250 becomes 300.
            calculatedQualityDurability = Math.round(rawBaseDurability * quality.getDurabilityMultiplier());
        }

        // 仅在非强化物品上优先使用已有的 MAX_DAMAGE
        if (getEnhancementLevel(stack) == 0 && stack.has(DataComponents.MAX_DAMAGE)) {
            // An enhanced stack's own MAX_DAMAGE already holds the bonus written by
            // applyEnhancement, so reading it here would compound the bonus on the next level.
            // That is why only level-0 stacks may use it.
            int instanceMax = stack.getOrDefault(DataComponents.MAX_DAMAGE, calculatedQualityDurability);
            if (instanceMax > 0) {
                return instanceMax;
            }
        }

        return calculatedQualityDurability;
    }

    /**
     * 计算强化到指定等级时的最大耐久（每级 +10%，四舍五入）
     * 公式：品质耐久 × (1 + 0.1 × 等级)
     */
    public static int calculateMaxDurabilityAtLevel(ItemStack stack, int level) {
        int qualityBaseDurability = getQualityBaseDurability(stack);
        if (qualityBaseDurability <= 0) return 0;

        // 0级返回品质耐久
        if (level <= 0) return qualityBaseDurability;

        // 加成系数 = 1.0 + 0.1 * 等级
        float multiplier = 1.0f + (0.1f * level);
        // Worked example: a quality durability of 300 at level 3 gives a multiplier of 1.3 and a
        // result of 390. Each level is computed from the quality base, not from the previous
        // level.
        return Math.round(qualityBaseDurability * multiplier);
    }

    /**
     * 计算从当前等级强化到 n+1 级，最大耐久增加量（至少为 1）
     */
    public static int getNextLevelDurabilityGain(ItemStack stack, int currentLevel) {
        int currentMax = calculateMaxDurabilityAtLevel(stack, currentLevel);
        int nextMax = calculateMaxDurabilityAtLevel(stack, currentLevel + 1);
        // Both values are rounded separately, so the raw difference can be 0. With a base of 5,
        // level 1 gives 6 and level 2 gives round(6.0) = 6, so the gain is raised to 1.
        return Math.max(1, nextMax - currentMax);
    }

    // ========== 原版基础属性获取 ==========

    /**
     * 从物品原型或堆叠组件中获取原版基础攻击力（不含品质/强化修饰符）
     */
    public static double getBaseAttackDamage(ItemStack stack) {
        if (stack.isEmpty()) return 0.0;

        ItemStack basePrototype = stack.getItem().getDefaultInstance();
        ItemAttributeModifiers protoMods = basePrototype.getOrDefault(
                DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
        // The prototype is searched first and the first main-hand attack entry without a tag wins.
        // The stack's own modifiers are consulted only when the prototype has no such entry.
        for (ItemAttributeModifiers.Entry entry : protoMods.modifiers()) {
            Identifier modId = entry.modifier().id();
            if (entry.attribute().equals(Attributes.ATTACK_DAMAGE)
                    && entry.slot() == EquipmentSlotGroup.MAINHAND
                    && !isQualityModifierId(modId)
                    && !isEnhancementModifierId(modId)) {
                return entry.modifier().amount();
            }
        }

        ItemAttributeModifiers stackMods = stack.getOrDefault(
                DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
        for (ItemAttributeModifiers.Entry entry : stackMods.modifiers()) {
            Identifier modId = entry.modifier().id();
            if (entry.attribute().equals(Attributes.ATTACK_DAMAGE)
                    && entry.slot() == EquipmentSlotGroup.MAINHAND
                    && !isQualityModifierId(modId)
                    && !isEnhancementModifierId(modId)) {
                return entry.modifier().amount();
            }
        }

        return 0.0;
    }

    /**
     * 从物品原型或堆叠组件中获取原版基础护甲值（不含品质/强化修饰符）
     */
    public static double getBaseArmorValue(ItemStack stack) {
        if (stack.isEmpty()) return 0.0;

        Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
        if (equippable == null) return 0.0;
        // The armor entry must sit in the slot group of the equippable slot; for example, a CHEST
        // item matches only chest entries.
        EquipmentSlotGroup group = EquipmentSlotGroup.bySlot(equippable.slot());

        ItemStack basePrototype = stack.getItem().getDefaultInstance();
        ItemAttributeModifiers protoMods = basePrototype.getOrDefault(
                DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
        for (ItemAttributeModifiers.Entry entry : protoMods.modifiers()) {
            Identifier modId = entry.modifier().id();
            if (entry.attribute().equals(Attributes.ARMOR)
                    && entry.slot() == group
                    && !isQualityModifierId(modId)
                    && !isEnhancementModifierId(modId)) {
                return entry.modifier().amount();
            }
        }

        ItemAttributeModifiers stackMods = stack.getOrDefault(
                DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
        for (ItemAttributeModifiers.Entry entry : stackMods.modifiers()) {
            Identifier modId = entry.modifier().id();
            if (entry.attribute().equals(Attributes.ARMOR)
                    && entry.slot() == group
                    && !isQualityModifierId(modId)
                    && !isEnhancementModifierId(modId)) {
                return entry.modifier().amount();
            }
        }

        return 0.0;
    }

    // ========== 强化属性增量计算 ==========

    /**
     * 计算武器强化到下一级时的攻击力增量
     * 公式：基础攻击 × 0.1（每级加成系数 10%）
     */
    public static double getNextLevelAttackGain(ItemStack stack) {
        double baseAttack = getBaseAttackDamage(stack);
        // The gain is the same at every level because the bonus is linear in the base. It is
        // rounded to two decimals to absorb the float error of 0.1f; a base of 6 gives 0.6.
        return Math.round(baseAttack * 0.1f * 100.0) / 100.0;
    }

    /**
     * 计算护甲强化到下一级时的护甲值增量
     * 公式：基础护甲 × 0.1（每级加成系数 10%）
     */
    public static double getNextLevelArmorGain(ItemStack stack) {
        double baseArmor = getBaseArmorValue(stack);
        return Math.round(baseArmor * 0.1f * 100.0) / 100.0;
    }

    /**
     * 应用强化所有数值：更新等级、修正耐久、同步属性修饰符。
     *
     * @param stack            目标物品（就地修改）
     * @param newLevel         新强化等级（会被 clamp 到 [0,10]）
     * @param resetDamageToFull 是否将耐久满值重置
     * @return 修改后的同一 ItemStack
     */
    public static ItemStack applyEnhancement(ItemStack stack, int newLevel, boolean resetDamageToFull) {
        // An empty stack is returned untouched, and no components are added.
        if (stack.isEmpty()) return stack;

        int clampedLevel = Math.max(0, Math.min(newLevel, 10));

        // 1. 更新强化等级 Component
        if (clampedLevel <= 0) {
            // Level 0 removes the component rather than storing 0. Reads fall back to the default
            // of 0. An enhanced item's raised MAX_DAMAGE goes too, so the quality durability is
            // worked out afresh below.
            if (getEnhancementLevel(stack) > 0) stack.remove(DataComponents.MAX_DAMAGE);
            // This runs after the MAX_DAMAGE check because getEnhancementLevel must still see the
            // old level to decide whether the raised durability should go.
            stack.remove(EnhancementDataComponents.ENHANCEMENT_LEVEL.get());
        } else {
            // The level must be stored before the durability step, because
            // getQualityBaseDurability reads it to decide whether the stack's MAX_DAMAGE is
            // trusted.
            stack.set(EnhancementDataComponents.ENHANCEMENT_LEVEL.get(), clampedLevel);
        }

        // 2. 计算新的最大耐久（品质耐久 + 强化增幅）
        int newMaxDurability = calculateMaxDurabilityAtLevel(stack, clampedLevel);
        // Items without durability get no MAX_DAMAGE component.
        if (newMaxDurability > 0) {
            stack.set(DataComponents.MAX_DAMAGE, newMaxDurability);
        }

        // 3. 处理耐久损伤
        if (resetDamageToFull) {
            stack.setDamageValue(0);
        } else if (stack.getDamageValue() >= newMaxDurability && newMaxDurability > 0) {
            // Damage at or past the new maximum, as after lowering the level, is pulled to max-1
            // so one point of durability remains. For example, damage 400 against a new maximum of
            // 390 becomes 389.
            stack.setDamageValue(Math.max(0, newMaxDurability - 1));
        }

        // 4. 同步属性修饰符（攻击力 / 护甲值）：移除旧的强化修饰符，添加新的
        ItemStack basePrototype = stack.getItem().getDefaultInstance();
        // Falls back to the prototype's modifiers when the stack gives none.
        ItemAttributeModifiers currentModifiers = stack.getOrDefault(
                DataComponents.ATTRIBUTE_MODIFIERS,
                basePrototype.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY));

        ItemAttributeModifiers.Builder builder = ItemAttributeModifiers.builder();
        // Keeps every untagged modifier and every quality modifier, and drops all old enhancement
        // modifiers, so each call sets the bonus afresh instead of adding to it.
        for (ItemAttributeModifiers.Entry entry : currentModifiers.modifiers()) {
            Identifier id = entry.modifier().id();
            if (!isEnhancementModifierId(id)) {
                builder.add(entry.attribute(), entry.modifier(), entry.slot());
            }
        }

        // 等级为 0 时不添加任何强化修饰符
        if (clampedLevel > 0) {
            // Anything that is not worn armor, tools included, takes the weapon branch.
            if (isArmor(stack)) {
                Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
                if (equippable != null) {
                    EquipmentSlotGroup slotGroup = EquipmentSlotGroup.bySlot(equippable.slot());
                    // The bonus scales from the untagged base armor, so quality modifiers never
                    // feed into it. A base of 8 at level 5 gives 4.0, and at level 10 it gives 8.0
                    // plus 3 toughness.
                    double baseArmor = getBaseArmorValue(stack);
                    if (baseArmor > 0.0) {
                        // 盔甲：护甲值增加
                        double bonusArmor = Math.round(baseArmor * 0.1f * clampedLevel * 100.0) / 100.0;
                        Identifier armorModId = createUniqueModifierId(stack, "armor");
                        builder.add(Attributes.ARMOR,
                                new AttributeModifier(armorModId, bonusArmor, AttributeModifier.Operation.ADD_VALUE),
                                slotGroup);
                    }
                    // 满级（10）时额外增加护甲韧性
                    if (clampedLevel >= 10) {
                        Identifier toughnessModId = createUniqueModifierId(stack, "toughness");
                        builder.add(Attributes.ARMOR_TOUGHNESS,
                                new AttributeModifier(toughnessModId, 3.0, AttributeModifier.Operation.ADD_VALUE),
                                slotGroup);
                    }
                }
            } else {
                // Example: a base attack of 6 at level 7 gives a bonus of 4.2 in the main hand.
                double baseAttack = getBaseAttackDamage(stack);
                if (baseAttack > 0.0) {
                    // 武器：攻击力增加
                    double bonusAttack = Math.round(baseAttack * 0.1f * clampedLevel * 100.0) / 100.0;
                    Identifier attackModId = createUniqueModifierId(stack, "attack");
                    builder.add(Attributes.ATTACK_DAMAGE,
                            new AttributeModifier(attackModId, bonusAttack, AttributeModifier.Operation.ADD_VALUE),
                            EquipmentSlotGroup.MAINHAND);
                }
                // 满级（10）时额外增加攻击距离
                if (clampedLevel >= 10) {
                    // Sits outside the baseAttack check, so a level-10 non-armor item gains 1
                    // interaction range even with no attack bonus.
                    Identifier reachModId = createUniqueModifierId(stack, "reach");
                    builder.add(Attributes.ENTITY_INTERACTION_RANGE,
                            new AttributeModifier(reachModId, 1.0, AttributeModifier.Operation.ADD_VALUE),
                            EquipmentSlotGroup.MAINHAND);
                }
            }
        }

        // Replaces the whole component. At level 0 this still runs, so old enhancement modifiers
        // are removed.
        stack.set(DataComponents.ATTRIBUTE_MODIFIERS, builder.build());

        return stack;
    }

    // ========== 工具方法 ==========

    public static boolean isEnhancementModifierId(Identifier id) {
        // Both the namespace and the prefix must match, so modifiers from other namespaces with
        // the same path are left alone.
        return "underworld".equals(id.getNamespace())
                && id.getPath().startsWith(ENHANCEMENT_PREFIX);
    }

    /**
     * Quality-tagged modifiers survive applyEnhancement but are excluded from the base attack and
     * armor values.
     */
    public static boolean isQualityModifierId(Identifier id) {
        return "underworld".equals(id.getNamespace())
                && id.getPath().startsWith(QUALITY_PREFIX);
    }
}
