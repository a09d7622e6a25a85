// Stand-in for Minecraft: net.minecraft.server.dedicated.Settings.
package net.minecraft.server.dedicated;

public class Settings {
}
