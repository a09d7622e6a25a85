/*
 * The two outcomes a disconnect is judged by; only UNSAFE triggers the login penalty.
 */
package com.zallerio.underworld.player.disconnect;

public enum DisconnectStatus {
    SAFE,
    UNSAFE
}
