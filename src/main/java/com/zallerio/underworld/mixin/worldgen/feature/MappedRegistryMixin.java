/*
 * Just before a MappedRegistry freezes, runs a Java bootstrap for five registries: configured
 * features, placed features, biomes, villager trades and trade sets. These are the registries
 * whose minecraft-namespace JSON the FileToIdConverter mixin filters out. For each one it builds a
 * BootstrapContext over this same registry. The context's register method reuses a key that is
 * already bound and otherwise registers the value, counting each outcome for the log. Its lookup
 * resolves the registry's own key to a registration lookup, then tries built-in registries, then
 * the lookup held by RegistryInfoLookupHolder, and finally falls back to a getter that creates
 * stand-alone holders.
 */
package com.zallerio.underworld.mixin.worldgen.feature;

import com.mojang.serialization.Lifecycle;
import com.zallerio.underworld.mixin.worldgen.HolderReferenceAccessor;
import com.zallerio.underworld.mixin.worldgen.HolderSetNamedAccessor;
import com.zallerio.underworld.world.villager_trade.override_villager_trade.OverrideTradeSets;
import com.zallerio.underworld.world.villager_trade.override_villager_trade.OverrideVillagerTradeTagsData;
import com.zallerio.underworld.world.villager_trade.override_villager_trade.OverrideVillagerTrades;
import com.zallerio.underworld.world.worldgen.biome.custom.OverworldBiomeOreInjector;
import com.zallerio.underworld.world.worldgen.biome.vanilla.VanillaBiomeBootstrap;
import com.zallerio.underworld.world.worldgen.feature.RegistryInfoLookupHolder;
import com.zallerio.underworld.world.worldgen.underworld.UnderworldWorldgenBootstrap;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderOwner;
import net.minecraft.core.HolderSet;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistrationInfo;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.trading.TradeSet;
import net.minecraft.world.item.trading.VillagerTrade;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MappedRegistry.class)
public abstract class MappedRegistryMixin<T> {
    /**
     * Uses the same logger name as FileToIdConverterMixin, so the JSON filtering and the Java
     * bootstrap lines appear under one logger.
     */
    private static final Logger UNDERWORLD_LOGGER = LoggerFactory.getLogger("Underworld/FeatureJava");

    /**
     * Identifies which registry this instance is; each branch below compares it with a Registries
     * constant to pick the bootstrap to run.
     */
    @Shadow
    @Final
    private ResourceKey<? extends Registry<T>> key;

    /**
     * Read before doing any work, because registering into an already frozen registry is not
     * allowed.
     */
    @Shadow
    private boolean frozen;

