// Stand-in for Minecraft: net.minecraft.core.RegistryAccess.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    Frozen EMPTY = new ImmutableRegistryAccess(List.of()).freeze();

    <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> registryKey);

    @Override
    default <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> registryKey) {
        return this.<E>lookup(registryKey).orElseThrow(() -> new IllegalStateException("Missing registry: " + registryKey));
    }

    Stream<RegistryEntry<?>> registries();

    @Override
    default Stream<ResourceKey<? extends Registry<?>>> listRegistryKeys() {
        return registries().map(e -> e.key());
    }

    /**
     * Minecraft's freeze also calls freeze() on each registry it holds. This stub copies the
     * registries into a new access and freezes none of them.
     */
    default Frozen freeze() {
        return new ImmutableRegistryAccess(registries().map(RegistryEntry::value).toList()).freeze();
    }

    static Frozen fromRegistryOfRegistries(Registry<? extends Registry<?>> registries) {
        return new ImmutableRegistryAccess(registries.stream().map(r -> (Registry<?>) r).toList()).freeze();
    }

    interface Frozen extends RegistryAccess {
    }

    record RegistryEntry<T>(ResourceKey<? extends Registry<T>> key, Registry<T> value) {
        private static <T> RegistryEntry<T> of(Registry<T> registry) {
            return new RegistryEntry<>(registry.key(), registry);
        }
    }

    class ImmutableRegistryAccess implements RegistryAccess {
        private final Map<ResourceKey<? extends Registry<?>>, Registry<?>> registries = new LinkedHashMap<>();

        public ImmutableRegistryAccess(List<? extends Registry<?>> list) {
            for (Registry<?> r : list) {
                registries.put(r.key(), r);
            }
        }

        public ImmutableRegistryAccess(Map<? extends ResourceKey<? extends Registry<?>>, ? extends Registry<?>> map) {
            registries.putAll(map);
        }

        public ImmutableRegistryAccess(Stream<? extends Registry<?>> stream) {
            this(stream.toList());
        }

        @Override
        @SuppressWarnings("unchecked")
        public <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> registryKey) {
            return Optional.ofNullable((Registry<E>) registries.get(registryKey));
        }

        @Override
        public Stream<RegistryEntry<?>> registries() {
            return registries.values().stream().map(RegistryEntry::of);
        }

        public Frozen freeze() {
            ImmutableRegistryAccess self = this;
            return new Frozen() {
                @Override
                public <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> registryKey) {
                    return self.lookup(registryKey);
                }

                @Override
                public Stream<RegistryEntry<?>> registries() {
                    return self.registries();
                }
            };
        }
    }
}
