// Stand-in for NeoForge: net.neoforged.neoforge.registries.DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderOwner;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

// Looks its registry entry up by key on first use once the registry holds it.
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    private Holder<R> holder;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, Identifier id) {
        return create(ResourceKey.create(registryKey, id));
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) {
        return new DeferredHolder<>(key);
    }

    @SuppressWarnings("unchecked")
    private Registry<R> getRegistry() {
        return (Registry<R>) NeoForgeRegistries.findRegistry(key.registryKey());
    }

    private void bind(boolean throwOnMissing) {
        if (holder != null) {
            return;
        }
        Registry<R> registry = getRegistry();
        if (registry != null) {
            holder = registry.get(key.identifier()).orElse(null);
        }
        if (holder == null && throwOnMissing) {
            throw new IllegalStateException("Registry entry not present: " + key);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T value() {
        bind(true);
        return (T) holder.value();
    }

    @Override
    public T get() {
        return value();
    }

    public Identifier getId() {
        return key.identifier();
    }

    public ResourceKey<R> getKey() {
        return key;
    }

    public Holder<R> getDelegate() {
        bind(true);
        return holder;
    }

    @Override
    public boolean isBound() {
        bind(false);
        return holder != null && holder.isBound();
    }

    @Override
    public boolean is(Identifier id) {
        return id.equals(key.identifier());
    }

    @Override
    public boolean is(ResourceKey<R> resourceKey) {
        return resourceKey.equals(key);
    }

    @Override
    public boolean is(Predicate<ResourceKey<R>> predicate) {
        return predicate.test(key);
    }

    @Override
    public boolean is(TagKey<R> tag) {
        bind(false);
        return holder != null && holder.is(tag);
    }

    @Override
    public boolean is(Holder<R> other) {
        return other.is(key);
    }

    @Override
    public Stream<TagKey<R>> tags() {
        bind(false);
        return holder != null ? holder.tags() : Stream.empty();
    }

    @Override
    public Optional<ResourceKey<R>> unwrapKey() {
        return Optional.of(key);
    }

    @Override
    public Kind kind() {
        return Kind.REFERENCE;
    }

    @Override
    public boolean canSerializeIn(HolderOwner<R> owner) {
        bind(false);
        return holder != null && holder.canSerializeIn(owner);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof Holder<?> h && h.unwrapKey().map(key::equals).orElse(false);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "DeferredHolder{" + key + "}";
    }
}