    /**
     * Runs at the head of freeze, before the vanilla freeze logic, so register calls still reach a
     * mutable registry; registries whose key matches no branch are left alone.
     */
    @Inject(method = "freeze", at = @At("HEAD"))
    private void underworld$injectJavaFeaturesBeforeFreeze(
            CallbackInfoReturnable<Registry<T>> cir
    ) {
        // 在注册表冻结前注册 Java 数据；已冻结则跳过。
        if (this.frozen) {
            return;
        }

        if (Registries.CONFIGURED_FEATURE.equals(this.key)) {
            // The cast goes through Object because the mixin class is not statically a
            // MappedRegistry, even though at runtime this is the target registry.
            MappedRegistry<ConfiguredFeature<?, ?>> registry =
                    (MappedRegistry<ConfiguredFeature<?, ?>>) (Object) this;

            // The registration lookup lets entries in this registry refer to keys that the same
            // bootstrap registers later.
            HolderGetter<ConfiguredFeature<?, ?>> featureLookup = registry.createRegistrationLookup();
            // A raw cast to HolderOwner<Object> lets the fallback getter below recast it to
            // HolderOwner<S> for any type S, so fabricated holders are owned by this registry.
            HolderOwner<Object> registryOwner = (HolderOwner) registry;

            int configuredSizeBefore = registry.size();
            // One-element arrays act as mutable counters, because the anonymous context can only
            // capture effectively final locals.
            final int[] configuredRegistered = {0};
            final int[] configuredReused = {0};

            BootstrapContext<ConfiguredFeature<?, ?>> context = new BootstrapContext<>() {
                @Override
                public Holder.Reference<ConfiguredFeature<?, ?>> register(
                        ResourceKey<ConfiguredFeature<?, ?>> key,
                        ConfiguredFeature<?, ?> value,
                        Lifecycle lifecycle
                ) {
                    // 已绑定的条目直接复用，不重复注册。
                    Optional<Holder.Reference<ConfiguredFeature<?, ?>>> existing = registry.get(key);
                    // A key that exists only as an unbound reference, for example one created
                    // earlier through the registration lookup, is not reused; it falls through to
                    // register, which gives it a value.
                    if (existing.isPresent() && existing.get().isBound()) {
                        configuredReused[0]++;
                        return existing.get();
                    }
                    configuredRegistered[0]++;
                    // Registered with no known-pack info and the lifecycle passed in by the
                    // bootstrap.
                    return registry.register(key, value, new RegistrationInfo(Optional.empty(), lifecycle));
                }

                @Override
                public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> key) {
                    // Lookups of the registry being filled use the registration lookup rather than
                    // the frozen-style getters below.
                    if (key.equals(Registries.CONFIGURED_FEATURE)) {
                        return (HolderGetter<S>) featureLookup;
                    }

                    // getValue returns null for keys that are not built-in registries, such as
                    // worldgen registries, and those fall through to the next source.
                    Registry<?> builtInRegistry = BuiltInRegistries.REGISTRY.getValue(key.identifier());
                    if (builtInRegistry != null) {
                        return new BuiltInRegistryHolderGetter<>((Registry<S>) builtInRegistry);
                    }

                    // RegistryInfoLookupHolder may hold nothing, and the held lookup may not know
                    // this key; in either case resolution continues.
                    RegistryOps.RegistryInfoLookup currentLookup = RegistryInfoLookupHolder.get();
                    if (currentLookup != null) {
                        Optional<RegistryOps.RegistryInfo<S>> info = currentLookup.lookup(key);
                        if (info.isPresent()) {
                            return info.get().getter();
                        }
                    }

                    // The last resort never returns empty, so a bootstrap lookup always succeeds;
                    // the holders it produces are stand-alone references owned by this registry.
                    return new StandaloneHolderGetter<>((HolderOwner<S>) registryOwner);
                }
            };

            UNDERWORLD_LOGGER.info(
                    "[ConfiguredFeature] Java bootstrap start: registrySizeBefore={}",
                    configuredSizeBefore
            );

            // Registrations made by this call go through the context above, so the counters and
            // the reuse rule apply to each of them.
            UnderworldWorldgenBootstrap.bootstrapConfiguredFeatures(context);

            // registrySizeAfter minus registrySizeBefore should match newlyRegistered only when no
            // registered key already existed as an unbound reference, since those keys were
            // already counted in the size.
            UNDERWORLD_LOGGER.info(
                    "[ConfiguredFeature] Java bootstrap end: newlyRegistered={}, reusedAlreadyBound={}, registrySizeAfter={}",
                    configuredRegistered[0],
                    configuredReused[0],
                    registry.size()
            );

        } else if (Registries.PLACED_FEATURE.equals(this.key)) {
            MappedRegistry<PlacedFeature> registry =
                    (MappedRegistry<PlacedFeature>) (Object) this;

            HolderGetter<PlacedFeature> placedLookup = registry.createRegistrationLookup();
            HolderOwner<Object> registryOwner = (HolderOwner) registry;

            int placedSizeBefore = registry.size();
            final int[] placedRegistered = {0};
            final int[] placedReused = {0};

            BootstrapContext<PlacedFeature> context = new BootstrapContext<>() {
                @Override
                public Holder.Reference<PlacedFeature> register(
                        ResourceKey<PlacedFeature> key,
                        PlacedFeature value,
                        Lifecycle lifecycle
                ) {
                    Optional<Holder.Reference<PlacedFeature>> existing = registry.get(key);
                    if (existing.isPresent() && existing.get().isBound()) {
                        placedReused[0]++;
                        return existing.get();
                    }
                    placedRegistered[0]++;
                    return registry.register(key, value, new RegistrationInfo(Optional.empty(), lifecycle));
                }

                @Override
                public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> key) {
                    // The placed-feature context resolves its own registry the same way the
                    // configured-feature context does.
                    if (key.equals(Registries.PLACED_FEATURE)) {
                        return (HolderGetter<S>) placedLookup;
                    }
                    // Configured features are resolved through the held RegistryInfoLookup before
                    // the built-in check, so placed features point at the configured features
                    // currently being loaded.
                    if (key.equals(Registries.CONFIGURED_FEATURE)) {
                        // ConfiguredFeature 优先从当前 RegistryInfoLookup 解析。
                        RegistryOps.RegistryInfoLookup currentLookup = RegistryInfoLookupHolder.get();
                        if (currentLookup != null) {
                            Optional<RegistryOps.RegistryInfo<S>> info = currentLookup.lookup(key);
                            if (info.isPresent()) {
                                return info.get().getter();
                            }
                        }
                    }

                    // Every other key, and configured features not found above, go through the
                    // same built-in and held-lookup order as in the other contexts.
                    Registry<?> builtInRegistry = BuiltInRegistries.REGISTRY.getValue(key.identifier());
                    if (builtInRegistry != null) {
                        return new BuiltInRegistryHolderGetter<>((Registry<S>) builtInRegistry);
                    }

                    RegistryOps.RegistryInfoLookup currentLookup = RegistryInfoLookupHolder.get();
                    if (currentLookup != null) {
                        Optional<RegistryOps.RegistryInfo<S>> info = currentLookup.lookup(key);
                        if (info.isPresent()) {
                            return info.get().getter();
                        }
                    }

                    // If nothing else resolves the key, stand-alone holders are returned and
                    // remain unbound.
                    return new StandaloneHolderGetter<>((HolderOwner<S>) registryOwner);
                }
            };

