// Stand-in for Minecraft: net.minecraft.world.entity.ai.attributes.AttributeSupplier.
package net.minecraft.world.entity.ai.attributes;

public class AttributeSupplier {
}
