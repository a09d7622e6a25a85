// Stand-in for Minecraft: net.minecraft.world.attribute.EnvironmentAttribute.
package net.minecraft.world.attribute;

public final class EnvironmentAttribute<T> {
    private final String id;
    private final T defaultValue;

    EnvironmentAttribute(String id, T defaultValue) {
        this.id = id;
        this.defaultValue = defaultValue;
    }

    public String id() {
        return id;
    }

    public T defaultValue() {
        return defaultValue;
    }

    @Override
    public String toString() {
        return id;
    }
}
