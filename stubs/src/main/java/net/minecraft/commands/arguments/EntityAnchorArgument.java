// Stand-in for Minecraft: net.minecraft.commands.arguments.EntityAnchorArgument.
package net.minecraft.commands.arguments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Unlike Minecraft's class, which is a command argument type that parses an anchor, this stub only
 * holds the enum.
 */
public class EntityAnchorArgument {
    public enum Anchor {
        FEET("feet"),
        EYES("eyes");

        private final String name;

        Anchor(String name) {
            this.name = name;
        }

        /** The point of the entity this anchor names. */
        public Vec3 apply(Entity entity) {
            return this == EYES ? entity.getEyePosition() : entity.position();
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
