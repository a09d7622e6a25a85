// Stand-in for Minecraft: net.minecraft.world.entity.animal.camel.CamelHusk.
package net.minecraft.world.entity.animal.camel;

public class CamelHusk {
}
