// Stand-in for Minecraft: net.minecraft.client.resources.model.sprite.AtlasManager.
package net.minecraft.client.resources.model.sprite;

public class AtlasManager {
}
