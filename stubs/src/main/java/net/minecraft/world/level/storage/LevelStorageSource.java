// Stand-in for Minecraft: net.minecraft.world.level.storage.LevelStorageSource.
package net.minecraft.world.level.storage;

public class LevelStorageSource {
}
