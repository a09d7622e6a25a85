// Stand-in for Minecraft: net.minecraft.core.HolderLookup.
package net.minecraft.core;

import com.mojang.serialization.Lifecycle;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface HolderLookup<T> extends HolderGetter<T> {
    Stream<Holder.Reference<T>> listElements();

    Stream<HolderSet.Named<T>> listTags();

    default Stream<ResourceKey<T>> listElementIds() {
        return listElements().map(Holder.Reference::key);
    }

    default Stream<TagKey<T>> listTagIds() {
        return listTags().map(HolderSet.Named::key);
    }

    interface RegistryLookup<T> extends HolderLookup<T>, HolderOwner<T> {
        ResourceKey<? extends Registry<? extends T>> key();

        default Lifecycle registryLifecycle() {
            // Gives a fixed null; in Minecraft every lookup must implement this method itself.
            return null;
        }

        default RegistryLookup<T> filterElements(Predicate<T> predicate) {
            RegistryLookup<T> parent = this;
            return new RegistryLookup<>() {
                @Override
                public ResourceKey<? extends Registry<? extends T>> key() {
                    return parent.key();
                }

                @Override
                public Optional<Holder.Reference<T>> get(ResourceKey<T> id) {
                    return parent.get(id).filter(h -> predicate.test(h.value()));
                }

                @Override
                public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
                    return parent.get(tag);
                }

                @Override
                public Stream<Holder.Reference<T>> listElements() {
                    return parent.listElements().filter(h -> predicate.test(h.value()));
                }

                @Override
                public Stream<HolderSet.Named<T>> listTags() {
                    return parent.listTags();
                }
            };
        }
    }

    interface Provider extends HolderGetter.Provider {
        Stream<ResourceKey<? extends Registry<?>>> listRegistryKeys();

        default Stream<RegistryLookup<?>> listRegistries() {
            return listRegistryKeys().map(k -> (RegistryLookup<?>) lookupOrThrow((ResourceKey) k));
        }

        @Override
        <T> Optional<? extends RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey);

        @Override
        default <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
            return this.<T>lookup(registryKey).orElseThrow(() -> new IllegalStateException("Registry " + registryKey.identifier() + " not found"));
        }

        static Provider create(Stream<RegistryLookup<?>> lookups) {
            Map<ResourceKey<? extends Registry<?>>, RegistryLookup<?>> map = lookups.collect(
                    Collectors.toMap(RegistryLookup::key, Function.identity(), (a, b) -> a, java.util.LinkedHashMap::new));
            return new Provider() {
                @Override
                public Stream<ResourceKey<? extends Registry<?>>> listRegistryKeys() {
                    return map.keySet().stream();
                }

                @Override
                @SuppressWarnings("unchecked")
                public <T> Optional<RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
                    return Optional.ofNullable((RegistryLookup<T>) map.get(registryKey));
                }
            };
        }
    }
}
