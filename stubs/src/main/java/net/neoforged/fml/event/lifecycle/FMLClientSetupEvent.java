// Stand-in for FML: net.neoforged.fml.event.lifecycle.FMLClientSetupEvent.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class FMLClientSetupEvent extends Event implements IModBusEvent {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        work.add(runnable);
        // The future is already complete before the work runs, unlike FML, whose future completes
        // after the work has run.
        return CompletableFuture.completedFuture(null);
    }

    public List<Runnable> getEnqueuedWork() {
        return work;
    }
}
