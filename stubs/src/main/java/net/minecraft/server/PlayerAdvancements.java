// Stand-in for Minecraft: net.minecraft.server.PlayerAdvancements.
package net.minecraft.server;

public class PlayerAdvancements {
}
