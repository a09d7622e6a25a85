// Stand-in for Minecraft: net.minecraft.resources.Identifier.
package net.minecraft.resources;

public class Identifier {
}
