// Stand-in for Minecraft: net.minecraft.tags.VillagerTradeTags.
package net.minecraft.tags;

public class VillagerTradeTags {
}
