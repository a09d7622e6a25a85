// Stand-in for NeoForge: net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent.
package net.neoforged.neoforge.event.entity;

public class RegisterSpawnPlacementsEvent {
}
