// Stand-in for Minecraft: net.minecraft.advancements.CriteriaTriggers.
package net.minecraft.advancements;

public class CriteriaTriggers {
}
