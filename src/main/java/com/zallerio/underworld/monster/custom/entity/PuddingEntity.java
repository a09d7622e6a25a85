/*
 * Pudding monster built on CustomSlimeEntity. Its base attributes and the definition it reports
 * both come from the PUDDING registry entry, so its stats are tuned in that definition, not in
 * this class.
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
 * 布丁实体类。
 */
public class PuddingEntity extends CustomSlimeEntity {

    public PuddingEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Must name the same registry entry as getMonsterDefinition, so the attributes built here and
     * the definition the entity reports agree.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return createSlimeAttributes(MonsterDefinitionRegistry.PUDDING);
    }

    @Override
    public MonsterDefinition getMonsterDefinition() {
        return MonsterDefinitionRegistry.PUDDING;
    }
}
