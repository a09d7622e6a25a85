// Stand-in for Minecraft: net.minecraft.client.gui.screens.worldselection.WorldCreationContext.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.core.HolderLookup;

public class WorldCreationContext {
    private final HolderLookup.Provider worldgenLoadContext;

    public WorldCreationContext(HolderLookup.Provider worldgenLoadContext) {
        this.worldgenLoadContext = worldgenLoadContext;
    }

    public HolderLookup.Provider worldgenLoadContext() {
        return worldgenLoadContext;
    }
}
