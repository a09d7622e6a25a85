/*
 * Receives decoded network packets on the client and copies their fields into the matching static
 * holder. Those holders are ClientCraftingData for crafting progress and restrictions,
 * ClientPlayerData for player stats, and BloodMoonClientState for the blood moon flag. No overload
 * renders anything; display code reads the holders later.
 */
package com.zallerio.underworld.client;

import com.zallerio.underworld.client.bloodmoon.BloodMoonClientState;
import com.zallerio.underworld.network.BloodMoonSyncPacket;
import com.zallerio.underworld.network.CraftingProgressPacket;
import com.zallerio.underworld.network.CraftingRestrictionPacket;
import com.zallerio.underworld.network.PlayerDataSyncPacket;

public class ClientPacketHandler {
    private static final boolean DEBUG = false;

    public static void handle(CraftingProgressPacket packet) {
        ClientCraftingData.setProgress(packet.progress(), packet.totalTicks());
    }

    public static void handle(CraftingRestrictionPacket packet) {
        // Converts the packet into a RestrictionResult, replacing any earlier restriction
        // wholesale.
        ClientCraftingData.setRestriction(packet.toResult());
    }

    public static void handle(PlayerDataSyncPacket packet) {
        // The arguments are positional and must follow update's parameter order exactly. Several
        // are ints and floats, so swapping two of the same type would still compile.
        ClientPlayerData.update(packet.level(), packet.totalExperience(),
                packet.maxHealth(), packet.maxFood(), packet.maxSaturation(),
                packet.foodLevel(), packet.saturation());
    }

    public static void handle(BloodMoonSyncPacket packet) {
        BloodMoonClientState.setBloodMoon(packet.active());
    }
}
