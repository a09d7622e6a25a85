/*
 * Registers the mod's configured features into a running server's configured-feature registry. It
 * hands UnderworldWorldgenBootstrap a BootstrapContext that writes straight into that registry.
 * The registry is unfrozen during the bootstrap, and its frozen state is restored afterward, even
 * on failure. installedServer skips repeat installs for the same server until reset.
 */
package com.zallerio.underworld.world.worldgen.feature;

import com.mojang.serialization.Lifecycle;
import com.zallerio.underworld.mixin.registry.MappedRegistryAccessor;
import com.zallerio.underworld.world.worldgen.underworld.UnderworldWorldgenBootstrap;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistrationInfo;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public final class ConfiguredFeatureRegistryRuntime {
	private static MinecraftServer installedServer;

	private ConfiguredFeatureRegistryRuntime() {
	}

	public static void install(MinecraftServer server) {
		// Same-server calls return early, so the features are registered only once per server.
		if (installedServer == server) {
			return;
		}

		RegistryAccess registryAccess = server.registryAccess();
		MappedRegistry<ConfiguredFeature<?, ?>> registry =
			(MappedRegistry<ConfiguredFeature<?, ?>>) (MappedRegistry<?>)
				registryAccess.lookupOrThrow(Registries.CONFIGURED_FEATURE);
		MappedRegistryAccessor accessor = (MappedRegistryAccessor) registry;
		boolean wasFrozen = accessor.underworld$isFrozen();
		accessor.underworld$setFrozen(false);
		try {
			// Lookups into this registry go through its own registration lookup, so features can
			// refer to others registered earlier in the same bootstrap.
			HolderGetter<ConfiguredFeature<?, ?>> selfLookup = registry.createRegistrationLookup();
			// Registers bootstrap features directly into the live registry
			BootstrapContext<ConfiguredFeature<?, ?>> context = new BootstrapContext<>() {
				@Override
				public Holder.Reference<ConfiguredFeature<?, ?>> register(
					ResourceKey<ConfiguredFeature<?, ?>> key,
					ConfiguredFeature<?, ?> value,
					Lifecycle lifecycle
				) {
					// The registration info carries no known pack, only the lifecycle the
					// bootstrap passes.
					return registry.register(key, value, new RegistrationInfo(Optional.empty(), lifecycle));
				}

				@Override
				public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> key) {
					if (key.equals(Registries.CONFIGURED_FEATURE)) {
						return (HolderGetter<S>) selfLookup;
					}
					// Any other registry comes from the server's registry access, and
					// lookupOrThrow throws if the key is absent.
					return registryAccess.lookupOrThrow(key);
				}
			};
			UnderworldWorldgenBootstrap.bootstrapConfiguredFeatures(context);
		} finally {
			accessor.underworld$setFrozen(wasFrozen);
			if (wasFrozen) {
				registry.freeze();
			}
		}
		// This is set only after the bootstrap succeeds, so a failed install is retried on the
		// next call.
		installedServer = server;
	}

	public static void reset() {
		installedServer = null;
	}
}
