/*
 * Overwrites the values of existing biome registry entries on a running server with definitions
 * built by VanillaBiomeBootstrap, after ores are injected into them. install unfreezes the biome
 * registry and rebinds each matching holder in place, so its key and numeric id stay the same. It
 * then restores the frozen state. installedServer makes install a no-op for the same server until
 * reset clears it.
 */
package com.zallerio.underworld.world.worldgen.biome.vanilla;

import com.mojang.logging.LogUtils;
import com.zallerio.underworld.mixin.registry.MappedRegistryAccessor;
import com.zallerio.underworld.mixin.worldgen.HolderReferenceAccessor;
import com.zallerio.underworld.world.worldgen.biome.custom.OverworldBiomeOreInjector;

import it.unimi.dsi.fastutil.objects.Reference2IntMap;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.biome.Biome;

import org.slf4j.Logger;

public final class VanillaBiomeRegistryRuntime {
	private static final Logger LOGGER = LogUtils.getLogger();
	/**
	 * This gates the bootstrap-size log line to the first install in the process, not once per
	 * server.
	 */
	private static final AtomicBoolean LOGGED = new AtomicBoolean();
	private static MinecraftServer installedServer;

	private VanillaBiomeRegistryRuntime() {
	}

	public static void install(MinecraftServer server) {
		// This is an identity check, so a new server instance, or any call after reset, runs the
		// full pass again.
		if (installedServer == server) {
			return;
		}

		RegistryAccess registryAccess = server.registryAccess();
		MappedRegistry<Biome> registry =
			(MappedRegistry<Biome>) registryAccess.lookupOrThrow(Registries.BIOME);
		Map<ResourceKey<Biome>, Biome> replacements = VanillaBiomeBootstrap.create(registryAccess);
		OverworldBiomeOreInjector.injectAll(replacements, registryAccess.lookupOrThrow(Registries.PLACED_FEATURE));
		int registrySizeBefore = registry.size();
		int replaced = 0;
		int alreadySame = 0;
		int missing = 0;
		if (LOGGED.compareAndSet(false, true)) {
			LOGGER.info(
				"[Biome] Vanilla Java bootstrap prepared: {} official definitions",
				replacements.size()
			);
		}

		// Temporarily unfreeze the registry so existing holders can be rebound
		boolean wasFrozen = ((MappedRegistryAccessor) registry).underworld$isFrozen();
		((MappedRegistryAccessor) registry).underworld$setFrozen(false);
		try {
			for (Map.Entry<ResourceKey<Biome>, Biome> entry : replacements.entrySet()) {
				// Each definition lands in one of three counters: no holder for its key, a holder
				// already pointing at the same object (identity, not equals), or a holder that
				// gets rebound.
				Holder.Reference<Biome> holder = registry.get(entry.getKey()).orElse(null);
				if (holder == null) {
					missing++;
				} else if (holder.value() == entry.getValue()) {
					alreadySame++;
				} else {
					replaceValue(registry, holder, entry.getValue());
					replaced++;
				}
			}
		} finally {
			((MappedRegistryAccessor) registry).underworld$setFrozen(wasFrozen);
			// freeze runs again after the flag is restored, so the registry goes through its
			// freeze step with the new values.
			if (wasFrozen) {
				registry.freeze();
			}
		}

		LOGGER.info(
			"[Biome] Java replacement complete: registrySizeBefore={}, definitions={}, replaced={}, alreadySame={}, missing={}, registrySizeAfter={}",
			registrySizeBefore,
			replacements.size(),
			replaced,
			alreadySame,
			missing,
			registry.size()
		);
		// The replacements are already applied when this throws, and installedServer stays unset,
		// so the next install retries the whole pass.
		if (missing != 0) {
			throw new IllegalStateException("Missing vanilla biome registry entries: " + missing);
		}
		installedServer = server;
	}

	public static void reset() {
		installedServer = null;
	}

	// Rebinds the holder to the replacement value, keeping its numeric id
	private static <T> void replaceValue(
		MappedRegistry<T> registry,
		Holder.Reference<T> holder,
		T replacement
	) {
		MappedRegistryAccessor accessor = (MappedRegistryAccessor) registry;
		Map<Object, Holder.Reference<T>> byValue =
			(Map<Object, Holder.Reference<T>>) accessor.underworld$getByValue();
		Reference2IntMap<Object> toId = (Reference2IntMap<Object>) accessor.underworld$getToId();
		T oldValue = holder.value();

		// The id is read before removeInt drops it. An old value without an id leaves the
		// replacement without one.
		Integer id = toId.containsKey(oldValue) ? toId.getInt(oldValue) : null;
		byValue.remove(oldValue);
		toId.removeInt(oldValue);
		((HolderReferenceAccessor) (Holder.Reference<?>) holder).underworld$bindValue(replacement);
		// The same holder object is reused, so existing references to it now see the replacement.
		byValue.put(replacement, holder);
		if (id != null) {
			toId.put(replacement, id.intValue());
		}
	}
}
