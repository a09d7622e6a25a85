// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.predicates.LocationCheck.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.advancements.criterion.LocationPredicate;

public record LocationCheck(LocationPredicate.Builder predicate) implements LootItemCondition {
    public static LootItemCondition.Builder checkLocation(LocationPredicate.Builder predicate) {
        // The builder is kept unbuilt and no offset is stored, unlike Minecraft, whose
        // LocationCheck holds the built predicate and a block offset.
        return () -> new LocationCheck(predicate);
    }
}
