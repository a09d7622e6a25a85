// Stand-in for NeoForge: net.neoforged.neoforge.event.entity.living.BabyEntitySpawnEvent.
package net.neoforged.neoforge.event.entity.living;

public class BabyEntitySpawnEvent {
}
