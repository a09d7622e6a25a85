// Stand-in for Minecraft: net.minecraft.world.entity.ai.village.poi.PoiManager.
package net.minecraft.world.entity.ai.village.poi;

public class PoiManager {
}
