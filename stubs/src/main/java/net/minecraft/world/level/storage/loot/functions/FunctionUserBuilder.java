// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder.
package net.minecraft.world.level.storage.loot.functions;

public interface FunctionUserBuilder<T extends FunctionUserBuilder<T>> {
    T apply(LootItemFunction.Builder function);

    T unwrap();
}
