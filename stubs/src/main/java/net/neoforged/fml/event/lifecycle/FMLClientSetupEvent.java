// Stand-in for FML: net.neoforged.fml.event.lifecycle.FMLClientSetupEvent.
package net.neoforged.fml.event.lifecycle;

public class FMLClientSetupEvent {
}
