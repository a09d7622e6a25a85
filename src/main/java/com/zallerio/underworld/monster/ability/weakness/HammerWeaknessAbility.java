/*
 * Computes a damage multiplier for a mob struck by a war hammer. A hit with no direct entity or no
 * held weapon gives 1.0, a weapon whose registry id is in the hammer set gives DAMAGE_MULTIPLIER,
 * and anything else gives 1.0. DAMAGE_MULTIPLIER and DEBUG are public mutable statics, so changing
 * them affects every mob that uses the shared INSTANCE.
 */
package com.zallerio.underworld.monster.ability.weakness;

import com.zallerio.underworld.monster.ability.MonsterAbility;

import java.util.Set;

public class HammerWeaknessAbility implements MonsterAbility {
    private static final org.slf4j.Logger LOGGER = com.mojang.logging.LogUtils.getLogger();
    public static boolean DEBUG = false;
    /**
     * Read on every call; setting it to 1.0 makes hammers neutral.
     */
    public static float DAMAGE_MULTIPLIER = 2.0f; // 战锤默认2倍伤害

    public static final HammerWeaknessAbility INSTANCE = new HammerWeaknessAbility();

    private static final Set<net.minecraft.resources.Identifier> WAR_HAMMERS = Set.of(
            net.minecraft.resources.Identifier.fromNamespaceAndPath("underworld", "copper_war_hammer"),
            net.minecraft.resources.Identifier.fromNamespaceAndPath("underworld", "silver_war_hammer"),
            net.minecraft.resources.Identifier.fromNamespaceAndPath("underworld", "golden_war_hammer"),
            net.minecraft.resources.Identifier.fromNamespaceAndPath("underworld", "iron_war_hammer"),
            net.minecraft.resources.Identifier.fromNamespaceAndPath("underworld", "ancient_metal_war_hammer"),
            net.minecraft.resources.Identifier.fromNamespaceAndPath("underworld", "mithril_war_hammer"),
            net.minecraft.resources.Identifier.fromNamespaceAndPath("underworld", "adamantium_war_hammer")
    );

    private HammerWeaknessAbility() {
    }

    /**
     * Example: with the default 2.0, a hit from iron_war_hammer returns 2.0, while a plain sword
     * or bare hand returns 1.0.
     */
    public float getDamageMultiplier(net.minecraft.world.entity.Mob mob, net.minecraft.world.damagesource.DamageSource source) {
        // 没有直接攻击实体（比如环境伤害），不生效
        if (source.getDirectEntity() == null) {
            return 1.0f;
        }

        net.minecraft.world.item.ItemStack weapon = source.getWeaponItem();
        if (weapon == null || weapon.isEmpty()) {
            return 1.0f; // 没拿武器，不生效
        }

        net.minecraft.resources.Identifier itemId = net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(weapon.getItem());
        // Only the registry id matters here; enchantments or the stack's name have no effect on
        // the result.
        if (WAR_HAMMERS.contains(itemId)) {
            if (DEBUG) {
                LOGGER.info("[HammerWeaknessAbility] 怪物 [{}] 受到战锤 [{}] 击打，触发钝器弱点！伤害倍率: {}x", mob.getName().getString(), weapon.getHoverName().getString(), DAMAGE_MULTIPLIER);
            }
            return DAMAGE_MULTIPLIER;
        }

        return 1.0f;
    }
}
