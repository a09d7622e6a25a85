// Stand-in for Minecraft: net.minecraft.world.level.saveddata.SavedData.
package net.minecraft.world.level.saveddata;

public class SavedData {
}
