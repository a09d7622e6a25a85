// Stand-in for Minecraft: net.minecraft.world.entity.monster.skeleton.Stray.
package net.minecraft.world.entity.monster.skeleton;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Arrows here carry no slowness, unlike Minecraft's Stray.
 */
public class Stray extends AbstractSkeleton {
    public Stray(EntityType<? extends Stray> type, Level level) {
        super(type, level);
    }
}
