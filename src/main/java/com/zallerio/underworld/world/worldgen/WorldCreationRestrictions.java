/*
 * Holds one global, mutable debug flag, off by default, read through isDebug.
 */
package com.zallerio.underworld.world.worldgen;

public final class WorldCreationRestrictions {

	public static boolean DEBUG_MODE = false;

	private WorldCreationRestrictions() {
	}

	public static boolean isDebug() {
		return DEBUG_MODE;
	}
}
