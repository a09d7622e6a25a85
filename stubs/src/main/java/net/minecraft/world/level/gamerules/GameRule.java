// Stand-in for Minecraft: net.minecraft.world.level.gamerules.GameRule.
package net.minecraft.world.level.gamerules;

public final class GameRule<T> {
    private final String id;
    private final Class<T> valueClass;
    private final T defaultValue;

    GameRule(String id, Class<T> valueClass, T defaultValue) {
        this.id = id;
        this.valueClass = valueClass;
        this.defaultValue = defaultValue;
    }

    public String id() {
        return id;
    }

    public Class<T> valueClass() {
        return valueClass;
    }

    public T defaultValue() {
        return defaultValue;
    }

    @Override
    public String toString() {
        return id;
    }
}
