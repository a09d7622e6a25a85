/*
 * Sets a wolf's base max health and attack damage from its life stage, its tameness and the elite
 * flag kept in its WOLF_DATA attachment. initWolf makes sure the attachment exists before the
 * first refresh. refreshAttributes can be called again whenever any of those inputs changes.
 * getWolfTypeName reads the same elite flag to choose the display name.
 */
package com.zallerio.underworld.animal.wolf.util;

import com.zallerio.underworld.animal.wolf.attachment.WolfAttachments;
import com.zallerio.underworld.animal.wolf.attachment.WolfData;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.wolf.Wolf;

/**
 * 灵狼属性工具
 * <p>
 * 按 幼崽 / 野生 / 已驯服 / 精英 设置最大生命值与攻击力，取代原版驯服时的属性设定。
 */
public final class WolfAttributeHelper {

    /** 幼崽最大生命值（成年后由生命周期处理器补刷新） */
    public static final double BABY_MAX_HEALTH = 2.0;

    /** 野生成年狼 */
    public static final double WILD_MAX_HEALTH = 8.0;
    /**
     * Babies use this attack value too.
     */
    public static final double WILD_ATTACK_DAMAGE = 4.0;

    /** 已驯服灵狼 */
    public static final double TAMED_MAX_HEALTH = 20.0;
    public static final double TAMED_ATTACK_DAMAGE = 4.0;

    /** 精英狼加成 */
    public static final double ELITE_HEALTH_MULTIPLIER = 1.5;
    public static final double ELITE_ATTACK_BONUS = 2.0;

    private WolfAttributeHelper() {}

    /**
     * 狼进入世界时初始化：确保附件存在并套用属性。
     */
    public static void initWolf(Wolf wolf) {
        // The returned data is unused; the call is there so the attachment exists before the
        // refresh below reads it.
        wolf.getData(WolfAttachments.WOLF_DATA);
        refreshAttributes(wolf);
    }

    /**
     * 按当前状态重新设置属性；当前生命值只会被压到新上限，不会回满。
     */
    public static void refreshAttributes(Wolf wolf) {
        WolfData data = wolf.getData(WolfAttachments.WOLF_DATA);
        // A missing attachment counts as non-elite.
        boolean elite = data != null && data.isElite();

        double maxHealth;
        double attackDamage;
        // The baby check comes first, so a tamed baby still gets the baby health of 2.
        if (wolf.isBaby()) {
            maxHealth = BABY_MAX_HEALTH;
            attackDamage = WILD_ATTACK_DAMAGE;
        } else if (wolf.isTame()) {
            maxHealth = TAMED_MAX_HEALTH;
            attackDamage = TAMED_ATTACK_DAMAGE;
        } else {
            maxHealth = WILD_MAX_HEALTH;
            attackDamage = WILD_ATTACK_DAMAGE;
        }
        // Elite scaling applies to adults only: an elite tamed wolf gets 20 × 1.5 = 30 health and
        // 4 + 2 = 6 attack, and an elite wild wolf gets 12 health and 6 attack. An elite baby
        // stays at 2 health and 4 attack.
        if (elite && !wolf.isBaby()) {
            maxHealth *= ELITE_HEALTH_MULTIPLIER;
            attackDamage += ELITE_ATTACK_BONUS;
        }

        AttributeInstance healthAttr = wolf.getAttribute(Attributes.MAX_HEALTH);
        if (healthAttr != null) {
            healthAttr.setBaseValue(maxHealth);
        }
        AttributeInstance attackAttr = wolf.getAttribute(Attributes.ATTACK_DAMAGE);
        if (attackAttr != null) {
            attackAttr.setBaseValue(attackDamage);
        }
        // Health above the new cap is clamped, but lower health is left alone, so a wolf tamed
        // from 8 to 20 max health keeps its current 8.
        if (wolf.getHealth() > wolf.getMaxHealth()) {
            wolf.setHealth(wolf.getMaxHealth());
        }
    }

    /**
     * 狼的种类名称：精英狼有专属名称，其余沿用原版。
     */
    public static Component getWolfTypeName(Wolf wolf) {
        WolfData data = wolf.getData(WolfAttachments.WOLF_DATA);
        // Only elite wolves get the mod's translation key; any other wolf, including one without
        // data, keeps its entity type's name.
        if (data != null && data.isElite()) {
            return Component.translatable("entity.underworld.elite_wolf");
        }
        return wolf.getType().getDescription();
    }
}
