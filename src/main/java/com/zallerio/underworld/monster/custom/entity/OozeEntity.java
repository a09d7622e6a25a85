/*
 * Slime-type monster whose stats and definition come from the OOZE registry entry. Its goals and
 * its hurt and death sounds come from the slime base.
 */
package com.zallerio.underworld.monster.custom.entity;

import com.zallerio.underworld.monster.custom.CustomSlimeEntity;
import com.zallerio.underworld.monster.definition.MonsterDefinition;
import com.zallerio.underworld.monster.definition.MonsterDefinitionRegistry;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * 软泥实体类。
 */
public class OozeEntity extends CustomSlimeEntity {

    public OozeEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // This must name the same entry getMonsterDefinition returns.
        return createSlimeAttributes(MonsterDefinitionRegistry.OOZE);
    }

    @Override
    public MonsterDefinition getMonsterDefinition() {
        return MonsterDefinitionRegistry.OOZE;
    }
}
