// Stand-in for NeoForge: net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent.
package net.neoforged.neoforge.event.entity.living;

public class LivingEntityUseItemEvent {
}
