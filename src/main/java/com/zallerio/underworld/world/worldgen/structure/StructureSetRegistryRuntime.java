/*
 * Swaps, in place, the values of existing structure-set registry entries for those built by
 * UnderworldStructureSets.create, once per server instance. It first checks that every target key
 * exists, then lifts the registry's frozen flag through a mixin accessor. It rebinds each holder
 * and updates the registry's reverse maps, then restores the frozen state. reset clears the record
 * of the installed server so the next install runs again.
 */
package com.zallerio.underworld.world.worldgen.structure;

import com.zallerio.underworld.mixin.registry.MappedRegistryAccessor;
import com.zallerio.underworld.mixin.worldgen.HolderReferenceAccessor;

import it.unimi.dsi.fastutil.objects.Reference2IntMap;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public final class StructureSetRegistryRuntime {

    /**
     * Compared by reference, so repeated installs for the same server do nothing.
     */
    private static MinecraftServer installedServer;

    private StructureSetRegistryRuntime() {
    }

    public static void install(MinecraftServer server) {
        if (installedServer == server) {
            return;
        }

        RegistryAccess registryAccess = server.registryAccess();
        MappedRegistry<StructureSet> registry = (MappedRegistry<StructureSet>)
                registryAccess.lookupOrThrow(Registries.STRUCTURE_SET);
        Map<ResourceKey<StructureSet>, StructureSet> replacements = UnderworldStructureSets.create(registryAccess);

        // Every key is checked before anything changes, so a missing key throws with no entry
        // replaced.
        boolean allPresent = replacements.keySet().stream().allMatch(registry::containsKey);
        if (!allPresent) {
            throw new IllegalStateException(
                    "Underworld StructureSet replacement failed: one or more vanilla structure sets are missing");
        }

        // The previous frozen flag is saved so the finally block can restore it even if a
        // replacement throws, after which freeze is run again when the registry had been frozen.
        boolean wasFrozen = ((MappedRegistryAccessor) registry).underworld$isFrozen();
        ((MappedRegistryAccessor) registry).underworld$setFrozen(false);
        try {
            for (Map.Entry<ResourceKey<StructureSet>, StructureSet> entry : replacements.entrySet()) {
                replaceValue(registry, entry.getKey(), entry.getValue());
            }
        } finally {
            ((MappedRegistryAccessor) registry).underworld$setFrozen(wasFrozen);
            if (wasFrozen) {
                registry.freeze();
            }
        }

        // Set only after every replacement succeeds, so a failed install is attempted again on the
        // next call.
        installedServer = server;
    }

    public static void reset() {
        installedServer = null;
    }

    // Rebinds the existing holder to the new value and keeps the value-to-holder and value-to-id maps in sync.
    @SuppressWarnings("unchecked")
    private static <T> void replaceValue(MappedRegistry<T> registry, ResourceKey<T> key, T replacement) {
        // The existing holder object is kept and mutated, so anything already holding it sees the
        // new value.
        Holder.Reference<T> holder = (Holder.Reference<T>) registry.get(key)
                .orElseThrow(() -> new IllegalStateException("Missing registry entry for " + key));
        T oldValue = holder.value();
        // The same instance needs no work, and removing it from the maps would lose its id.
        if (oldValue == replacement) {
            return;
        }

        MappedRegistryAccessor accessor = (MappedRegistryAccessor) registry;
        Map<Object, Holder.Reference<T>> byValue = (Map<Object, Holder.Reference<T>>) accessor.underworld$getByValue();
        Reference2IntMap<Object> toId = (Reference2IntMap<Object>) accessor.underworld$getToId();
        // The id is read before removeInt drops it. If the old value had none, the replacement
        // gets none either.
        Integer id = toId.containsKey(oldValue) ? Integer.valueOf(toId.getInt(oldValue)) : null;

        byValue.remove(oldValue);
        toId.removeInt(oldValue);

        ((HolderReferenceAccessor) holder).underworld$bindValue(replacement);
        // The holder is re-indexed under the new value so lookups by value find it.
        byValue.put(replacement, holder);
        if (id != null) {
            toId.put(replacement, id);
        }
    }
}
