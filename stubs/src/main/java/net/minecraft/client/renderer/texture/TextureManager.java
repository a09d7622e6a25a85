// Stand-in for Minecraft: net.minecraft.client.renderer.texture.TextureManager.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;

public class TextureManager implements AutoCloseable {
    private final Map<Identifier, AbstractTexture> byPath = new HashMap<>();

    public void register(Identifier path, AbstractTexture texture) {
        byPath.put(path, texture);
    }

    public AbstractTexture getTexture(Identifier path) {
        return byPath.get(path);
    }

    /**
     * Only drops the entry; Minecraft also closes the texture it removes.
     */
    public void release(Identifier path) {
        byPath.remove(path);
    }

    @Override
    public void close() {
        byPath.clear();
    }
}
