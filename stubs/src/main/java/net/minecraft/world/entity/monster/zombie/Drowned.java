// Stand-in for Minecraft: net.minecraft.world.entity.monster.zombie.Drowned.
package net.minecraft.world.entity.monster.zombie;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * No swimming or trident throwing, unlike Minecraft's Drowned.
 */
public class Drowned extends Zombie {
    public Drowned(EntityType<? extends Drowned> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Zombie.createAttributes();
    }
}
