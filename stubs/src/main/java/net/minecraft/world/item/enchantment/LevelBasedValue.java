// Stand-in for Minecraft: net.minecraft.world.item.enchantment.LevelBasedValue.
package net.minecraft.world.item.enchantment;

public interface LevelBasedValue {
    float calculate(int level);

    static LevelBasedValue constant(float value) {
        return level -> value;
    }

    static LevelBasedValue perLevel(float base, float perLevelAfterFirst) {
        return level -> base + perLevelAfterFirst * (level - 1);
    }

    static LevelBasedValue perLevel(float perLevel) {
        return perLevel(perLevel, perLevel);
    }
}
