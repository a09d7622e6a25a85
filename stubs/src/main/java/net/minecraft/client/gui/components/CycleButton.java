// Stand-in for Minecraft: net.minecraft.client.gui.components.CycleButton.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractButton {
    private final List<T> values;
    private final Function<T, Component> valueStringifier;
    private final OnValueChange<T> onValueChange;
    private T value;

    CycleButton(int x, int y, int width, int height, Component message, List<T> values, T value,
                Function<T, Component> valueStringifier, OnValueChange<T> onValueChange) {
        super(x, y, width, height, message);
        this.values = values;
        this.value = value;
        this.valueStringifier = valueStringifier;
        this.onValueChange = onValueChange;
    }

    public static <T> Builder<T> builder(Function<T, Component> valueStringifier) {
        return new Builder<>(valueStringifier);
    }

    /**
     * Uses literal ON and OFF text, while Minecraft uses its translated on and off labels.
     */
    public static Builder<Boolean> onOffBuilder(boolean initialValue) {
        return new Builder<Boolean>(value -> Component.literal(value ? "ON" : "OFF"))
                .withValues(Boolean.TRUE, Boolean.FALSE)
                .withInitialValue(initialValue);
    }

    public T getValue() {
        return value;
    }

    /**
     * Sets only the value, while Minecraft's setValue also moves the cycle index and refreshes the
     * shown message.
     */
    public void setValue(T value) {
        this.value = value;
    }

    public List<T> getValues() {
        return values;
    }

    /**
     * Always steps forward here, while Minecraft steps back when Shift is held.
     */
    @Override
    public void onPress() {
        if (values.isEmpty()) {
            return;
        }
        int index = values.indexOf(value);
        value = values.get((index + 1) % values.size());
        onValueChange.onValueChange(this, value);
    }

    public Component getValueMessage() {
        return valueStringifier.apply(value);
    }

    @FunctionalInterface
    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    public static class Builder<T> {
        private final Function<T, Component> valueStringifier;
        private final List<T> values = new ArrayList<>();
        private T initialValue;

        public Builder(Function<T, Component> valueStringifier) {
            this.valueStringifier = valueStringifier;
        }

        @SafeVarargs
        public final Builder<T> withValues(T... values) {
            this.values.clear();
            this.values.addAll(Arrays.asList(values));
            return this;
        }

        public Builder<T> withInitialValue(T initialValue) {
            this.initialValue = initialValue;
            return this;
        }

        public CycleButton<T> create(int x, int y, int width, int height, Component message) {
            return create(x, y, width, height, message, (button, value) -> { });
        }

        public CycleButton<T> create(int x, int y, int width, int height, Component message, OnValueChange<T> onValueChange) {
            T value = initialValue != null ? initialValue : (values.isEmpty() ? null : values.get(0));
            return new CycleButton<>(x, y, width, height, message, List.copyOf(values), value, valueStringifier, onValueChange);
        }
    }
}
