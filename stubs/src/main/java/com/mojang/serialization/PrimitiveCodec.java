// Stand-in for DataFixerUpper: com.mojang.serialization.PrimitiveCodec.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

/** The built-in Codec.INT, Codec.STRING, ... */
final class PrimitiveCodec<A> implements Codec<A> {
    enum Kind { BOOL, BYTE, SHORT, INT, LONG, FLOAT, DOUBLE, STRING }

    private final Kind kind;

    PrimitiveCodec(Kind kind) {
        this.kind = kind;
    }

    @Override
    public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
        T value = switch (kind) {
            case BOOL -> ops.createBoolean((Boolean) input);
            case BYTE -> ops.createByte((Byte) input);
            case SHORT -> ops.createShort((Short) input);
            case INT -> ops.createInt((Integer) input);
            case LONG -> ops.createLong((Long) input);
            case FLOAT -> ops.createFloat((Float) input);
            case DOUBLE -> ops.createDouble((Double) input);
            case STRING -> ops.createString((String) input);
        };
        if (prefix != null && !prefix.equals(ops.empty())) {
            return DataResult.error(() -> "Cannot merge " + value + " into " + prefix);
        }
        return DataResult.success(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
        DataResult<?> r = switch (kind) {
            case BOOL -> ops.getBooleanValue(input);
            case BYTE -> ops.getNumberValue(input).map(Number::byteValue);
            case SHORT -> ops.getNumberValue(input).map(Number::shortValue);
            case INT -> ops.getNumberValue(input).map(Number::intValue);
            case LONG -> ops.getNumberValue(input).map(Number::longValue);
            case FLOAT -> ops.getNumberValue(input).map(Number::floatValue);
            case DOUBLE -> ops.getNumberValue(input).map(Number::doubleValue);
            case STRING -> ops.getStringValue(input);
        };
        return r.map(v -> Pair.of((A) v, ops.empty()));
    }

    @Override
    public String toString() {
        // Prints the enum name, such as INT, while DataFixerUpper's built-in codecs print names
        // such as Int.
        return kind.name();
    }
}
