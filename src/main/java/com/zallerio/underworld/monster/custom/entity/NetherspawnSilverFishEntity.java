/*
 * Fire-immune silverfish-type monster. Its stats and definition come from the
 * NETHERSPAWN_SILVER_FISH entry, and its goals and sounds come from the insect base.
 */
package com.zallerio.underworld.monster.custom.entity;

import com.zallerio.underworld.monster.custom.CustomInsectEntity;
import com.zallerio.underworld.monster.definition.MonsterDefinition;
import com.zallerio.underworld.monster.definition.MonsterDefinitionRegistry;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * 下界银鱼实体类。
 */
public class NetherspawnSilverFishEntity extends CustomInsectEntity {

    public NetherspawnSilverFishEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public boolean fireImmune() {
        // Unlike the hoary variant, it takes no harm from fire or lava.
        return true;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Keep this entry the same as the one getMonsterDefinition returns.
        return createInsectAttributes(MonsterDefinitionRegistry.NETHERSPAWN_SILVER_FISH);
    }

    @Override
    public MonsterDefinition getMonsterDefinition() {
        return MonsterDefinitionRegistry.NETHERSPAWN_SILVER_FISH;
    }
}
