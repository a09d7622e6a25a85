// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.functions.SetItemCountFunction.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/**
 * Unlike Minecraft's, this keeps no conditions and sets no count.
 */
public record SetItemCountFunction(NumberProvider value, boolean add) implements LootItemFunction {
    public static LootItemFunction.Builder setCount(NumberProvider value) {
        return () -> new SetItemCountFunction(value, false);
    }

    public static LootItemFunction.Builder setCount(NumberProvider value, boolean add) {
        return () -> new SetItemCountFunction(value, add);
    }
}
