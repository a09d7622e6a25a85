// Stand-in for Minecraft: net.minecraft.commands.arguments.EntityAnchorArgument.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
}
