// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.predicates.MatchTool.
package net.minecraft.world.level.storage.loot.predicates;

// Plain data: the tool predicate is kept by name ("silk_touch", "shears", ...).
public record MatchTool(String predicate) implements LootItemCondition {
    public static LootItemCondition.Builder toolMatches(String predicate) {
        return () -> new MatchTool(predicate);
    }
}
