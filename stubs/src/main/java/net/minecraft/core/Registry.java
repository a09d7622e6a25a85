// Stand-in for Minecraft: net.minecraft.core.Registry.
package net.minecraft.core;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;

public interface Registry<T> extends HolderLookup.RegistryLookup<T>, Iterable<T> {
    Identifier ROOT_REGISTRY_NAME = Identifier.withDefaultNamespace("root");

    @Override
    ResourceKey<? extends Registry<T>> key();

    Identifier getKey(T value);

    Optional<ResourceKey<T>> getResourceKey(T value);

    int getId(T value);

    T byId(int id);

    int size();

    T getValue(ResourceKey<T> key);

    T getValue(Identifier id);

    Optional<Holder.Reference<T>> get(Identifier id);

    Set<Identifier> keySet();

    Set<Map.Entry<ResourceKey<T>, T>> entrySet();

    Set<ResourceKey<T>> registryKeySet();

    boolean containsKey(Identifier id);

    boolean containsKey(ResourceKey<T> key);

    Registry<T> freeze();

    Holder<T> wrapAsHolder(T value);

    Holder.Reference<T> createIntrusiveHolder(T value);

    Stream<HolderSet.Named<T>> getTags();

    default Optional<T> getOptional(Identifier id) {
        return Optional.ofNullable(getValue(id));
    }

    default Optional<T> getOptional(ResourceKey<T> key) {
        return Optional.ofNullable(getValue(key));
    }

    default T getValueOrThrow(ResourceKey<T> key) {
        T value = getValue(key);
        if (value == null) {
            throw new IllegalStateException("Missing key in " + key() + ": " + key);
        }
        return value;
    }

    default Stream<T> stream() {
        return listElements().map(Holder.Reference::value);
    }

    default Optional<Holder.Reference<T>> getRandom(RandomSource random) {
        int n = size();
        return n == 0 ? Optional.empty() : get(getKey(byId(random.nextInt(n))));
    }

    default Optional<Holder.Reference<T>> getAny() {
        return listElements().findFirst();
    }

    default Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag) {
        return get(tag).<Iterable<Holder<T>>>map(s -> s).orElse(java.util.List.of());
    }

    default Optional<Holder<T>> getRandomElementOf(TagKey<T> tag, RandomSource random) {
        return get(tag).flatMap(s -> s.getRandomElement(random));
    }

    default Stream<TagKey<T>> getTagNames() {
        return getTags().map(HolderSet.Named::key);
    }

    default Optional<Holder<T>> getHolder(int id) {
        T value = byId(id);
        return value == null ? Optional.empty() : Optional.of(wrapAsHolder(value));
    }

    static <T> T register(Registry<? super T> registry, String name, T value) {
        return register(registry, Identifier.parse(name), value);
    }

    static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        return register(registry, ResourceKey.create(registry.key(), id), value);
    }

    @SuppressWarnings("unchecked")
    static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        ((WritableRegistry<V>) registry).register(key, value, RegistrationInfo.BUILT_IN);
        return value;
    }

    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceKey<T> key, T value) {
        return ((WritableRegistry<T>) registry).register(key, value, RegistrationInfo.BUILT_IN);
    }

    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
        return registerForHolder(registry, ResourceKey.create(registry.key(), id), value);
    }
}
