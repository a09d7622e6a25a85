// Stand-in for Minecraft: net.minecraft.world.level.storage.PrimaryLevelData.
package net.minecraft.world.level.storage;

public class PrimaryLevelData {
}
