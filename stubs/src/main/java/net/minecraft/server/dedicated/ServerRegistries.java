// Stand-in for Minecraft: the server's registries as the game builds them at start (built-in, data-driven, data-pack JSON).
package net.minecraft.server.dedicated;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.Lifecycle;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistrationInfo;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.Pools;
import net.minecraft.data.worldgen.ProcessorLists;
import net.minecraft.data.worldgen.StructureSets;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.attribute.EnvironmentAttributeMap;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.clock.WorldClocks;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.item.enchantment.effects.EnchantmentAttributeEffect;
import net.minecraft.world.level.CardinalLighting;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.timeline.Timeline;
import net.minecraft.world.timeline.Timelines;
import net.neoforged.fml.loading.StandInModLoader;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.slf4j.Logger;

public final class ServerRegistries {
    private static final Logger LOGGER = LogUtils.getLogger();
    // Frozen in this order: the registry mixins that add entries at freeze read the ones frozen before them.
    private static final List<ResourceKey<? extends Registry<?>>> DATA_REGISTRIES = List.of(
            Registries.WORLD_CLOCK, Registries.TIMELINE, Registries.DIMENSION_TYPE, Registries.DAMAGE_TYPE, Registries.NOISE,
            Registries.NOISE_SETTINGS, Registries.CONFIGURED_CARVER, Registries.CONFIGURED_FEATURE, Registries.PLACED_FEATURE,
            Registries.BIOME, Registries.LEVEL_STEM, Registries.PROCESSOR_LIST, Registries.TEMPLATE_POOL, Registries.STRUCTURE,
            Registries.STRUCTURE_SET, Registries.WORLD_PRESET, Registries.VILLAGER_TRADE, Registries.TRADE_SET,
            Registries.ENCHANTMENT);
    public static final ResourceKey<DimensionType> OVERWORLD_TYPE = dimensionType("overworld");
    public static final ResourceKey<DimensionType> NETHER_TYPE = dimensionType("the_nether");
    public static final ResourceKey<DimensionType> END_TYPE = dimensionType("the_end");

    private ServerRegistries() {
    }

    // The server's frozen registry access: built-in registries, then the data-driven ones filled and frozen by the loader, then all tags bound.
    public static RegistryAccess.Frozen load() {
        List<Registry<?>> all = new ArrayList<>();
        BuiltInRegistries.REGISTRY.forEach(all::add);
        all.add(NeoForgeRegistries.ATTACHMENT_TYPES);
        List<Path> dataRoots = dataRoots();
        RegistryAccess.Frozen data = RegistryDataLoader.load((access, lookup) -> {
            addVanillaEntries(access);
            ProcessorLists.bootstrap(context(registry(access, Registries.PROCESSOR_LIST), lookup));
            Pools.bootstrap(context(registry(access, Registries.TEMPLATE_POOL), lookup));
            StructureSets.bootstrap(context(registry(access, Registries.STRUCTURE_SET), lookup));
            readEnchantments(dataRoots, access);
        }, List.copyOf(all), DATA_REGISTRIES);
        data.registries().forEach(entry -> all.add(entry.value()));
        bindTags(dataRoots, all);
        return new RegistryAccess.ImmutableRegistryAccess(all).freeze();
    }

    @SuppressWarnings("unchecked")
    private static <T> MappedRegistry<T> registry(RegistryAccess access, ResourceKey<? extends Registry<T>> key) {
        return (MappedRegistry<T>) (Object) access.lookupOrThrow(key);
    }

    private static ResourceKey<DimensionType> dimensionType(String path) {
        return ResourceKey.create(Registries.DIMENSION_TYPE, Identifier.withDefaultNamespace(path));
    }

