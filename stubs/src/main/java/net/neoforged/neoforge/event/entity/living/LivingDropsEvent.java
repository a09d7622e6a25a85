// Stand-in for NeoForge: net.neoforged.neoforge.event.entity.living.LivingDropsEvent.
package net.neoforged.neoforge.event.entity.living;

public class LivingDropsEvent {
}
