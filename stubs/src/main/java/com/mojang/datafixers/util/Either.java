// Stand-in for DataFixerUpper: com.mojang.datafixers.util.Either.
package com.mojang.datafixers.util;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

public final class Either<L, R> {
    private final L left;
    private final R right;
    private final boolean isLeft;

    private Either(L left, R right, boolean isLeft) {
        this.left = left;
        this.right = right;
        this.isLeft = isLeft;
    }

    public static <L, R> Either<L, R> left(L value) {
        return new Either<>(value, null, true);
    }

    public static <L, R> Either<L, R> right(R value) {
        return new Either<>(null, value, false);
    }

    public Optional<L> left() {
        return isLeft ? Optional.ofNullable(left) : Optional.empty();
    }

    public Optional<R> right() {
        return isLeft ? Optional.empty() : Optional.ofNullable(right);
    }

    public <T> T map(Function<? super L, ? extends T> l, Function<? super R, ? extends T> r) {
        return isLeft ? l.apply(left) : r.apply(right);
    }

    public <C, D> Either<C, D> mapBoth(Function<? super L, ? extends C> l, Function<? super R, ? extends D> r) {
        return isLeft ? left(l.apply(left)) : right(r.apply(right));
    }

    public <C> Either<C, R> mapLeft(Function<? super L, ? extends C> f) {
        return isLeft ? left(f.apply(left)) : right(right);
    }

    public <C> Either<L, C> mapRight(Function<? super R, ? extends C> f) {
        return isLeft ? left(left) : right(f.apply(right));
    }

    public Either<L, R> ifLeft(Consumer<? super L> c) {
        if (isLeft) c.accept(left);
        return this;
    }

    public Either<L, R> ifRight(Consumer<? super R> c) {
        if (!isLeft) c.accept(right);
        return this;
    }

    public L orThrow() {
        if (isLeft) return left;
        // A right value always gives an IllegalStateException here, while DataFixerUpper throws a
        // RuntimeException, wrapping the right value when it is a Throwable.
        throw new IllegalStateException("Either is right: " + right);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Either<?, ?> e && isLeft == e.isLeft && Objects.equals(left, e.left) && Objects.equals(right, e.right);
    }

    @Override
    public int hashCode() {
        return Objects.hash(isLeft, left, right);
    }

    @Override
    public String toString() {
        return isLeft ? "Left[" + left + "]" : "Right[" + right + "]";
    }
}
