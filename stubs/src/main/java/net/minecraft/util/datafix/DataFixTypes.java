// Stand-in for Minecraft: net.minecraft.util.datafix.DataFixTypes.
package net.minecraft.util.datafix;

/**
 * Constants only; Minecraft's enum also performs updates.
 */
public enum DataFixTypes {
    LEVEL, PLAYER, SAVED_DATA_COMMAND_STORAGE, SAVED_DATA_RANDOM_SEQUENCES, SAVED_DATA_RAIDS
}
