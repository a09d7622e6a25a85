// Stand-in for Minecraft: net.minecraft.core.MappedRegistry.
package net.minecraft.core;

import com.mojang.serialization.Lifecycle;
import it.unimi.dsi.fastutil.objects.Reference2IntMap;
import it.unimi.dsi.fastutil.objects.Reference2IntOpenHashMap;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class MappedRegistry<T> implements WritableRegistry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final List<Holder.Reference<T>> byId = new ArrayList<>();
    private final Reference2IntMap<T> toId = new Reference2IntOpenHashMap<>();
    private final Map<Identifier, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<ResourceKey<T>, Holder.Reference<T>> byKey = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<ResourceKey<T>, RegistrationInfo> registrationInfos = new IdentityHashMap<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new LinkedHashMap<>();
    private Lifecycle registryLifecycle;
    private boolean frozen;
    private Map<T, Holder.Reference<T>> unregisteredIntrusiveHolders;

    public MappedRegistry(ResourceKey<? extends Registry<T>> key, Lifecycle lifecycle) {
        this(key, lifecycle, false);
    }

    public MappedRegistry(ResourceKey<? extends Registry<T>> key, Lifecycle lifecycle, boolean hasIntrusiveHolders) {
        this.key = key;
        this.registryLifecycle = lifecycle;
        this.toId.defaultReturnValue(-1);
        if (hasIntrusiveHolders) {
            this.unregisteredIntrusiveHolders = new IdentityHashMap<>();
        }
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Override
    public Lifecycle registryLifecycle() {
        return registryLifecycle;
    }

    public boolean isFrozen() {
        return frozen;
    }

    private void validateWrite(ResourceKey<T> k) {
        if (frozen) {
            throw new IllegalStateException("Registry is already frozen (trying to add key " + k + ")");
        }
    }

    @Override
    public Holder.Reference<T> register(ResourceKey<T> k, T value, RegistrationInfo info) {
        validateWrite(k);
        if (value == null) {
            throw new NullPointerException("Null value for " + k);
        }
        Holder.Reference<T> existing = byKey.get(k);
        if (existing != null && existing.isBound()) {
            throw new IllegalStateException("Adding duplicate key '" + k + "' to registry " + key);
        }
        if (byValue.containsKey(value)) {
            throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key);
        }
        Holder.Reference<T> ref;
        // Minecraft throws when an intrusive registry gets a value with no pending intrusive
        // holder; this stub falls back to a stand-alone holder.
        if (unregisteredIntrusiveHolders != null && unregisteredIntrusiveHolders.containsKey(value)) {
            ref = unregisteredIntrusiveHolders.remove(value);
            ref.bindKey(k);
        } else {
            ref = existing != null ? existing : Holder.Reference.createStandAlone(this, k);
            ref.bindValue(value);
        }
        byKey.put(k, ref);
        byLocation.put(k.identifier(), ref);
        byValue.put(value, ref);
        int id = byId.size();
        byId.add(ref);
        toId.put(value, id);
        // Minecraft folds each entry's lifecycle into the registry lifecycle here; this stub
        // leaves it as passed to the constructor.
        registrationInfos.put(k, info);
        if (!ref.areTagsBound()) {
            ref.bindTags(List.of());
        }
        return ref;
    }

    @Override
    public Registry<T> freeze() {
        if (frozen) {
            return this;
        }
        // Minecraft's freeze also throws on holders still unbound and on intrusive holders never
        // registered; this stub only binds missing tags to empty.
        frozen = true;
        for (Holder.Reference<T> ref : byKey.values()) {
            if (!ref.areTagsBound()) {
                ref.bindTags(List.of());
            }
        }
        for (HolderSet.Named<T> named : tags.values()) {
            if (!named.isBound()) {
                named.bind(List.of());
            }
        }
        return this;
    }

    public void bindTags(Map<TagKey<T>, List<Holder<T>>> newTags) {
        newTags.forEach((tag, holders) -> getOrCreateTag(tag).bind(holders));
        refreshHolderTags();
    }

    public void bindAllTagsToEmpty() {
        tags.values().forEach(named -> named.bind(List.of()));
        refreshHolderTags();
    }

    private void refreshHolderTags() {
        Map<Holder.Reference<T>, List<TagKey<T>>> perHolder = new IdentityHashMap<>();
        for (Holder.Reference<T> ref : byKey.values()) {
            perHolder.put(ref, new ArrayList<>());
        }
        for (HolderSet.Named<T> named : tags.values()) {
            if (!named.isBound()) {
                continue;
            }
            for (Holder<T> h : named) {
                if (h instanceof Holder.Reference<T> ref) {
                    perHolder.computeIfAbsent(ref, r -> new ArrayList<>()).add(named.key());
                }
            }
        }
        perHolder.forEach(Holder.Reference::bindTags);
    }

    private HolderSet.Named<T> getOrCreateTag(TagKey<T> tag) {
        return tags.computeIfAbsent(tag, t -> new HolderSet.Named<>(this, t));
    }

    private Holder.Reference<T> getOrCreateHolder(ResourceKey<T> k) {
        return byKey.computeIfAbsent(k, kk -> {
            // Minecraft throws here for registries with intrusive holders; this stub makes a
            // stand-alone holder for any key.
            validateWrite(kk);
            return Holder.Reference.createStandAlone(this, kk);
        });
    }

    @Override
    public HolderGetter<T> createRegistrationLookup() {
        return new HolderGetter<>() {
            @Override
            public Optional<Holder.Reference<T>> get(ResourceKey<T> k) {
                return Optional.of(getOrCreateHolder(k));
            }

            @Override
            public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
                return Optional.of(getOrCreateTag(tag));
            }
        };
    }

    @Override
    public Holder.Reference<T> createIntrusiveHolder(T value) {
        // Minecraft throws when the registry was built without intrusive holders and checks that
        // it is not frozen; this stub creates the map and checks neither.
        if (unregisteredIntrusiveHolders == null) {
            unregisteredIntrusiveHolders = new IdentityHashMap<>();
        }
        return unregisteredIntrusiveHolders.computeIfAbsent(value, v -> Holder.Reference.createIntrusive(this, v));
    }

    @Override
    public Identifier getKey(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref == null ? null : ref.key().identifier();
    }

    @Override
    public Optional<ResourceKey<T>> getResourceKey(T value) {
        return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key);
    }

    @Override
    public int getId(T value) {
        return toId.getInt(value);
    }

    @Override
    public T byId(int id) {
        return id >= 0 && id < byId.size() ? byId.get(id).value() : null;
    }

    @Override
    public int size() {
        return byKey.values().stream().filter(Holder.Reference::isBound).mapToInt(r -> 1).sum();
    }

    @Override
    public boolean isEmpty() {
        return byValue.isEmpty();
    }

    @Override
    public T getValue(ResourceKey<T> k) {
        Holder.Reference<T> ref = byKey.get(k);
        return ref != null && ref.isBound() ? ref.value() : null;
    }

    @Override
    public T getValue(Identifier id) {
        Holder.Reference<T> ref = byLocation.get(id);
        return ref != null && ref.isBound() ? ref.value() : null;
    }

    @Override
    public Optional<Holder.Reference<T>> get(Identifier id) {
        return Optional.ofNullable(byLocation.get(id));
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> k) {
        return Optional.ofNullable(byKey.get(k));
    }

    @Override
    public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
        return Optional.ofNullable(tags.get(tag));
    }

    public Optional<RegistrationInfo> registrationInfo(ResourceKey<T> k) {
        return Optional.ofNullable(registrationInfos.get(k));
    }

    @Override
    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref != null ? ref : Holder.direct(value);
    }

    @Override
    public Set<Identifier> keySet() {
        return byKey.values().stream().filter(Holder.Reference::isBound).map(r -> r.key().identifier())
                .collect(Collectors.toCollection(java.util.LinkedHashSet::new));
    }

    @Override
    public Set<ResourceKey<T>> registryKeySet() {
        return byKey.values().stream().filter(Holder.Reference::isBound).map(Holder.Reference::key)
                .collect(Collectors.toCollection(java.util.LinkedHashSet::new));
    }

    @Override
    public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        Map<ResourceKey<T>, T> map = new LinkedHashMap<>();
        byKey.forEach((k, ref) -> {
            if (ref.isBound()) {
                map.put(k, ref.value());
            }
        });
        return map.entrySet();
    }

    @Override
    public boolean containsKey(Identifier id) {
        Holder.Reference<T> ref = byLocation.get(id);
        return ref != null && ref.isBound();
    }

    @Override
    public boolean containsKey(ResourceKey<T> k) {
        Holder.Reference<T> ref = byKey.get(k);
        return ref != null && ref.isBound();
    }

    @Override
    public Stream<Holder.Reference<T>> listElements() {
        return new ArrayList<>(byKey.values()).stream().filter(Holder.Reference::isBound);
    }

    @Override
    public Stream<HolderSet.Named<T>> listTags() {
        return getTags();
    }

    @Override
    public Stream<HolderSet.Named<T>> getTags() {
        return new ArrayList<>(tags.values()).stream();
    }

    @Override
    public Iterator<T> iterator() {
        // Iterates in key-insertion order; Minecraft iterates by numeric id, which differs when a
        // holder was created through the registration lookup before its value was registered.
        return listElements().map(Holder.Reference::value).toList().iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + key + "]";
    }
}
