// Stand-in for Minecraft: net.minecraft.client.DeltaTracker.
package net.minecraft.client;

public class DeltaTracker {
}
