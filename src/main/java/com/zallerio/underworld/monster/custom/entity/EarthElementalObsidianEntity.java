/*
 * An earth elemental that accepts non-explosive damage from iron, ancient metal, mithril or
 * adamantium pickaxes and war hammers held in the attacker's main hand. Stats and experience
 * reward come from the EARTH_ELEMENTAL_OBSIDIAN definition.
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
 * 黑曜石大地元素实体类。
 */
public class EarthElementalObsidianEntity extends CustomElementalEntity {

    /**
     * The vanilla iron pickaxe uses the minecraft namespace, while the iron war hammer is under
     * underworld. A key with the wrong namespace never matches and would leave that tool
     * deflected.
     */
    private static final Set<String> ALLOWED_TOOLS = Set.of(
            "minecraft:iron_pickaxe", "underworld:iron_war_hammer",
            "underworld:ancient_metal_pickaxe", "underworld:ancient_metal_war_hammer",
            "underworld:mithril_pickaxe", "underworld:mithril_war_hammer",
            "underworld:adamantium_pickaxe", "underworld:adamantium_war_hammer"
    );

    public EarthElementalObsidianEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected Set<String> getAllowedTools() {
        return ALLOWED_TOOLS;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Uses the same definition entry as getMonsterDefinition, so stats and experience reward
        // agree.
        return createElementalAttributes(MonsterDefinitionRegistry.EARTH_ELEMENTAL_OBSIDIAN);
    }

    @Override
    public MonsterDefinition getMonsterDefinition() {
        return MonsterDefinitionRegistry.EARTH_ELEMENTAL_OBSIDIAN;
    }
}
