// Stand-in for Minecraft: net.minecraft.world.entity.monster.skeleton.Bogged.
package net.minecraft.world.entity.monster.skeleton;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Arrows here carry no poison, unlike Minecraft's Bogged.
 */
public class Bogged extends AbstractSkeleton {
    public Bogged(EntityType<? extends Bogged> type, Level level) {
        super(type, level);
    }
}
