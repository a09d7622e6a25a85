/*
 * Lists the single action carried by DisconnectActionPayload over the network.
 */
package com.zallerio.underworld.network.disconnect;

public enum DisconnectAction {
    REQUEST_SLEEP_QUIT
}
