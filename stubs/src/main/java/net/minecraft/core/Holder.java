// Stand-in for Minecraft: net.minecraft.core.Holder.
package net.minecraft.core;

import java.util.Collection;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    boolean isBound();

    boolean is(Identifier id);

    boolean is(ResourceKey<T> key);

    boolean is(Predicate<ResourceKey<T>> predicate);

    boolean is(TagKey<T> tag);

    @Deprecated
    boolean is(Holder<T> other);

    Stream<TagKey<T>> tags();

    Optional<ResourceKey<T>> unwrapKey();

    Kind kind();

    boolean canSerializeIn(HolderOwner<T> owner);

    default String getRegisteredName() {
        return unwrapKey().map(k -> k.identifier().toString()).orElse("[unregistered]");
    }

    static <T> Holder<T> direct(T value) {
        return new Direct<>(value);
    }

    enum Kind {
        REFERENCE,
        DIRECT
    }

    record Direct<T>(T value) implements Holder<T> {
        @Override
        public boolean isBound() {
            return true;
        }

        @Override
        public boolean is(Identifier id) {
            return false;
        }

        @Override
        public boolean is(ResourceKey<T> key) {
            return false;
        }

        @Override
        public boolean is(Predicate<ResourceKey<T>> predicate) {
            return false;
        }

        @Override
        public boolean is(TagKey<T> tag) {
            return false;
        }

        @Override
        public boolean is(Holder<T> other) {
            // Compares values with equals; Minecraft's direct holder compares them by reference.
            return value.equals(other.value());
        }

        @Override
        public Stream<TagKey<T>> tags() {
            return Stream.empty();
        }

        @Override
        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.empty();
        }

        @Override
        public Kind kind() {
            return Kind.DIRECT;
        }

        @Override
        public boolean canSerializeIn(HolderOwner<T> owner) {
            return true;
        }
    }

    class Reference<T> implements Holder<T> {
        private final Type type;
        private final HolderOwner<T> owner;
        private Set<TagKey<T>> tags;
        private ResourceKey<T> key;
        private T value;

        protected Reference(Type type, HolderOwner<T> owner, ResourceKey<T> key, T value) {
            this.type = type;
            this.owner = owner;
            this.key = key;
            this.value = value;
        }

        public static <T> Reference<T> createStandAlone(HolderOwner<T> owner, ResourceKey<T> key) {
            return new Reference<>(Type.STAND_ALONE, owner, key, null);
        }

        public static <T> Reference<T> createIntrusive(HolderOwner<T> owner, T value) {
            return new Reference<>(Type.INTRUSIVE, owner, null, value);
        }

        public ResourceKey<T> key() {
            if (key == null) {
                throw new IllegalStateException("Trying to access unbound value '" + value + "' from registry " + owner);
            }
            return key;
        }

        @Override
        public T value() {
            if (value == null) {
                throw new IllegalStateException("Trying to access unbound value '" + key + "' from registry " + owner);
            }
            return value;
        }

        @Override
        public boolean is(Identifier id) {
            return key().identifier().equals(id);
        }

        @Override
        public boolean is(ResourceKey<T> k) {
            return key() == k || key().equals(k);
        }

        @Override
        public boolean is(Predicate<ResourceKey<T>> predicate) {
            return predicate.test(key());
        }

        @Override
        public boolean is(TagKey<T> tag) {
            // With tags unbound this gives false, and tags() an empty stream, where Minecraft
            // throws an IllegalStateException.
            return tags != null && tags.contains(tag);
        }

        @Override
        public boolean is(Holder<T> other) {
            return other.is(key());
        }

        @Override
        public Stream<TagKey<T>> tags() {
            return tags == null ? Stream.empty() : tags.stream();
        }

        @Override
        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.ofNullable(key);
        }

        @Override
        public Kind kind() {
            return Kind.REFERENCE;
        }

        @Override
        public boolean isBound() {
            return key != null && value != null;
        }

        public boolean areTagsBound() {
            return tags != null;
        }

        @Override
        public boolean canSerializeIn(HolderOwner<T> other) {
            return owner.canSerializeIn(other);
        }

        void bindKey(ResourceKey<T> newKey) {
            if (key != null && !key.equals(newKey)) {
                throw new IllegalStateException("Can't change holder key: existing=" + key + ", new=" + newKey);
            }
            this.key = newKey;
        }

        void bindValue(T newValue) {
            // Accepts any value, even for an intrusive holder, where Minecraft throws if a
            // different value is bound.
            this.value = newValue;
        }

        void bindTags(Collection<TagKey<T>> newTags) {
            this.tags = Set.copyOf(newTags);
        }

        @Override
        public String toString() {
            return "Reference{" + key + "=" + value + "}";
        }

        protected enum Type {
            STAND_ALONE,
            INTRUSIVE
        }
    }
}
