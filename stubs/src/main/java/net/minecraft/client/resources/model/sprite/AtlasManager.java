// Stand-in for Minecraft: net.minecraft.client.resources.model.sprite.AtlasManager.
package net.minecraft.client.resources.model.sprite;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class AtlasManager implements AutoCloseable {
    private final Map<SpriteId, TextureAtlasSprite> sprites = new HashMap<>();

    /**
     * Makes a sprite for any id on first request; Minecraft returns only sprites loaded into its
     * atlases.
     */
    public TextureAtlasSprite get(SpriteId sprite) {
        return sprites.computeIfAbsent(sprite, id -> new TextureAtlasSprite(id.atlasLocation(), id.texture()));
    }

    @Override
    public void close() {
        sprites.clear();
    }
}
