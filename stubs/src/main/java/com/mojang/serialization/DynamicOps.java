// Stand-in for DataFixerUpper: com.mojang.serialization.DynamicOps.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** A format that codecs write to and read from (e.g. NbtOps for tags). */
public interface DynamicOps<T> {
    T empty();

    T createNumeric(Number value);

    T createString(String value);

    T createList(Stream<T> values);

    T createMap(Stream<Pair<T, T>> entries);

    DataResult<Number> getNumberValue(T input);

    DataResult<String> getStringValue(T input);

    DataResult<Stream<T>> getStream(T input);

    DataResult<Stream<Pair<T, T>>> getMapValues(T input);

    DataResult<T> mergeToList(T list, T value);

    DataResult<T> mergeToMap(T map, T key, T value);

    T remove(T input, String key);

    default T emptyMap() {
        return createMap(Stream.empty());
    }

    default T emptyList() {
        return createList(Stream.empty());
    }

    default T createByte(byte value) {
        return createNumeric(value);
    }

    default T createShort(short value) {
        return createNumeric(value);
    }

    default T createInt(int value) {
        return createNumeric(value);
    }

    default T createLong(long value) {
        return createNumeric(value);
    }

    default T createFloat(float value) {
        return createNumeric(value);
    }

    default T createDouble(double value) {
        return createNumeric(value);
    }

    default T createBoolean(boolean value) {
        return createByte((byte) (value ? 1 : 0));
    }

    default DataResult<Boolean> getBooleanValue(T input) {
        return getNumberValue(input).map(n -> n.byteValue() != 0);
    }

    default T createMap(Map<T, T> map) {
        return createMap(map.entrySet().stream().map(e -> Pair.of(e.getKey(), e.getValue())));
    }

    default DataResult<T> mergeToMap(T map, Map<T, T> values) {
        DataResult<T> result = DataResult.success(map);
        for (Map.Entry<T, T> e : values.entrySet()) {
            result = result.flatMap(m -> mergeToMap(m, e.getKey(), e.getValue()));
        }
        return result;
    }

    /**
     * Gives a plain Map in insertion order, while DataFixerUpper's getMap gives a MapLike.
     */
    default DataResult<Map<T, T>> getMap(T input) {
        return getMapValues(input).map(s -> {
            Map<T, T> map = new LinkedHashMap<>();
            s.forEach(p -> map.put(p.getFirst(), p.getSecond()));
            return map;
        });
    }

    default DataResult<T> get(T input, String key) {
        return getMapValues(input).flatMap(s -> {
            Optional<T> found = s.filter(p -> getStringValue(p.getFirst()).result().map(key::equals).orElse(false))
                    .map(Pair::getSecond).findFirst();
            return found.map(DataResult::success).orElseGet(() -> DataResult.error(() -> "No key " + key + " in " + input));
        });
    }

    default T set(T input, String key, T value) {
        return mergeToMap(input, createString(key), value).result().orElse(input);
    }

    /** Copies a value into another format, looking at it as a map, a list, a string or a number. */
    default <U> U convertTo(DynamicOps<U> out, T input) {
        // DataFixerUpper declares convertTo abstract, so each format must supply it; this stub
        // gives a default that tries map, string, number, then list, in that order.
        if (input == null || input.equals(empty())) {
            return out.empty();
        }
        Optional<Stream<Pair<T, T>>> map = getMapValues(input).result();
        if (map.isPresent()) {
            return out.createMap(map.get().map(p -> Pair.of(convertTo(out, p.getFirst()), convertTo(out, p.getSecond()))));
        }
        Optional<String> string = getStringValue(input).result();
        if (string.isPresent()) {
            return out.createString(string.get());
        }
        Optional<Number> number = getNumberValue(input).result();
        if (number.isPresent()) {
            return out.createNumeric(number.get());
        }
        Optional<Stream<T>> list = getStream(input).result();
        if (list.isPresent()) {
            List<U> values = list.get().map(v -> convertTo(out, v)).collect(Collectors.toCollection(ArrayList::new));
            return out.createList(values.stream());
        }
        return out.empty();
    }
}
