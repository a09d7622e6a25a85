// Stand-in for NeoForge: net.neoforged.neoforge.event.entity.living.MobEffectEvent.
package net.neoforged.neoforge.event.entity.living;

public class MobEffectEvent {
}
