// Stand-in for Minecraft: net.minecraft.tags.BlockTags.
package net.minecraft.tags;

public class BlockTags {
}
