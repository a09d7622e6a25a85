// Stand-in for Minecraft: net.minecraft.world.entity.monster.piglin.AbstractPiglin.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public abstract class AbstractPiglin extends Monster {
    protected int timeInOverworld;

    protected AbstractPiglin(EntityType<? extends AbstractPiglin> type, Level level) {
        super(type, level);
    }

    // Vanilla keeps this on Piglin; the stand-in has no Piglin class.
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 16.0).add(Attributes.MOVEMENT_SPEED, 0.35)
                .add(Attributes.ATTACK_DAMAGE, 5.0);
    }

    /**
     * Always false; Minecraft's is true outside piglin-safe dimensions unless the piglin is immune
     * or has no AI.
     */
    public boolean isConverting() { return false; }
}