    // What the game's built-in data pack holds and the mod reads: the clocks, the overworld day, the three dimensions.
    private static void addVanillaEntries(RegistryAccess access) {
        MappedRegistry<WorldClock> clocks = registry(access, Registries.WORLD_CLOCK);
        Holder<WorldClock> overworldClock = clocks.register(WorldClocks.OVERWORLD, new WorldClock(), RegistrationInfo.BUILT_IN);
        Holder<WorldClock> endClock = clocks.register(WorldClocks.THE_END, new WorldClock(), RegistrationInfo.BUILT_IN);
        Holder<Timeline> overworldDay = registry(access, Registries.TIMELINE)
                .register(Timelines.OVERWORLD_DAY, new Timeline(overworldClock, 24000), RegistrationInfo.BUILT_IN);

        MappedRegistry<DimensionType> types = registry(access, Registries.DIMENSION_TYPE);
        Holder<DimensionType> overworld = types.register(OVERWORLD_TYPE, new DimensionType(false, true, false, false, 1.0, -64, 384,
                384, blockTag("infiniburn_overworld"), 0.0F, new DimensionType.MonsterSettings(UniformInt.of(0, 7), 0),
                DimensionType.Skybox.OVERWORLD, CardinalLighting.Type.DEFAULT, EnvironmentAttributeMap.EMPTY,
                HolderSet.direct(overworldDay), Optional.of(overworldClock)), RegistrationInfo.BUILT_IN);
        Holder<DimensionType> nether = types.register(NETHER_TYPE, new DimensionType(true, false, true, false, 8.0, 0, 256, 128,
                BlockTags.INFINIBURN_NETHER, 0.1F, new DimensionType.MonsterSettings(ConstantInt.of(7), 15),
                DimensionType.Skybox.NONE, CardinalLighting.Type.NETHER, EnvironmentAttributeMap.EMPTY, HolderSet.empty(),
                Optional.empty()), RegistrationInfo.BUILT_IN);
        Holder<DimensionType> end = types.register(END_TYPE, new DimensionType(false, false, false, true, 1.0, 0, 256, 256,
                blockTag("infiniburn_end"), 0.0F, new DimensionType.MonsterSettings(UniformInt.of(0, 7), 0),
                DimensionType.Skybox.END, CardinalLighting.Type.DEFAULT, EnvironmentAttributeMap.EMPTY, HolderSet.empty(),
                Optional.of(endClock)), RegistrationInfo.BUILT_IN);

        MappedRegistry<LevelStem> stems = registry(access, Registries.LEVEL_STEM);
        // These level stems get no chunk generator, although every level stem in the game has one.
        stems.register(LevelStem.OVERWORLD, new LevelStem(overworld, null), RegistrationInfo.BUILT_IN);
        stems.register(LevelStem.NETHER, new LevelStem(nether, null), RegistrationInfo.BUILT_IN);
        stems.register(LevelStem.END, new LevelStem(end, null), RegistrationInfo.BUILT_IN);
    }

