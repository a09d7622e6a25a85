/*
 * Holds one compile-time debug flag, set to false, in a class that cannot be instantiated.
 */
package com.zallerio.underworld.player.metabolism;

/**
 * Debug 开关
 */
public final class MetabolismDebug {

    public static final boolean DEBUG = false;

    private MetabolismDebug() {}
}
