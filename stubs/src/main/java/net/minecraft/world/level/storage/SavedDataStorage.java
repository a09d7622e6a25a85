// Stand-in for Minecraft: net.minecraft.world.level.storage.SavedDataStorage.
package net.minecraft.world.level.storage;

public class SavedDataStorage {
}
