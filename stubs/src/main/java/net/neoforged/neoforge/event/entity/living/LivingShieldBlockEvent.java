// Stand-in for NeoForge: net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent.
package net.neoforged.neoforge.event.entity.living;

public class LivingShieldBlockEvent {
}
