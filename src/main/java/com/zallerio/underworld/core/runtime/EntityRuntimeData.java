package com.zallerio.underworld.core.runtime;

import java.util.UUID;

/**
 * Base for per-entity runtime state that lives in memory, identified by a UUID fixed at
 * construction.
 */
public abstract class EntityRuntimeData {
    private final UUID entityId;

    protected EntityRuntimeData(UUID entityId) {
        this.entityId = entityId;
    }

    public UUID getEntityId() {
        return entityId;
    }
}
