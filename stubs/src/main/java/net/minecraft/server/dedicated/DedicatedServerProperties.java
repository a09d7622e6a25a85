// Stand-in for Minecraft: net.minecraft.server.dedicated.DedicatedServerProperties.
package net.minecraft.server.dedicated;

public class DedicatedServerProperties {
}
