// Stand-in for FML: net.neoforged.fml.ModContainer.
package net.neoforged.fml;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforgespi.language.IModInfo;

public class ModContainer {
    private final String modId;
    private final String version;
    private final IEventBus eventBus;
    private final IModInfo modInfo;

    public ModContainer(String modId, String version, IEventBus eventBus) {
        this.modId = modId;
        this.version = version;
        this.eventBus = eventBus;
        this.modInfo = new IModInfo() {
            public String getModId() { return modId; }
            public String getVersion() { return version; }
            // The display name is the mod id, unlike NeoForge, which takes it from the mod's
            // metadata.
            public String getDisplayName() { return modId; }
        };
    }

    public String getModId() {
        return modId;
    }

    public IModInfo getModInfo() {
        return modInfo;
    }

    public IEventBus getEventBus() {
        return eventBus;
    }
}
