// Stand-in for NeoForge: net.neoforged.neoforge.common.CommonHooks.
package net.neoforged.neoforge.common;

public class CommonHooks {
}
