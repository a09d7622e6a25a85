// Stand-in for Minecraft: net.minecraft.client.resources.model.sprite.SpriteId.
package net.minecraft.client.resources.model.sprite;

public class SpriteId {
}
