// Stand-in for Minecraft: net.minecraft.client.OptionInstance.
package net.minecraft.client;

import java.util.function.Consumer;

public class OptionInstance<T> {
    private final String caption;
    private final Consumer<T> onValueUpdate;
    private T value;

    public OptionInstance(String caption, T initialValue) {
        this(caption, initialValue, value -> { });
    }

    public OptionInstance(String caption, T initialValue, Consumer<T> onValueUpdate) {
        this.caption = caption;
        this.value = initialValue;
        this.onValueUpdate = onValueUpdate;
    }

    public T get() {
        return value;
    }

    /**
     * Stores any value unchecked and fires the callback even when the value is unchanged.
     */
    public void set(T value) {
        this.value = value;
        onValueUpdate.accept(value);
    }

    @Override
    public String toString() {
        return caption;
    }
}
