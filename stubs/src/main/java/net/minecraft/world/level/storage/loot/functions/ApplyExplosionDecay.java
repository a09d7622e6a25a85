// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay.
package net.minecraft.world.level.storage.loot.functions;

public final class ApplyExplosionDecay implements LootItemFunction {
    private static final ApplyExplosionDecay INSTANCE = new ApplyExplosionDecay();

    private ApplyExplosionDecay() {
    }

    /**
     * Every build hands back the one shared instance, whereas Minecraft creates a new function
     * each time.
     */
    public static LootItemFunction.Builder explosionDecay() {
        return () -> INSTANCE;
    }
}
