// Stand-in for FML: net.neoforged.fml.event.IModBusEvent.
package net.neoforged.fml.event;

// Marks events posted on the mod bus (the launcher routes @EventBusSubscriber listeners by it).
public interface IModBusEvent {
}
