// Stand-in for Minecraft: net.minecraft.core.component.PatchedDataComponentMap.
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public final class PatchedDataComponentMap implements DataComponentMap {
    private final DataComponentMap prototype;
    private final Map<DataComponentType<?>, Optional<Object>> patch;

    public PatchedDataComponentMap(DataComponentMap prototype) {
        this(prototype, new LinkedHashMap<>());
    }

    private PatchedDataComponentMap(DataComponentMap prototype, Map<DataComponentType<?>, Optional<Object>> patch) {
        this.prototype = prototype;
        this.patch = patch;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        Optional<Object> patched = patch.get(type);
        if (patched != null) {
            return (T) patched.orElse(null);
        }
        return prototype.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) {
        T old = get(type);
        if (value == null) {
            return remove(type);
        }
        if (value.equals(prototype.get(type))) {
            patch.remove(type);
        } else {
            patch.put(type, Optional.of(value));
        }
        return old;
    }

    public <T> T remove(DataComponentType<? extends T> type) {
        T old = get(type);
        if (prototype.has(type)) {
            patch.put(type, Optional.empty());
        } else {
            patch.remove(type);
        }
        return old;
    }

    /**
     * Takes that raw map, unlike the game's restorePatch, which takes a DataComponentPatch.
     */
    public void restorePatch(Map<DataComponentType<?>, Optional<Object>> newPatch) {
        patch.clear();
        patch.putAll(newPatch);
    }

    /**
     * Returns a plain map copy of the patch, where an empty Optional marks a removed component,
     * while the game's asPatch returns a DataComponentPatch.
     */
    public Map<DataComponentType<?>, Optional<Object>> asPatch() {
        return new LinkedHashMap<>(patch);
    }

    public boolean isPatchEmpty() {
        return patch.isEmpty();
    }

    public DataComponentMap prototype() {
        return prototype;
    }

    @Override
    public Set<DataComponentType<?>> keySet() {
        Set<DataComponentType<?>> keys = new LinkedHashSet<>(prototype.keySet());
        for (Map.Entry<DataComponentType<?>, Optional<Object>> e : patch.entrySet()) {
            if (e.getValue().isPresent()) {
                keys.add(e.getKey());
            } else {
                keys.remove(e.getKey());
            }
        }
        return keys;
    }

    public PatchedDataComponentMap copy() {
        return new PatchedDataComponentMap(prototype, new LinkedHashMap<>(patch));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PatchedDataComponentMap other && prototype.equals(other.prototype) && patch.equals(other.patch);
    }

    @Override
    public int hashCode() {
        return prototype.hashCode() * 31 + patch.hashCode();
    }
}
