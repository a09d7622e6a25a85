// Stand-in for Minecraft: net.minecraft.world.phys.shapes.CollisionContext.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public interface CollisionContext {
    static CollisionContext empty() {
        return Empty.INSTANCE;
    }

    static CollisionContext of(Entity entity) {
        // The entity is ignored and the same empty context as empty() comes back, unlike
        // Minecraft, which builds the context from the entity.
        return Empty.INSTANCE;
    }

    final class Empty implements CollisionContext {
        static final Empty INSTANCE = new Empty();
    }
}
