// Stand-in for Minecraft: net.minecraft.world.level.saveddata.SavedDataType.
package net.minecraft.world.level.saveddata;

public class SavedDataType {
}
