// Stand-in for Minecraft: net.minecraft.util.random.WeightedList.
package net.minecraft.util.random;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Stream;
import net.minecraft.util.RandomSource;

public final class WeightedList<E> {
    private final List<Weighted<E>> items;
    private final int totalWeight;

    private WeightedList(List<Weighted<E>> items) {
        this.items = List.copyOf(items);
        // Sum overflows silently; Minecraft throws IllegalArgumentException when total weight
        // exceeds Integer.MAX_VALUE.
        this.totalWeight = items.stream().mapToInt(Weighted::weight).sum();
    }

    public static <E> WeightedList<E> of() {
        return new WeightedList<>(List.of());
    }

    public static <E> WeightedList<E> of(E value) {
        return new WeightedList<>(List.of(new Weighted<>(value, 1)));
    }

    @SafeVarargs
    public static <E> WeightedList<E> of(Weighted<E>... items) {
        return new WeightedList<>(List.of(items));
    }

    public static <E> WeightedList<E> of(List<Weighted<E>> items) {
        return new WeightedList<>(items);
    }

    public static <E> Builder<E> builder() {
        return new Builder<>();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public <T> WeightedList<T> map(Function<E, T> mapper) {
        return new WeightedList<>(items.stream().map(w -> new Weighted<>(mapper.apply(w.value()), w.weight())).toList());
    }

    public Optional<E> getRandom(RandomSource random) {
        if (totalWeight <= 0) {
            return Optional.empty();
        }
        int pick = random.nextInt(totalWeight);
        for (Weighted<E> w : items) {
            pick -= w.weight();
            if (pick < 0) {
                return Optional.of(w.value());
            }
        }
        return Optional.empty();
    }

    public E getRandomOrThrow(RandomSource random) {
        return getRandom(random).orElseThrow();
    }

    public List<Weighted<E>> unwrap() {
        return items;
    }

    public Stream<Weighted<E>> stream() {
        return items.stream();
    }

    public boolean contains(E value) {
        return items.stream().anyMatch(w -> w.value().equals(value));
    }

    @Override
    public String toString() {
        return "WeightedList" + items;
    }

    public static final class Builder<E> {
        private final List<Weighted<E>> items = new ArrayList<>();

        public Builder<E> add(E value) {
            return add(value, 1);
        }

        public Builder<E> add(E value, int weight) {
            items.add(new Weighted<>(value, weight));
            return this;
        }

        public Builder<E> addAll(WeightedList<E> list) {
            items.addAll(list.unwrap());
            return this;
        }

        public WeightedList<E> build() {
            return new WeightedList<>(items);
        }
    }
}
