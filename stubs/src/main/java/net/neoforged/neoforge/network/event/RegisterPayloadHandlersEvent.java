// Stand-in for NeoForge: net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent.
package net.neoforged.neoforge.network.event;

import java.util.ArrayList;
import java.util.List;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterPayloadHandlersEvent extends Event implements IModBusEvent {
    private final List<PayloadRegistrar> registrars = new ArrayList<>();

    public PayloadRegistrar registrar(String version) {
        PayloadRegistrar registrar = new PayloadRegistrar(version);
        registrars.add(registrar);
        return registrar;
    }

    // Every registration made through any registrar of this event.
    public List<PayloadRegistrar.Registration> getRegistrations() {
        List<PayloadRegistrar.Registration> all = new ArrayList<>();
        for (PayloadRegistrar r : registrars) {
            all.addAll(r.getRegistrations());
        }
        return all;
    }
}
