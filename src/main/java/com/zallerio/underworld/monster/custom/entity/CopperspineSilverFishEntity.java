/*
 * An insect-type monster whose only server-side ability is a poison debuff. Its attributes come
 * from the COPPERSPINE_SILVER_FISH definition through createInsectAttributes, and the same entry
 * supplies its experience reward.
 */
package com.zallerio.underworld.monster.custom.entity;

import com.zallerio.underworld.monster.ability.debuff.PoisonDebuffAbility;
import com.zallerio.underworld.monster.custom.CustomInsectEntity;
import com.zallerio.underworld.monster.definition.MonsterDefinition;
import com.zallerio.underworld.monster.definition.MonsterDefinitionRegistry;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * 铜脊银鱼实体类。
 */
public class CopperspineSilverFishEntity extends CustomInsectEntity {

    public CopperspineSilverFishEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void registerAbilities() {
        // Added to MonsterAbilityManager when the entity enters a server level; the base class
        // removes it on removal.
        addAbility(PoisonDebuffAbility.INSTANCE);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createInsectAttributes(MonsterDefinitionRegistry.COPPERSPINE_SILVER_FISH);
    }

    @Override
    public MonsterDefinition getMonsterDefinition() {
        return MonsterDefinitionRegistry.COPPERSPINE_SILVER_FISH;
    }
}
