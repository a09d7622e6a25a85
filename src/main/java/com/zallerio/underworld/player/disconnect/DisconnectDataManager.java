/*
 * Registers the disconnect saved-data type under the underworld:disconnect id and fetches it for a
 * given ServerLevel.
 */
package com.zallerio.underworld.player.disconnect;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedDataType;

public class DisconnectDataManager {

    private static final Identifier ID = Identifier.fromNamespaceAndPath("underworld", "disconnect");

    public static final SavedDataType<DisconnectSavedData> TYPE =
        new SavedDataType<>(
            ID,
            level -> new DisconnectSavedData(),
            level -> DisconnectSavedData.CODEC,
            null
        );

    public static DisconnectSavedData get(ServerLevel level) {
        // Loads stored data through the codec or, if none exists, builds an empty instance; each
        // level keeps its own copy.
        return level.getDataStorage().computeIfAbsent(TYPE);
    }
}
