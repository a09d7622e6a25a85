/*
 * Holds the process-wide shutdown flag as a single static field.
 */
package com.zallerio.underworld.player.disconnect;

public class DisconnectServerState {

    private static boolean stopping = false;

    public static void setStopping(boolean value) {
        stopping = value;
    }

    public static boolean isStopping() {
        return stopping;
    }
}
