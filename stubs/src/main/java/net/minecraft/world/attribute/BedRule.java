// Stand-in for Minecraft: net.minecraft.world.attribute.BedRule.
package net.minecraft.world.attribute;

public class BedRule {
}
