/*
 * Decides whether a mob shrugs off a hit based on the item the damage source carries, returning
 * true when the hit should be blocked. Damage with no direct entity passes, empty hands are
 * blocked, items whose registry id is in the silver set or that carry any enchantment pass, and
 * every other unenchanted item is blocked. One shared instance is exposed through INSTANCE, and
 * DEBUG only gates an info log of each decision.
 */
package com.zallerio.underworld.monster.ability.undead;

import com.zallerio.underworld.monster.ability.MonsterAbility;

import java.util.Set;

public class SilverWeaknessAbility implements MonsterAbility {
    private static final org.slf4j.Logger LOGGER = com.mojang.logging.LogUtils.getLogger();
    public static boolean DEBUG = false;
    public static final SilverWeaknessAbility INSTANCE = new SilverWeaknessAbility();

    /**
     * Matching uses the held item's registry id, so only these exact underworld ids count; a
     * renamed stack of another item does not match.
     */
    private static final Set<net.minecraft.resources.Identifier> SILVER_WEAPONS = Set.of(
            net.minecraft.resources.Identifier.fromNamespaceAndPath("underworld", "silver_sword"),
            net.minecraft.resources.Identifier.fromNamespaceAndPath("underworld", "silver_spear"),
            net.minecraft.resources.Identifier.fromNamespaceAndPath("underworld", "silver_axe"),
            net.minecraft.resources.Identifier.fromNamespaceAndPath("underworld", "silver_pickaxe"),
            net.minecraft.resources.Identifier.fromNamespaceAndPath("underworld", "silver_shovel"),
            net.minecraft.resources.Identifier.fromNamespaceAndPath("underworld", "silver_hatchet"),
            net.minecraft.resources.Identifier.fromNamespaceAndPath("underworld", "silver_battle_axe"),
            net.minecraft.resources.Identifier.fromNamespaceAndPath("underworld", "silver_war_hammer")
    );

    private SilverWeaknessAbility() {}

    /**
     * Example: an unenchanted iron sword is not in the silver set and has no enchantments, so it
     * reaches the final branch and returns true; the same sword with any enchantment returns
     * false.
     */
    public boolean shouldImmuneDamage(net.minecraft.world.entity.Mob mob, net.minecraft.world.damagesource.DamageSource source) {
        // 1. 没有直接攻击实体
        if (source.getDirectEntity() == null) {
            // Damage without a direct entity, such as environmental damage, is never blocked by
            // this check.
            return false; // 不免疫伤害
        }

        net.minecraft.world.item.ItemStack weapon = source.getWeaponItem();
        // A null weapon and an empty stack are both treated as bare-handed.
        if (weapon == null || weapon.isEmpty()) {
            if (DEBUG) LOGGER.info("[SilverWeaknessAbility] 玩家空手攻击 [{}]，无法突破物理防护，触发伤害免疫！", mob.getName().getString());
            return true; // 空手，免疫伤害
        }

        // 2. 确认是否为银系武器
        net.minecraft.resources.Identifier itemId = net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(weapon.getItem());
        if (SILVER_WEAPONS.contains(itemId)) {
            if (DEBUG) LOGGER.info("[SilverWeaknessAbility] 玩家手持银系武器 [{}] 攻击 [{}]，破防成功，造成有效伤害！", weapon.getHoverName().getString(), mob.getName().getString());
            return false; // 穿透。交给原版处理解算
        }

        // 3. 分离附魔和非附魔
        net.minecraft.world.item.enchantment.ItemEnchantments enchantments = weapon.getOrDefault(net.minecraft.core.component.DataComponents.ENCHANTMENTS, net.minecraft.world.item.enchantment.ItemEnchantments.EMPTY);
        boolean isEnchanted = !enchantments.isEmpty();

        if (isEnchanted) {
            // 【附魔武器检测】任何附魔武器均可破防
            if (DEBUG) LOGGER.info("[SilverWeaknessAbility] 玩家手持附魔武器 [{}] 攻击 [{}]，破防成功，造成有效伤害！", weapon.getHoverName().getString(), mob.getName().getString());
            return false; // 穿透，造成有效伤害
        } else {
            // 【普通武器检测】未附魔武器被阻挡
            if (DEBUG) LOGGER.info("[SilverWeaknessAbility] 玩家手持普通未附魔武器 [{}] 攻击 [{}]，未破防，触发伤害免疫！", weapon.getHoverName().getString(), mob.getName().getString());
            return true; // 拦截，免疫伤害
        }
    }
}
