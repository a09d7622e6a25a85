// Stand-in for DataFixerUpper: com.mojang.serialization.MapCodec.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

/** Reads and writes a value as one or more fields of a map. */
public abstract class MapCodec<A> {
    /**
     * This reads from the whole map value T and returns the new map from encode. DataFixerUpper's
     * MapCodec instead decodes from a MapLike view and encodes through a RecordBuilder.
     */
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, T map);

    /** Adds this value's fields to the given map and returns the new map. */
    public abstract <T> DataResult<T> encode(A input, DynamicOps<T> ops, T map);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                return self.encode(input, ops, Objects.equals(prefix, ops.empty()) ? ops.emptyMap() : prefix);
            }

            @Override
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                // The input goes straight to the map codec without a check that it is a map.
                // DataFixerUpper reads it with getMap first, so there a non-map input fails even
                // for a unit codec, which here succeeds.
                return self.decode(ops, input).map(a -> Pair.of(a, input));
            }

            @Override
            public String toString() {
                return self.toString();
            }
        };
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    public <S> MapCodec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> DataResult<S> decode(DynamicOps<T> ops, T map) {
                return self.decode(ops, map).flatMap(a -> (DataResult<S>) to.apply(a));
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T map) {
                return from.apply(input).flatMap(a -> self.encode((A) a, ops, map));
            }
        };
    }

    public static <A> MapCodec<A> unit(A value) {
        return unit(() -> value);
    }

    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, T map) {
                return DataResult.success(value.get());
            }

            @Override
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T map) {
                return DataResult.success(map);
            }
        };
    }

    public static <A> MapCodec<A> assumeMapUnsafe(Codec<A> codec) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, T map) {
                return codec.parse(ops, map);
            }

            @Override
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T map) {
                return codec.encode(input, ops, map);
            }
        };
    }

    static <A> MapCodec<A> field(String name, Codec<A> codec) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, T map) {
                return ops.get(map, name).flatMap(v -> codec.parse(ops, v))
                        .mapError(e -> "Field " + name + ": " + e);
            }

            @Override
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T map) {
                return codec.encodeStart(ops, input).flatMap(v -> ops.mergeToMap(map, ops.createString(name), v));
            }

            @Override
            public String toString() {
                return "Field[" + name + ": " + codec + "]";
            }
        };
    }

    static <A> MapCodec<Optional<A>> optionalField(String name, Codec<A> codec) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, T map) {
                Optional<T> value = ops.get(map, name).result();
                if (value.isEmpty()) {
                    return DataResult.success(Optional.empty());
                }
                return codec.parse(ops, value.get()).map(Optional::of);
            }

            @Override
            public <T> DataResult<T> encode(Optional<A> input, DynamicOps<T> ops, T map) {
                if (input.isEmpty()) {
                    return DataResult.success(map);
                }
                return codec.encodeStart(ops, input.get()).flatMap(v -> ops.mergeToMap(map, ops.createString(name), v));
            }
        };
    }
}
