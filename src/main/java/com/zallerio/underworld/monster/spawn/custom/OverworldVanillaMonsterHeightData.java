/*
 * Keeps an immutable table of normal and blood moon height rules for vanilla monsters, keyed by
 * EntityType, and answers whether a type may spawn at an absolute Y. The table is built once when
 * the class initializes, by looking up minecraft: ids in the entity type registry. allows returns
 * true for any type not in the table, so only listed types can be refused, and getRule exposes a
 * listed rule. Of the listed types, only witch gets a real limit.
 */
package com.zallerio.underworld.monster.spawn.custom;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.MobSpawnSettings;

public final class OverworldVanillaMonsterHeightData {

    /**
     * Pairs the two phase rules so allows can pick one by the blood moon flag.
     */
    public record VanillaHeightRule(
            HeightRule normalRule,
            HeightRule bloodMoonRule) {
        public HeightRule rule(boolean bloodMoon) {
            return bloodMoon ? bloodMoonRule : normalRule;
        }

        public boolean allows(int y, boolean bloodMoon) {
            return rule(bloodMoon).allows(y);
        }
    }

    /**
     * Filled from the entity registry as it stands when this class is first initialized.
     */
    private static final Map<EntityType<?>, VanillaHeightRule> RULES = createRules();

    private OverworldVanillaMonsterHeightData() {
    }

    /**
     * 判断原版怪在给定高度是否允许生成。
     *
     * <p>
     * 只有登记在表中的原版怪需要限制。
     * 未登记怪物一律允许，不在这里追加限制。
     */
    public static boolean allows(EntityType<?> entityType, int y, boolean bloodMoon) {
        VanillaHeightRule rule = RULES.get(entityType);
        if (rule == null) {
            // An unlisted type, such as a modded monster, is allowed at any Y.
            return true;
        }
        // For witch: y=47 outside a blood moon gives 47 < 48, allowed; y=48 is refused; during a
        // blood moon any Y is allowed.
        return rule.allows(y, bloodMoon);
    }

    public static boolean allows(MobSpawnSettings.SpawnerData spawnerData, int y, boolean bloodMoon) {
        return allows(spawnerData.type(), y, bloodMoon);
    }

    /**
     * Empty only for unlisted types, which tells them apart from listed types whose two rules are
     * both unlimited.
     */
    public static Optional<VanillaHeightRule> getRule(EntityType<?> entityType) {
        return Optional.ofNullable(RULES.get(entityType));
    }

    public static int ruleCount() {
        return RULES.size();
    }

    private static Map<EntityType<?>, VanillaHeightRule> createRules() {
        Map<EntityType<?>, VanillaHeightRule> map = new HashMap<>();

        register(map, "spider", HeightRule.unlimited(), HeightRule.unlimited());
        register(map, "zombie", HeightRule.unlimited(), HeightRule.unlimited());
        register(map, "zombie_villager", HeightRule.unlimited(), HeightRule.unlimited());
        register(map, "skeleton", HeightRule.unlimited(), HeightRule.unlimited());
        register(map, "creeper", HeightRule.unlimited(), HeightRule.unlimited());
        register(map, "slime", HeightRule.unlimited(), HeightRule.unlimited());
        register(map, "enderman", HeightRule.unlimited(), HeightRule.unlimited());
        register(map, "ocelot", HeightRule.unlimited(), HeightRule.unlimited());
        register(map, "drowned", HeightRule.unlimited(), HeightRule.unlimited());
        register(map, "husk", HeightRule.unlimited(), HeightRule.unlimited());
        register(map, "parched", HeightRule.unlimited(), HeightRule.unlimited());
        register(map, "stray", HeightRule.unlimited(), HeightRule.unlimited());
        register(map, "bogged", HeightRule.unlimited(), HeightRule.unlimited());
        register(map, "zombie_horse", HeightRule.unlimited(), HeightRule.unlimited());
        register(map, "witch", HeightRule.below(48), HeightRule.unlimited());

        // The returned copy is unmodifiable, so RULES cannot change after initialization.
        return Map.copyOf(map);
    }

    private static void register(
            Map<EntityType<?>, VanillaHeightRule> map,
            String path,
            HeightRule normalRule,
            HeightRule bloodMoonRule) {

        Identifier id = Identifier.parse("minecraft:" + path);
        EntityType<?> entityType = BuiltInRegistries.ENTITY_TYPE.getValue(id);
        // Only a non-null lookup is stored, so ruleCount can be lower than the number of register
        // calls.
        if (entityType != null) {
            map.put(entityType, new VanillaHeightRule(normalRule, bloodMoonRule));
        }
    }
}
