/*
 * Lists the two actions carried by SleepActionPayload over the network.
 */
package com.zallerio.underworld.network.sleep;

public enum SleepAction {
    REQUEST_SLEEP,
    REQUEST_QUIT
}
