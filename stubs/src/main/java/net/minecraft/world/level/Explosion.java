// Stand-in for Minecraft: net.minecraft.world.level.Explosion.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import org.jspecify.annotations.Nullable;

public interface Explosion {
    Vec3 center();

    float radius();

    @Nullable Entity getDirectSourceEntity();

    enum BlockInteraction {
        KEEP, DESTROY, DESTROY_WITH_DECAY, TRIGGER_BLOCK
    }
}