            UNDERWORLD_LOGGER.info(
                    "[PlacedFeature] Java bootstrap start: registrySizeBefore={}",
                    placedSizeBefore
            );

            UnderworldWorldgenBootstrap.bootstrapPlacedFeatures(context);

            UNDERWORLD_LOGGER.info(
                    "[PlacedFeature] Java bootstrap end: newlyRegistered={}, reusedAlreadyBound={}, registrySizeAfter={}",
                    placedRegistered[0],
                    placedReused[0],
                    registry.size()
            );

        } else if (Registries.BIOME.equals(this.key)) {
            MappedRegistry<Biome> registry =
                    (MappedRegistry<Biome>) (Object) this;

            HolderGetter<Biome> biomeLookup = registry.createRegistrationLookup();
            HolderOwner<Object> registryOwner = (HolderOwner) registry;

            int biomeSizeBefore = registry.size();
            final int[] biomeRegistered = {0};
            final int[] biomeReused = {0};

            BootstrapContext<Biome> context = new BootstrapContext<>() {
                @Override
                public Holder.Reference<Biome> register(
                        ResourceKey<Biome> key,
                        Biome value,
                        Lifecycle lifecycle
                ) {
                    // 注册前给主世界生物群系注入矿物 feature。
                    if (OverworldBiomeOreInjector.isOverworldBiome(key)) {
                        // Ore injection happens before the reuse check, so it runs on every
                        // overworld biome value passed in, including values for keys that are
                        // already bound. The placed-feature getter comes from this context's own
                        // lookup, which falls through to the held lookup or the stand-alone
                        // fallback.
                        OverworldBiomeOreInjector.inject(value, this.lookup(Registries.PLACED_FEATURE));
                    }

                    // Apart from the injection above, biomes use the same reuse-or-register rule
                    // as features.
                    Optional<Holder.Reference<Biome>> existing = registry.get(key);
                    if (existing.isPresent() && existing.get().isBound()) {
                        biomeReused[0]++;
                        return existing.get();
                    }
                    biomeRegistered[0]++;
                    return registry.register(key, value, new RegistrationInfo(Optional.empty(), lifecycle));
                }

                @Override
                public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> key) {
                    // Lookups of the biome registry itself use the registration lookup.
                    if (key.equals(Registries.BIOME)) {
                        return (HolderGetter<S>) biomeLookup;
                    }
                    Registry<?> builtInRegistry = BuiltInRegistries.REGISTRY.getValue(key.identifier());
                    if (builtInRegistry != null) {
                        return new BuiltInRegistryHolderGetter<>((Registry<S>) builtInRegistry);
                    }
                    RegistryOps.RegistryInfoLookup currentLookup = RegistryInfoLookupHolder.get();
                    if (currentLookup != null) {
                        Optional<RegistryOps.RegistryInfo<S>> info = currentLookup.lookup(key);
                        if (info.isPresent()) {
                            return info.get().getter();
                        }
                    }
                    return new StandaloneHolderGetter<>((HolderOwner<S>) registryOwner);
                }
            };

            UNDERWORLD_LOGGER.info(
                    "[Biome] Java bootstrap start: registrySizeBefore={}",
                    biomeSizeBefore
            );

            // Only the vanilla biome set is bootstrapped here; no other biome bootstrap is called
            // in this branch.
            UNDERWORLD_LOGGER.info("[Biome] Vanilla Java bootstrap only; Underworld biome deferred to runtime.");
            VanillaBiomeBootstrap.bootstrap(context);

            UNDERWORLD_LOGGER.info(
                    "[Biome] Java bootstrap end: newlyRegistered={}, reusedAlreadyBound={}, registrySizeAfter={}",
                    biomeRegistered[0],
                    biomeReused[0],
                    registry.size()
            );

        } else if (Registries.VILLAGER_TRADE.equals(this.key)) {
            MappedRegistry<VillagerTrade> registry =
                    (MappedRegistry<VillagerTrade>) (Object) this;

            HolderGetter<VillagerTrade> tradeLookup = registry.createRegistrationLookup();
            HolderOwner<Object> registryOwner = (HolderOwner) registry;

            int tradeSizeBefore = registry.size();
            final int[] tradeRegistered = {0};
            final int[] tradeReused = {0};

            BootstrapContext<VillagerTrade> context = new BootstrapContext<>() {
                @Override
                public Holder.Reference<VillagerTrade> register(
                        ResourceKey<VillagerTrade> key,
                        VillagerTrade value,
                        Lifecycle lifecycle
                ) {
                    Optional<Holder.Reference<VillagerTrade>> existing = registry.get(key);
                    if (existing.isPresent() && existing.get().isBound()) {
                        tradeReused[0]++;
                        return existing.get();
                    }
                    tradeRegistered[0]++;
                    return registry.register(key, value, new RegistrationInfo(Optional.empty(), lifecycle));
                }

                @Override
                public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> key) {
                    // Villager trades are resolved the same way as biomes, with the registry's own
                    // key mapped to its registration lookup.
                    if (key.equals(Registries.VILLAGER_TRADE)) {
                        return (HolderGetter<S>) tradeLookup;
                    }

                    Registry<?> builtInRegistry = BuiltInRegistries.REGISTRY.getValue(key.identifier());
                    if (builtInRegistry != null) {
                        return new BuiltInRegistryHolderGetter<>((Registry<S>) builtInRegistry);
                    }

                    RegistryOps.RegistryInfoLookup currentLookup = RegistryInfoLookupHolder.get();
                    if (currentLookup != null) {
                        Optional<RegistryOps.RegistryInfo<S>> info = currentLookup.lookup(key);
                        if (info.isPresent()) {
                            return info.get().getter();
                        }
                    }

                    return new StandaloneHolderGetter<>((HolderOwner<S>) registryOwner);
                }
            };

            UNDERWORLD_LOGGER.info(
                    "[VillagerTrade] Java bootstrap start: registrySizeBefore={}",
                    tradeSizeBefore
            );

            // bind runs after the trade bootstrap, so it receives the registry once the trades are
            // registered and before it freezes.
            OverrideVillagerTrades.bootstrap(context);
            OverrideVillagerTradeTagsData.bind(registry);

            UNDERWORLD_LOGGER.info(
                    "[VillagerTrade] Java bootstrap end: newlyRegistered={}, reusedAlreadyBound={}, registrySizeAfter={}",
                    tradeRegistered[0],
                    tradeReused[0],
                    registry.size()
            );
        } else if (Registries.TRADE_SET.equals(this.key)) {
            MappedRegistry<TradeSet> registry =
                    (MappedRegistry<TradeSet>) (Object) this;

            HolderGetter<TradeSet> tradeSetLookup = registry.createRegistrationLookup();
            HolderOwner<Object> registryOwner = (HolderOwner) registry;

            int tradeSetSizeBefore = registry.size();
            final int[] tradeSetRegistered = {0};
            final int[] tradeSetReused = {0};

            BootstrapContext<TradeSet> context = new BootstrapContext<>() {
                @Override
                public Holder.Reference<TradeSet> register(
                        ResourceKey<TradeSet> key,
                        TradeSet value,
                        Lifecycle lifecycle
                ) {
                    Optional<Holder.Reference<TradeSet>> existing = registry.get(key);
                    if (existing.isPresent() && existing.get().isBound()) {
                        tradeSetReused[0]++;
                        return existing.get();
                    }
                    tradeSetRegistered[0]++;
                    return registry.register(key, value, new RegistrationInfo(Optional.empty(), lifecycle));
                }

                @Override
                public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> key) {
                    // Trade sets follow the same lookup order; their references to other
                    // registries are resolved through the built-in registries or the held lookup.
                    if (key.equals(Registries.TRADE_SET)) {
                        return (HolderGetter<S>) tradeSetLookup;
                    }

                    Registry<?> builtInRegistry = BuiltInRegistries.REGISTRY.getValue(key.identifier());
                    if (builtInRegistry != null) {
                        return new BuiltInRegistryHolderGetter<>((Registry<S>) builtInRegistry);
                    }

                    RegistryOps.RegistryInfoLookup currentLookup = RegistryInfoLookupHolder.get();
                    if (currentLookup != null) {
                        Optional<RegistryOps.RegistryInfo<S>> info = currentLookup.lookup(key);
                        if (info.isPresent()) {
                            return info.get().getter();
                        }
                    }

                    return new StandaloneHolderGetter<>((HolderOwner<S>) registryOwner);
                }
            };

            UNDERWORLD_LOGGER.info(
                    "[TradeSet] Java bootstrap start: registrySizeBefore={}",
                    tradeSetSizeBefore
            );

            // No tag binding step follows here, unlike the villager trade branch.
            OverrideTradeSets.bootstrap(context);

            UNDERWORLD_LOGGER.info(
                    "[TradeSet] Java bootstrap end: newlyRegistered={}, reusedAlreadyBound={}, registrySizeAfter={}",
                    tradeSetRegistered[0],
                    tradeSetReused[0],
                    registry.size()
            );
        }
    }

    /**
     * Wraps a built-in registry as a HolderGetter whose tag lookups never come back empty.
     */
    private static class BuiltInRegistryHolderGetter<S> implements HolderGetter<S> {
        private final Registry<S> registry;
        private final HolderOwner<S> owner;

        public BuiltInRegistryHolderGetter(Registry<S> registry) {
            this.registry = registry;
            // Registry is itself a HolderOwner, so the wrapped registry owns any named sets
            // created for missing tags.
            this.owner = (HolderOwner<S>) registry;
        }

        @Override
        public Optional<Holder.Reference<S>> get(ResourceKey<S> id) {
            // Key lookups delegate directly, so an unknown key yields an empty Optional.
            return this.registry.get(id);
        }

        @Override
        public Optional<HolderSet.Named<S>> get(TagKey<S> id) {
            Optional<HolderSet.Named<S>> existing = this.registry.get(id);
            if (existing.isPresent()) {
                return existing;
            }
            // A tag that is not in the registry gets a new named set, created through the accessor
            // and owned by the registry, instead of an empty result.
            return Optional.of(HolderSetNamedAccessor.underworld$create(this.owner, id));
        }
    }

    /**
     * A getter with no backing registry: every key and every tag resolves to a new holder owned by
     * the given owner.
     */
    private static class StandaloneHolderGetter<S> implements HolderGetter<S> {
        private final HolderOwner<S> owner;

        public StandaloneHolderGetter(HolderOwner<S> owner) {
            this.owner = owner;
        }

        @Override
        public Optional<Holder.Reference<S>> get(ResourceKey<S> id) {
            // Each call creates a new stand-alone reference that is not bound to a value, so two
            // calls with the same key give two different objects.
            return Optional.of(HolderReferenceAccessor.underworld$createStandAlone(this.owner, id));
        }

        @Override
        public Optional<HolderSet.Named<S>> get(TagKey<S> id) {
            // Each tag call likewise creates a new named set through the accessor.
            return Optional.of(HolderSetNamedAccessor.underworld$create(this.owner, id));
        }
    }
}
