// Stand-in for Minecraft: net.minecraft.tags.DamageTypeTags.
package net.minecraft.tags;

public class DamageTypeTags {
}
