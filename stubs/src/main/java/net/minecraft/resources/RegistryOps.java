// Stand-in for Minecraft: net.minecraft.resources.RegistryOps.
package net.minecraft.resources;

import com.mojang.serialization.DelegatingOps;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.Lifecycle;
import java.util.Optional;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderOwner;
import net.minecraft.core.Registry;

public class RegistryOps<T> extends DelegatingOps<T> {
    public final RegistryInfoLookup lookupProvider;

    private RegistryOps(DynamicOps<T> delegate, RegistryInfoLookup lookupProvider) {
        super(delegate instanceof RegistryOps<T> ops ? ops.delegate : delegate);
        this.lookupProvider = lookupProvider;
    }

    public static <T> RegistryOps<T> create(DynamicOps<T> delegate, HolderLookup.Provider provider) {
        return create(delegate, new HolderLookupAdapter(provider));
    }

    public static <T> RegistryOps<T> create(DynamicOps<T> delegate, RegistryInfoLookup lookup) {
        return new RegistryOps<>(delegate, lookup);
    }

    public <U> RegistryOps<U> withParent(DynamicOps<U> parent) {
        return parent == delegate ? (RegistryOps<U>) this : new RegistryOps<>(parent, lookupProvider);
    }

    public <E> Optional<HolderOwner<E>> owner(ResourceKey<? extends Registry<? extends E>> registryKey) {
        return lookupProvider.<E>lookup(registryKey).map(RegistryInfo::owner);
    }

    public <E> Optional<HolderGetter<E>> getter(ResourceKey<? extends Registry<? extends E>> registryKey) {
        return lookupProvider.<E>lookup(registryKey).map(RegistryInfo::getter);
    }

    public interface RegistryInfoLookup {
        <T> Optional<RegistryInfo<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey);
    }

    public record RegistryInfo<T>(HolderOwner<T> owner, HolderGetter<T> getter, Lifecycle elementsLifecycle) {
        public static <T> RegistryInfo<T> fromRegistryLookup(HolderLookup.RegistryLookup<T> lookup) {
            return new RegistryInfo<>(lookup, lookup, lookup.registryLifecycle());
        }
    }

    public static final class HolderLookupAdapter implements RegistryInfoLookup {
        public final HolderLookup.Provider lookupProvider;

        public HolderLookupAdapter(HolderLookup.Provider lookupProvider) {
            this.lookupProvider = lookupProvider;
        }

        @Override
        public <T> Optional<RegistryInfo<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
            // This stub builds a new RegistryInfo from the provider on each call, while the game's
            // adapter caches the result for each registry key.
            return lookupProvider.<T>lookup(registryKey).map(RegistryInfo::fromRegistryLookup);
        }
    }
}
