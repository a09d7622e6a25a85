/*
 * Raises the stopping flag while the server shuts down so logouts then count as SERVER_STOP, and
 * lowers it afterwards so a later start in the same process begins unflagged.
 */
package com.zallerio.underworld.player.disconnect;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;

public class DisconnectServerEventHandler {

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {

        DisconnectServerState.setStopping(true);
    }

    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        DisconnectServerState.setStopping(false);
    }
}
