// Stand-in for Minecraft: net.minecraft.world.item.context.UseOnContext.
package net.minecraft.world.item.context;

public class UseOnContext {
}
