// Stand-in for NeoForge: net.neoforged.neoforge.client.event.ExtractLevelRenderStateEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.renderer.state.LevelRenderState;
import net.neoforged.bus.api.Event;

public class ExtractLevelRenderStateEvent extends Event {
    private final LevelRenderState renderState;

    public ExtractLevelRenderStateEvent(LevelRenderState renderState) {
        this.renderState = renderState;
    }

    public LevelRenderState getRenderState() {
        return renderState;
    }
}
