// Stand-in for NeoForge: net.neoforged.neoforge.event.entity.EntityLeaveLevelEvent.
package net.neoforged.neoforge.event.entity;

public class EntityLeaveLevelEvent {
}
