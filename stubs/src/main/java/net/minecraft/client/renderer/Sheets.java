// Stand-in for Minecraft: net.minecraft.client.renderer.Sheets.
package net.minecraft.client.renderer;

import net.minecraft.client.resources.model.sprite.SpriteMapper;
import net.minecraft.resources.Identifier;

public final class Sheets {
    public static final Identifier CHEST_SHEET = Identifier.withDefaultNamespace("textures/atlas/chest.png");
    public static final SpriteMapper CHEST_MAPPER = new SpriteMapper(CHEST_SHEET, "entity/chest");

    private Sheets() {
    }
}
