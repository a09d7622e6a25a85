/*
 * Swaps Ancient City processor lists, template pools and the Ancient City structure in a running
 * server's registries for values built by UnderworldAncientCity. install works on each registry in
 * turn. It temporarily clears the registry's frozen flag through a mixin accessor, writes the
 * entries with replaceOrRegister, and then restores the flag. Keys that already exist keep their
 * holder, which is rebound in place, and the registry's value-to-holder and value-to-id maps are
 * rewritten to match. A key that is missing is registered fresh. The last server handled is
 * remembered so that repeat calls are skipped until reset clears it.
 */
package com.zallerio.underworld.world.worldgen.structure;

import com.mojang.logging.LogUtils;
import com.mojang.serialization.Lifecycle;
import com.zallerio.underworld.mixin.registry.MappedRegistryAccessor;
import com.zallerio.underworld.mixin.worldgen.HolderReferenceAccessor;

import it.unimi.dsi.fastutil.objects.Reference2IntMap;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistrationInfo;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

import org.slf4j.Logger;

/**
 * Runtime registry guard for the direct Ancient City override.
 *
 * <p>Mutates the in-memory server registries, temporarily unfreezing them while entries are replaced.</p>
 */
public final class AncientCityRegistryRuntime {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Compared by reference in install. It is set only after all three registries have been
     * updated.
     */
    private static MinecraftServer installedServer;

    private AncientCityRegistryRuntime() {
    }

    public static void install(MinecraftServer server) {
        // A second call with the same server object returns here and does no rebuilding. A new
        // server instance causes a full reinstall.
        if (installedServer == server) return;
        RegistryAccess registryAccess = server.registryAccess();

        @SuppressWarnings("unchecked")
        MappedRegistry<StructureProcessorList> processorRegistry =
                (MappedRegistry<StructureProcessorList>) registryAccess.lookupOrThrow(Registries.PROCESSOR_LIST);
        Map<ResourceKey<StructureProcessorList>, StructureProcessorList> processors = UnderworldAncientCity.createProcessorLists(registryAccess);
        installMap(processorRegistry, processors);

        @SuppressWarnings("unchecked")
        MappedRegistry<StructureTemplatePool> poolRegistry =
                (MappedRegistry<StructureTemplatePool>) registryAccess.lookupOrThrow(Registries.TEMPLATE_POOL);
        Map<ResourceKey<StructureTemplatePool>, StructureTemplatePool> pools = UnderworldAncientCity.createTemplatePools(registryAccess);
        installMap(poolRegistry, pools);

        @SuppressWarnings("unchecked")
        MappedRegistry<Structure> structureRegistry =
                (MappedRegistry<Structure>) registryAccess.lookupOrThrow(Registries.STRUCTURE);
        Structure underworldAncientCity = UnderworldAncientCity.createStructure(registryAccess);
        installSingle(structureRegistry, BuiltinStructures.ANCIENT_CITY, underworldAncientCity);

        // The startY of 175 is literal log text and is not read from the structure that was built.
        LOGGER.info(
                "[Underworld/AncientCity] Successfully installed Java-defined Ancient City into underworld:underworld (startY={}, processors={}, pools={}).",
                175,
                processors.size(),
                pools.size()
        );
        // Assigned last, so if any install step throws, the next call for this server retries the
        // whole sequence.
        installedServer = server;
    }

    /**
     * Lets a later install run again, even for the same server object.
     */
    public static void reset() {
        installedServer = null;
    }

    /**
     * The finally block restores the frozen flag even if a replacement throws. Without it, a
     * failure would leave the registry writable.
     */
    private static <T> void installMap(MappedRegistry<T> registry, Map<ResourceKey<T>, T> entries) {
        MappedRegistryAccessor accessor = (MappedRegistryAccessor) registry;
        boolean wasFrozen = accessor.underworld$isFrozen();
        accessor.underworld$setFrozen(false);
        try {
            for (Map.Entry<ResourceKey<T>, T> entry : entries.entrySet()) {
                replaceOrRegister(registry, entry.getKey(), entry.getValue());
            }
        } finally {
            accessor.underworld$setFrozen(wasFrozen);
            if (wasFrozen) {
                registry.freeze();
            }
        }
    }

    /**
     * Applies the same unfreeze-and-restore pattern as installMap, but for one key.
     */
    private static <T> void installSingle(MappedRegistry<T> registry, ResourceKey<T> key, T value) {
        MappedRegistryAccessor accessor = (MappedRegistryAccessor) registry;
        boolean wasFrozen = accessor.underworld$isFrozen();
        accessor.underworld$setFrozen(false);
        try {
            replaceOrRegister(registry, key, value);
        } finally {
            accessor.underworld$setFrozen(wasFrozen);
            if (wasFrozen) {
                registry.freeze();
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> void replaceOrRegister(MappedRegistry<T> registry, ResourceKey<T> key, T replacement) {
        // A missing key is registered as a new entry with no known-pack info and a stable
        // lifecycle.
        Optional<Holder.Reference<T>> existingOpt = registry.get(key);
        if (existingOpt.isEmpty()) {
            Holder.Reference<T> registered = registry.register(key, replacement, new RegistrationInfo(Optional.empty(), Lifecycle.stable()));
            // A holder added this way may have no tag set, so it is given an empty one for tag
            // checks to read.
            bindEmptyTagsIfUnbound(registered);
            return;
        }
        Holder.Reference<T> holder = existingOpt.get();
        // This is an identity check, so a value that is equal but a different object is still
        // rebound.
        if (holder.isBound() && holder.value() == replacement) return;

        MappedRegistryAccessor accessor = (MappedRegistryAccessor) registry;
        // These are the registry's reverse lookups from value to holder and from value to numeric
        // id. The raw casts widen their key type to Object so the old and new values can be
        // removed and inserted.
        Map<Object, Holder.Reference<T>> byValue =
                (Map<Object, Holder.Reference<T>>) (Map) accessor.underworld$getByValue();
        Reference2IntMap<Object> toId =
                (Reference2IntMap<Object>) (Reference2IntMap) accessor.underworld$getToId();

        // id stays null when the holder was unbound or the old value had no id. In that case the
        // replacement gets no id entry.
        Integer id = null;
        if (holder.isBound()) {
            T oldValue = holder.value();
            // For example, if the old value held id 42, its entries are removed and the
            // replacement is put at 42, so the key's numeric id does not change.
            id = toId.containsKey(oldValue) ? toId.getInt(oldValue) : null;
            byValue.remove(oldValue);
            toId.removeInt(oldValue);
        }

        ((HolderReferenceAccessor) holder).underworld$bindValue(replacement);
        byValue.put(replacement, holder);
        if (id != null) {
            toId.put(replacement, id);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void bindEmptyTagsIfUnbound(Holder.Reference<T> holder) {
        try {
            // bindTags is looked up by name with a Collection parameter and made accessible by
            // reflection. Any lookup or invoke failure is swallowed.
            Method bindMethod = Holder.Reference.class.getDeclaredMethod("bindTags", Collection.class);
            bindMethod.setAccessible(true);
            bindMethod.invoke(holder, Set.of());
        } catch (Exception ignored) {
            // If the method cannot be found or invoked, the holder's tags are left unbound.
        }
    }
}
