// Stand-in for Minecraft: net.minecraft.advancements.criterion.LocationPredicate.
package net.minecraft.advancements.criterion;

public class LocationPredicate {
}
