// Stand-in for NeoForge: net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent.
package net.neoforged.neoforge.event.entity.living;

public class LivingIncomingDamageEvent {
}
