// Stand-in for Minecraft: net.minecraft.world.entity.animal.AgeableWaterCreature.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * This adds nothing to AgeableMob, unlike Minecraft's version, which breathes underwater.
 */
public abstract class AgeableWaterCreature extends AgeableMob {
    protected AgeableWaterCreature(EntityType<? extends AgeableWaterCreature> type, Level level) {
        super(type, level);
    }
}
