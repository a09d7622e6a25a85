// Stand-in for Minecraft: net.minecraft.world.entity.EntityReference.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.level.Level;

public final class EntityReference<StoredEntityType> {
    private final UUID uuid;
    private StoredEntityType entity;

    private EntityReference(UUID uuid, StoredEntityType entity) {
        this.uuid = uuid;
        this.entity = entity;
    }

    public static <T extends Entity> EntityReference<T> of(T entity) { return new EntityReference<>(entity.getUUID(), entity); }
    public static <T> EntityReference<T> of(UUID uuid) { return new EntityReference<>(uuid, null); }

    public UUID getUUID() { return uuid; }
    public boolean matches(Entity other) { return uuid.equals(other.getUUID()); }

    /**
     * Minecraft looks the UUID up in the level; here only an entity stored by of(entity) is
     * returned.
     */
    public StoredEntityType getEntity(Level level, Class<StoredEntityType> type) {
        return type.isInstance(entity) ? entity : null;
    }

    @Override
    public boolean equals(Object o) { return o instanceof EntityReference<?> other && other.uuid.equals(uuid); }

    @Override
    public int hashCode() { return uuid.hashCode(); }
}
