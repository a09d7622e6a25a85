// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.providers.number.UniformGenerator.
package net.minecraft.world.level.storage.loot.providers.number;

public record UniformGenerator(NumberProvider min, NumberProvider max) implements NumberProvider {
    public static UniformGenerator between(float min, float max) {
        return new UniformGenerator(ConstantValue.exactly(min), ConstantValue.exactly(max));
    }
}
