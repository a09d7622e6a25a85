/*
 * Biped monster that adds nothing of its own. Its stats and definition come from the
 * INVISIBLE_STALKER entry, and its goals and zombie sounds are inherited from the biped base.
 */
package com.zallerio.underworld.monster.custom.entity;

import com.zallerio.underworld.monster.custom.CustomBipedEntity;
import com.zallerio.underworld.monster.definition.MonsterDefinition;
import com.zallerio.underworld.monster.definition.MonsterDefinitionRegistry;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * 隐形潜伏者实体类。
 */
public class InvisibleStalkerEntity extends CustomBipedEntity {

    public InvisibleStalkerEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // This uses the same registry entry as getMonsterDefinition, so change both together.
        return createBipedAttributes(MonsterDefinitionRegistry.INVISIBLE_STALKER);
    }

    @Override
    public MonsterDefinition getMonsterDefinition() {
        return MonsterDefinitionRegistry.INVISIBLE_STALKER;
    }
}
