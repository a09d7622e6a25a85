// Stand-in for NeoForge: net.neoforged.neoforge.client.event.RegisterSpecialModelRendererEvent.
package net.neoforged.neoforge.client.event;

import com.mojang.serialization.MapCodec;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterSpecialModelRendererEvent extends Event implements IModBusEvent {
    private final Map<Identifier, MapCodec<?>> renderers = new LinkedHashMap<>();

    public void register(Identifier key, MapCodec<?> codec) {
        renderers.put(key, codec);
    }

    public Map<Identifier, MapCodec<?>> getRenderers() {
        return renderers;
    }
}
