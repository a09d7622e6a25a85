/*
 * Holds one shared RegistryInfoLookup in a volatile static field that callers set, read and clear.
 * get returns null before set and after clear.
 */
package com.zallerio.underworld.world.worldgen.feature;

import net.minecraft.resources.RegistryOps;

public final class RegistryInfoLookupHolder {
	private static volatile RegistryOps.RegistryInfoLookup currentLookup;

	private RegistryInfoLookupHolder() {
	}

	public static void set(RegistryOps.RegistryInfoLookup lookup) {
		currentLookup = lookup;
	}

	public static RegistryOps.RegistryInfoLookup get() {
		return currentLookup;
	}

	public static void clear() {
		currentLookup = null;
	}
}
