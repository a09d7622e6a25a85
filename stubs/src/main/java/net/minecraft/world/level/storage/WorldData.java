// Stand-in for Minecraft: net.minecraft.world.level.storage.WorldData.
package net.minecraft.world.level.storage;

public class WorldData {
}
