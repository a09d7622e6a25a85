// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.functions.LootItemFunction.
package net.minecraft.world.level.storage.loot.functions;

// Plain data: functions are kept as built; no item is modified in the stand-in.
public interface LootItemFunction {
    @FunctionalInterface
    interface Builder {
        LootItemFunction build();
    }
}