    private static TagKey<net.minecraft.world.level.block.Block> blockTag(String path) {
        return TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(path));
    }

    // Registers into the registry; lookups of the registries being loaded may name entries registered later.
    private static <T> BootstrapContext<T> context(MappedRegistry<T> registry, RegistryOps.RegistryInfoLookup lookup) {
        return new BootstrapContext<>() {
            @Override
            public Holder.Reference<T> register(ResourceKey<T> key, T value, Lifecycle lifecycle) {
                return registry.register(key, value, new RegistrationInfo(Optional.empty(), lifecycle));
            }

            @Override
            public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> key) {
                return lookup.<S>lookup(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key)).getter();
            }
        };
    }

    // The data/ folders of the class path: the mod's resources and the stand-in's vanilla data.
    private static List<Path> dataRoots() {
        return StandInModLoader.resourceRoots("data").stream().map(root -> root.resolve("data")).toList();
    }

    private static List<Path> jsonFiles(Path dir) {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> files = Files.walk(dir)) {
            return files.filter(p -> p.toString().endsWith(".json")).sorted().toList();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + dir, e);
        }
    }

    private static JsonObject readJson(Path file) {
        try {
            return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Cannot read data file " + file, e);
        }
    }

    // "a/b/c.json" under dir -> the identifier namespace:a/b/c
    private static Identifier fileId(String namespace, Path dir, Path file) {
        String path = dir.relativize(file).toString().replace('\\', '/');
        return Identifier.fromNamespaceAndPath(namespace, path.substring(0, path.length() - ".json".length()));
    }

    private static List<Path> namespaces(Path dataRoot) {
        try (Stream<Path> dirs = Files.list(dataRoot)) {
            return dirs.filter(Files::isDirectory).sorted().toList();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + dataRoot, e);
        }
    }

    private static String name(Path dir) {
        String name = dir.getFileName().toString();
        return name.endsWith("/") ? name.substring(0, name.length() - 1) : name;
    }

    // data/<ns>/enchantment/*.json -> Enchantment values in the enchantment registry.
    private static void readEnchantments(List<Path> dataRoots, RegistryAccess access) {
        MappedRegistry<Enchantment> enchantments = registry(access, Registries.ENCHANTMENT);
        for (Path root : dataRoots) {
            for (Path namespace : namespaces(root)) {
                Path dir = namespace.resolve("enchantment");
                for (Path file : jsonFiles(dir)) {
                    Identifier id = fileId(name(namespace), dir, file);
                    enchantments.register(ResourceKey.create(Registries.ENCHANTMENT, id), parseEnchantment(readJson(file), enchantments),
                            RegistrationInfo.BUILT_IN);
                }
            }
        }
    }

    private static Enchantment parseEnchantment(JsonObject json, MappedRegistry<Enchantment> enchantments) {
        Enchantment.EnchantmentDefinition definition = new Enchantment.EnchantmentDefinition(
                holderSet(json.get("supported_items"), BuiltInRegistries.ITEM),
                json.has("primary_items") ? holderSet(json.get("primary_items"), BuiltInRegistries.ITEM) : null,
                json.get("weight").getAsInt(), json.get("max_level").getAsInt(), cost(json.get("min_cost")),
                cost(json.get("max_cost")), json.get("anvil_cost").getAsInt(), slots(json.get("slots")));
        HolderSet<Enchantment> exclusive = json.has("exclusive_set") ? holderSet(json.get("exclusive_set"), enchantments) : null;
        return new Enchantment(component(json.get("description")), definition, exclusive, effects(json.getAsJsonObject("effects")));
    }

    // Of the effects, the attribute modifiers ("minecraft:attributes") that equipment with the enchantment gives its wearer.
    private static DataComponentMap effects(JsonObject effects) {
        // Any other effect type in the file is dropped here, whereas the game's codec decodes all
        // of them.
        if (effects == null || !effects.has("minecraft:attributes")) {
            return DataComponentMap.EMPTY;
        }
        List<EnchantmentAttributeEffect> attributes = new ArrayList<>();
        for (JsonElement element : effects.getAsJsonArray("minecraft:attributes")) {
            JsonObject effect = element.getAsJsonObject();
            attributes.add(new EnchantmentAttributeEffect(Identifier.parse(effect.get("id").getAsString()),
                    BuiltInRegistries.ATTRIBUTE.get(Identifier.parse(effect.get("attribute").getAsString())).orElseThrow(),
                    levelBasedValue(effect.get("amount")),
                    AttributeModifier.Operation.valueOf(effect.get("operation").getAsString().toUpperCase(Locale.ROOT))));
        }
        return DataComponentMap.builder().set(EnchantmentEffectComponents.ATTRIBUTES, attributes).build();
    }

    // A plain number is constant; {"type": "minecraft:linear", "base", "per_level_above_first"} grows with the level.
    private static LevelBasedValue levelBasedValue(JsonElement json) {
        // Only a plain number or a linear value is read here; the game's codec also knows other
        // types, such as clamped and lookup.
        if (json.isJsonPrimitive()) {
            return LevelBasedValue.constant(json.getAsFloat());
        }
        JsonObject value = json.getAsJsonObject();
        return LevelBasedValue.perLevel(value.get("base").getAsFloat(), value.get("per_level_above_first").getAsFloat());
    }

    /**
     * Only a translation key, a text object or a plain string is read here; the game's component
     * codec also reads styles, extra parts and other content types.
     */
    private static Component component(JsonElement json) {
        if (json == null) {
            return Component.empty();
        }
        if (json.isJsonObject() && json.getAsJsonObject().has("translate")) {
            return Component.translatable(json.getAsJsonObject().get("translate").getAsString());
        }
        return Component.literal(json.isJsonObject() ? json.getAsJsonObject().get("text").getAsString() : json.getAsString());
    }

    private static Enchantment.Cost cost(JsonElement json) {
        JsonObject cost = json.getAsJsonObject();
        return new Enchantment.Cost(cost.get("base").getAsInt(), cost.get("per_level_above_first").getAsInt());
    }

    private static List<EquipmentSlotGroup> slots(JsonElement json) {
        List<EquipmentSlotGroup> slots = new ArrayList<>();
        // Unknown slot names are silently dropped here; the game's codec rejects them.
        for (JsonElement slot : json == null ? new JsonArray() : json.getAsJsonArray()) {
            for (EquipmentSlotGroup group : EquipmentSlotGroup.values()) {
                if (group.getSerializedName().equals(slot.getAsString())) {
                    slots.add(group);
                }
            }
        }
        return slots;
    }

    // "#ns:tag" is the tag (bound when the tags load), "ns:id" or a list of ids a direct set.
    private static <T> HolderSet<T> holderSet(JsonElement json, MappedRegistry<T> registry) {
        HolderGetter<T> getter = registry.createRegistrationLookup();
        if (json.isJsonPrimitive() && json.getAsString().startsWith("#")) {
            return getter.getOrThrow(TagKey.create(registry.key(), Identifier.parse(json.getAsString().substring(1))));
        }
        List<Holder<T>> holders = new ArrayList<>();
        for (JsonElement id : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            // Unknown ids are silently left out of the set here, whereas decoding with the game's
            // codec fails on them.
            registry.get(Identifier.parse(id.getAsString())).ifPresent(holders::add);
        }
        return HolderSet.direct(holders);
    }

    // data/<ns>/tags/<registry>/<path>.json -> the tag <ns>:<path> of that registry; "replace" drops the entries read before.
    private static void bindTags(List<Path> dataRoots, List<Registry<?>> registries) {
        Map<Registry<?>, Map<Identifier, List<JsonElement>>> entries = new LinkedHashMap<>();
        for (Path root : dataRoots) {
            for (Path namespace : namespaces(root)) {
                Path tagsDir = namespace.resolve("tags");
                for (Path file : jsonFiles(tagsDir)) {
                    String relative = tagsDir.relativize(file).toString().replace('\\', '/');
                    Registry<?> registry = registryForTagPath(relative, registries);
                    if (registry == null) {
                        LOGGER.warn("No registry for tag file {}", file);
                        continue;
                    }
                    Path dir = tagsDir.resolve(tagDirectory(registry));
                    Identifier tag = fileId(name(namespace), dir, file);
                    JsonObject json = readJson(file);
                    List<JsonElement> values = entries.computeIfAbsent(registry, r -> new LinkedHashMap<>())
                            .computeIfAbsent(tag, t -> new ArrayList<>());
                    if (json.has("replace") && json.get("replace").getAsBoolean()) {
                        values.clear();
                    }
                    json.getAsJsonArray("values").forEach(values::add);
                }
            }
        }
        for (Registry<?> registry : registries) {
            bindTags((MappedRegistry<?>) registry, entries.getOrDefault(registry, Map.of()));
        }
    }

    private static Registry<?> registryForTagPath(String relative, List<Registry<?>> registries) {
        Registry<?> best = null;
        int bestLength = 0;
        for (Registry<?> registry : registries) {
            String prefix = tagDirectory(registry) + "/";
            if (relative.startsWith(prefix) && prefix.length() > bestLength) {
                best = registry;
                bestLength = prefix.length();
            }
        }
        return best;
    }

    // tags/<path> for the game's registries, tags/<namespace>/<path> for the others.
    private static String tagDirectory(Registry<?> registry) {
        Identifier id = registry.key().identifier();
        return (id.getNamespace().equals("minecraft") ? "" : id.getNamespace() + "/") + id.getPath();
    }

    private static <T> void bindTags(MappedRegistry<T> registry, Map<Identifier, List<JsonElement>> tagEntries) {
        Map<TagKey<T>, List<Holder<T>>> tags = new LinkedHashMap<>();
        Map<Identifier, List<Holder<T>>> resolved = new LinkedHashMap<>();
        for (Identifier tag : tagEntries.keySet()) {
            tags.put(TagKey.create(registry.key(), tag), resolveTag(registry, tag, tagEntries, resolved, new HashSet<>()));
        }
        registry.getTags().filter(named -> !named.isBound() && !tags.containsKey(named.key()))
                .forEach(named -> tags.put(named.key(), List.of()));
        registry.bindTags(tags);
    }

    private static <T> List<Holder<T>> resolveTag(MappedRegistry<T> registry, Identifier tag, Map<Identifier, List<JsonElement>> tagEntries,
                                                  Map<Identifier, List<Holder<T>>> resolved, Set<Identifier> visiting) {
        if (resolved.containsKey(tag)) {
            return resolved.get(tag);
        }
        List<Holder<T>> holders = new ArrayList<>();
        if (!visiting.add(tag)) {
            return holders;
        }
        for (JsonElement entry : tagEntries.getOrDefault(tag, List.of())) {
            String id = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
            if (id.startsWith("#")) {
                Identifier inner = Identifier.parse(id.substring(1));
                if (!tagEntries.containsKey(inner)) {
                    LOGGER.warn("Tag {} of {} names the unknown tag {}", tag, registry.key().identifier(), inner);
                }
                resolveTag(registry, inner, tagEntries, resolved, visiting).stream().filter(h -> !holders.contains(h)).forEach(holders::add);
            } else {
                Optional<Holder.Reference<T>> holder = registry.get(Identifier.parse(id));
                if (holder.isPresent()) {
                    if (!holders.contains(holder.get())) {
                        holders.add(holder.get());
                    }
                } else if (!entry.isJsonObject() || !entry.getAsJsonObject().has("required")
                        || entry.getAsJsonObject().get("required").getAsBoolean()) {
                    LOGGER.warn("Tag {} of {} names the unknown entry {}", tag, registry.key().identifier(), id);
                }
            }
        }
        visiting.remove(tag);
        resolved.put(tag, holders);
        return holders;
    }
}
