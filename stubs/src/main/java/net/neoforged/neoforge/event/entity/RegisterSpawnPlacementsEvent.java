// Stand-in for NeoForge: net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent.
package net.neoforged.neoforge.event.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {
    public enum Operation {
        OR,
        AND,
        REPLACE
    }

    public record Placement(SpawnPlacementType placementType, Heightmap.Types heightmap,
                            SpawnPlacements.SpawnPredicate<?> predicate, Operation operation) {
    }

    private final Map<EntityType<?>, Placement> placements;

    public RegisterSpawnPlacementsEvent(Map<EntityType<?>, Placement> placements) {
        this.placements = placements;
    }

    public RegisterSpawnPlacementsEvent() {
        this(new LinkedHashMap<>());
    }

    public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacementType placementType,
                                            Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate,
                                            Operation operation) {
        placements.put(entityType, new Placement(placementType, heightmap, predicate, operation));
    }

    public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacements.SpawnPredicate<T> predicate,
                                            Operation operation) {
        Placement old = placements.get(entityType);
        placements.put(entityType, new Placement(old == null ? null : old.placementType(),
                old == null ? null : old.heightmap(), predicate, operation));
    }

    public Map<EntityType<?>, Placement> getPlacements() {
        return placements;
    }
}
