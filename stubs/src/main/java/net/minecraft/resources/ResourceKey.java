// Stand-in for Minecraft: net.minecraft.resources.ResourceKey.
package net.minecraft.resources;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;

public final class ResourceKey<T> implements Comparable<ResourceKey<?>> {
    private static final Map<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
    private final Identifier registryName;
    private final Identifier identifier;

    private ResourceKey(Identifier registryName, Identifier identifier) {
        this.registryName = registryName;
        this.identifier = identifier;
    }

    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, Identifier id) {
        return create(registryKey.identifier, id);
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier id) {
        return create(Registry.ROOT_REGISTRY_NAME, id);
    }

    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> create(Identifier registryName, Identifier id) {
        return (ResourceKey<T>) VALUES.computeIfAbsent(registryName + " " + id, k -> new ResourceKey<>(registryName, id));
    }

    public Identifier identifier() {
        return identifier;
    }

    public Identifier location() {
        return identifier;
    }

    public Identifier registry() {
        return registryName;
    }

    public ResourceKey<Registry<T>> registryKey() {
        return createRegistryKey(registryName);
    }

    public boolean isFor(ResourceKey<? extends Registry<?>> registryKey) {
        return registryName.equals(registryKey.identifier());
    }

    @SuppressWarnings("unchecked")
    public <E> Optional<ResourceKey<E>> cast(ResourceKey<? extends Registry<E>> registryKey) {
        return isFor(registryKey) ? Optional.of((ResourceKey<E>) this) : Optional.empty();
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof ResourceKey<?> k && registryName.equals(k.registryName) && identifier.equals(k.identifier);
    }

    @Override
    public int hashCode() {
        return 31 * registryName.hashCode() + identifier.hashCode();
    }

    @Override
    public int compareTo(ResourceKey<?> o) {
        int c = registryName.compareTo(o.registryName);
        return c != 0 ? c : identifier.compareTo(o.identifier);
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registryName + " / " + identifier + "]";
    }
}
