// Stand-in for Minecraft: net.minecraft.resources.RegistryDataLoader, which fills the data-driven registries and freezes them.
package net.minecraft.resources;

import com.mojang.serialization.Lifecycle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;

public class RegistryDataLoader {
    // New registries for registriesToLoad; loadEntries fills them (where the game reads the data packs) over the context
    // registries and looks up holders through the lookup, then each is frozen in the order given. Gives back the loaded registries.
    public static RegistryAccess.Frozen load(BiConsumer<RegistryAccess, RegistryOps.RegistryInfoLookup> loadEntries, List<? extends Registry<?>> contextRegistries,
                                             List<ResourceKey<? extends Registry<?>>> registriesToLoad) {
        List<MappedRegistry<?>> registries = registriesToLoad.stream().<MappedRegistry<?>>map(RegistryDataLoader::newRegistry).toList();
        RegistryOps.RegistryInfoLookup lookup = createContext(contextRegistries, registries);
        List<Registry<?>> all = new ArrayList<>(contextRegistries);
        all.addAll(registries);
        loadEntries.accept(new RegistryAccess.ImmutableRegistryAccess(all), lookup);
        registries.forEach(MappedRegistry::freeze);
        return new RegistryAccess.ImmutableRegistryAccess(registries).freeze();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static MappedRegistry<?> newRegistry(ResourceKey<? extends Registry<?>> key) {
        return new MappedRegistry<>((ResourceKey) key, Lifecycle.stable());
    }

    // The context registries as they are; the loading ones through their registration lookup, whose holders bind as entries register.
    private static RegistryOps.RegistryInfoLookup createContext(List<? extends Registry<?>> contextRegistries,
                                                                List<MappedRegistry<?>> registriesToLoad) {
        Map<ResourceKey<? extends Registry<?>>, RegistryOps.RegistryInfo<?>> infos = new HashMap<>();
        contextRegistries.forEach(registry -> infos.put(registry.key(), RegistryOps.RegistryInfo.fromRegistryLookup(registry)));
        registriesToLoad.forEach(registry -> infos.put(registry.key(), loadingInfo(registry)));
        return new RegistryOps.RegistryInfoLookup() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Optional<RegistryOps.RegistryInfo<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
                return Optional.ofNullable((RegistryOps.RegistryInfo<T>) infos.get(registryKey));
            }
        };
    }

    private static <T> RegistryOps.RegistryInfo<T> loadingInfo(MappedRegistry<T> registry) {
        return new RegistryOps.RegistryInfo<>(registry, registry.createRegistrationLookup(), registry.registryLifecycle());
    }
}
