// Stand-in for NeoForge: net.neoforged.neoforge.event.entity.living.LivingDamageEvent.
package net.neoforged.neoforge.event.entity.living;

public class LivingDamageEvent {
}
