/*
 * Removes entries in the "minecraft" namespace from the resource maps that FileToIdConverter's two
 * listing methods return, but only for a fixed set of directory prefixes. Both injections run when
 * the original method returns and read the converter's shadowed prefix to decide whether to act.
 * When one acts, it rebuilds the map without minecraft-namespace identifiers, logs the counts and
 * swaps in the new map; for every other prefix the original result passes through unchanged. The
 * plain listing handles five prefixes, and the layered stack listing handles only villager trade
 * tags.
 */
package com.zallerio.underworld.mixin.worldgen.feature;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FileToIdConverter.class)
public class FileToIdConverterMixin {
    private static final Logger UNDERWORLD_LOGGER = LoggerFactory.getLogger("Underworld/FeatureJava");

    /**
     * The converter's directory prefix, matched below by exact string equality, so only these
     * literal directories are affected.
     */
    @Shadow
    @Final
    private String prefix;

    // 阻断原版 configured/placed/biome/trade 资源 JSON，这些注册表由 Java 数据提供。
    @Inject(
            method = "listMatchingResources",
            at = @At("RETURN"),
            cancellable = true
    )
    private void underworld$removeVanillaJavaOwnedRegistryJson(
            ResourceManager resourceManager,
            CallbackInfoReturnable<Map<Identifier, Resource>> cir
    ) {
        // Each flag compares the prefix against a different literal, so at most one of the five
        // can be true.
        boolean configuredFeature = "worldgen/configured_feature".equals(this.prefix);
        boolean placedFeature = "worldgen/placed_feature".equals(this.prefix);
        boolean biome = "worldgen/biome".equals(this.prefix);
        boolean villagerTrade = "villager_trade".equals(this.prefix);
        boolean tradeSet = "trade_set".equals(this.prefix);
        // Any other prefix returns here without touching the return value, so the vanilla result
        // stays as it was.
        if (!configuredFeature && !placedFeature && !biome && !villagerTrade && !tradeSet) {
            return;
        }

        Map<Identifier, Resource> resources = cir.getReturnValue();
        // type and logPrefix only label the log lines; they do not affect the filtering.
        String type;
        String logPrefix;
        if (configuredFeature) {
            type = "ConfiguredFeature";
            logPrefix = "WorldgenJava";
        } else if (placedFeature) {
            type = "PlacedFeature";
            logPrefix = "WorldgenJava";
        } else if (biome) {
            type = "Biome";
            logPrefix = "WorldgenJava";
        } else if (villagerTrade) {
            type = "VillagerTrade";
            logPrefix = "VillagerTradeJava";
        } else {
            type = "TradeSet";
            logPrefix = "VillagerTradeJava";
        }

        // A null or empty result is logged as zero and left as it is, so a null return stays null.
        if (resources == null || resources.isEmpty()) {
            UNDERWORLD_LOGGER.info("[{}] {} JSON scan: 0 resources found.", logPrefix, type);
            return;
        }

        // Keeps only entries whose identifier namespace is not "minecraft"; for example,
        // {minecraft:plains, underworld:ashlands} becomes {underworld:ashlands}, and the values
        // are reused unchanged.
        Map<Identifier, Resource> filtered = resources.entrySet().stream()
                .filter(entry -> !"minecraft".equals(entry.getKey().getNamespace()))
                .collect(Collectors.toUnmodifiableMap(
                        Map.Entry::getKey,
                        Map.Entry::getValue
                ));

        // The removed count comes from the size difference; for example, 120 scanned and 115 kept
        // logs filteredMinecraft=5.
        int filteredVanillaCount = resources.size() - filtered.size();

        UNDERWORLD_LOGGER.info(
                "[{}] {} JSON interception: total={}, filteredMinecraft={}, remainingNonMinecraft={}",
                logPrefix,
                type,
                resources.size(),
                filteredVanillaCount,
                filtered.size()
        );

        // setReturnValue at RETURN is permitted only because the injection is declared
        // cancellable; the caller receives the unmodifiable filtered map.
        cir.setReturnValue(filtered);
    }

    /**
     * Applies the same namespace filter to the stack listing, whose values are lists of Resource,
     * one per pack layer, rather than single resources.
     */
    @Inject(
            method = "listMatchingResourceStacks",
            at = @At("RETURN"),
            cancellable = true
    )
    private void underworld$removeVanillaVillagerTradeTagJson(
            ResourceManager resourceManager,
            CallbackInfoReturnable<Map<Identifier, List<Resource>>> cir
    ) {
        // Tag 加载路径带图层信息，返回类型和普通单资源扫描不同。
        if (!"tags/villager_trade".equals(this.prefix)) {
            return;
        }

        Map<Identifier, List<Resource>> resources = cir.getReturnValue();
        // As in the single-resource path, an empty or null result is only logged and is not
        // replaced.
        if (resources == null || resources.isEmpty()) {
            UNDERWORLD_LOGGER.info("[VillagerTradeJava] VillagerTrade tags JSON scan: 0 resources found.");
            return;
        }

        // Every layer list for a minecraft-namespace tag is dropped as a whole; lists for other
        // namespaces are kept as they are.
        Map<Identifier, List<Resource>> filtered = resources.entrySet().stream()
                .filter(entry -> !"minecraft".equals(entry.getKey().getNamespace()))
                .collect(Collectors.toUnmodifiableMap(
                        Map.Entry::getKey,
                        Map.Entry::getValue
                ));

        int filteredVanillaCount = resources.size() - filtered.size();

        UNDERWORLD_LOGGER.info(
                "[VillagerTradeJava] VillagerTrade tag JSON interception: total={}, filteredMinecraft={}, remainingNonMinecraft={}",
                resources.size(),
                filteredVanillaCount,
                filtered.size()
        );

        // Replaces the stack listing result, so minecraft villager trade tag files no longer reach
        // the tag loader.
        cir.setReturnValue(filtered);
    }
}
