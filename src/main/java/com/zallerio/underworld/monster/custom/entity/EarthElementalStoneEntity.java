/*
 * An earth elemental with the widest tool list in this document. Copper, golden, silver, iron,
 * ancient metal, mithril and adamantium pickaxes and war hammers in the attacker's main hand can
 * all hurt it. Stats and experience reward come from the EARTH_ELEMENTAL_STONE definition.
 */
package com.zallerio.underworld.monster.custom.entity;

import com.zallerio.underworld.monster.custom.CustomElementalEntity;
import com.zallerio.underworld.monster.definition.MonsterDefinition;
import com.zallerio.underworld.monster.definition.MonsterDefinitionRegistry;

import java.util.Set;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * 石质大地元素实体类。
 */
public class EarthElementalStoneEntity extends CustomElementalEntity {

    /**
     * Vanilla pickaxes use the minecraft namespace, while the silver pickaxe and all the war
     * hammers use underworld. Each entry must match the registry key exactly, or that tool is
     * deflected.
     */
    private static final Set<String> ALLOWED_TOOLS = Set.of(
            "minecraft:copper_pickaxe", "minecraft:golden_pickaxe",
            "underworld:silver_pickaxe",
            "underworld:copper_war_hammer", "underworld:silver_war_hammer", "underworld:golden_war_hammer",
            "minecraft:iron_pickaxe", "underworld:iron_war_hammer",
            "underworld:ancient_metal_pickaxe", "underworld:ancient_metal_war_hammer",
            "underworld:mithril_pickaxe", "underworld:mithril_war_hammer",
            "underworld:adamantium_pickaxe", "underworld:adamantium_war_hammer"
    );

    public EarthElementalStoneEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected Set<String> getAllowedTools() {
        return ALLOWED_TOOLS;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Uses the same definition entry as getMonsterDefinition, so stats and experience reward
        // agree.
        return createElementalAttributes(MonsterDefinitionRegistry.EARTH_ELEMENTAL_STONE);
    }

    @Override
    public MonsterDefinition getMonsterDefinition() {
        return MonsterDefinitionRegistry.EARTH_ELEMENTAL_STONE;
    }
}
