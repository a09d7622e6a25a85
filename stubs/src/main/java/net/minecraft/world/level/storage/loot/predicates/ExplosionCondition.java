// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.predicates.ExplosionCondition.
package net.minecraft.world.level.storage.loot.predicates;

/**
 * Unlike Minecraft's one-in-radius roll, this never tests survival.
 */
public final class ExplosionCondition implements LootItemCondition {
    private static final ExplosionCondition INSTANCE = new ExplosionCondition();

    private ExplosionCondition() {
    }

    public static LootItemCondition.Builder survivesExplosion() {
        return () -> INSTANCE;
    }
}
