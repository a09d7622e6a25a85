// Stand-in for Minecraft: net.minecraft.client.resources.model.sprite.SpriteMapper.
package net.minecraft.client.resources.model.sprite;

import net.minecraft.resources.Identifier;

public record SpriteMapper(Identifier sheet, String prefix) {
    public SpriteId apply(Identifier name) {
        return new SpriteId(sheet, name.withPrefix(prefix + "/"));
    }

    public SpriteId defaultNamespaceApply(String name) {
        return apply(Identifier.withDefaultNamespace(name));
    }
}
