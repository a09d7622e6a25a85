/*
 * A slime-bodied monster that registers corrosion, slowness-debuff and metal-corrosion abilities
 * on the server. It takes its attributes and experience reward from the BLOB definition.
 */
package com.zallerio.underworld.monster.custom.entity;

import com.zallerio.underworld.monster.ability.block.CorrosionAbility;
import com.zallerio.underworld.monster.ability.combat.MetalCorrosionAbility;
import com.zallerio.underworld.monster.ability.debuff.SlownessDebuffAbility;
import com.zallerio.underworld.monster.custom.CustomSlimeEntity;
import com.zallerio.underworld.monster.definition.MonsterDefinition;
import com.zallerio.underworld.monster.definition.MonsterDefinitionRegistry;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * 史莱姆斑点实体类。
 */
public class BlobEntity extends CustomSlimeEntity {

    public BlobEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void registerAbilities() {
        // Each ability goes to MonsterAbilityManager when the blob enters a server level and is
        // dropped again on removal.
        addAbility(CorrosionAbility.INSTANCE);
        addAbility(SlownessDebuffAbility.INSTANCE);
        addAbility(MetalCorrosionAbility.INSTANCE);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Uses the same BLOB entry as getMonsterDefinition, so stats and rewards stay in step.
        return createSlimeAttributes(MonsterDefinitionRegistry.BLOB);
    }

    @Override
    public MonsterDefinition getMonsterDefinition() {
        return MonsterDefinitionRegistry.BLOB;
    }
}
