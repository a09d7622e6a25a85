// Stand-in for DataFixerUpper: com.mojang.serialization.DataResult.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

/** Either a value or an error message (with an optional partial value). */
public final class DataResult<R> {
    private final R value;
    private final Supplier<String> message;
    private final boolean success;

    private DataResult(R value, Supplier<String> message, boolean success) {
        this.value = value;
        this.message = message;
        this.success = success;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(value, null, true);
    }

    public static <R> DataResult<R> success(R value, Lifecycle lifecycle) {
        // The lifecycle argument is ignored, while DataFixerUpper keeps it on the result.
        return success(value);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(null, message, false);
    }

    public static <R> DataResult<R> error(Supplier<String> message, R partial) {
        return new DataResult<>(partial, message, false);
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isError() {
        return !success;
    }

    public Optional<R> result() {
        return success ? Optional.ofNullable(value) : Optional.empty();
    }

    public Optional<R> partialOrResult() {
        return Optional.ofNullable(value);
    }

    public Optional<Error<R>> error() {
        return success ? Optional.empty() : Optional.of(new Error<>(message, Optional.ofNullable(value)));
    }

    public String message() {
        return success ? "" : message.get();
    }

    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (!success) {
            onError.accept(message.get());
        }
        return Optional.ofNullable(value);
    }

    public Optional<R> resultOrPartial() {
        return Optional.ofNullable(value);
    }

    public R getOrThrow() {
        return getOrThrow(IllegalStateException::new);
    }

    public <E extends Throwable> R getOrThrow(Function<String, E> exception) throws E {
        if (!success) {
            throw exception.apply(message.get());
        }
        return value;
    }

    public R getPartialOrThrow() {
        if (value == null) {
            throw new IllegalStateException(message());
        }
        return value;
    }

    public R orElse(R other) {
        return success ? value : other;
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> f) {
        if (success) {
            return success(f.apply(value));
        }
        return new DataResult<>(value == null ? null : f.apply(value), message, false);
    }

    @SuppressWarnings("unchecked")
    public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> f) {
        if (success) {
            return (DataResult<T>) f.apply(value);
        }
        // This drops the partial value without calling f. DataFixerUpper's error result applies f
        // to a present partial and joins both error messages.
        return new DataResult<>(null, message, false);
    }

    public DataResult<R> mapError(UnaryOperator<String> f) {
        return success ? this : new DataResult<>(value, () -> f.apply(message.get()), false);
    }

    public DataResult<R> ifSuccess(Consumer<? super R> c) {
        if (success) c.accept(value);
        return this;
    }

    public DataResult<R> ifError(Consumer<? super Error<R>> c) {
        error().ifPresent(c);
        return this;
    }

    /**
     * This returns the result unchanged and stores no lifecycle, while DataFixerUpper returns a
     * result that carries the given lifecycle.
     */
    public DataResult<R> setLifecycle(Lifecycle lifecycle) {
        return this;
    }

    public DataResult<R> setPartial(R partial) {
        return success ? this : new DataResult<>(partial, message, false);
    }

    @Override
    public String toString() {
        return success ? "DataResult.Success[" + value + "]" : "DataResult.Error[" + message.get() + "]";
    }

    public record Error<R>(Supplier<String> messageSupplier, Optional<R> partialValue) {
        public String message() {
            return messageSupplier.get();
        }
    }
}
