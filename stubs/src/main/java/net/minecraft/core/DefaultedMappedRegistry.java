// Stand-in for Minecraft: net.minecraft.core.DefaultedMappedRegistry.
package net.minecraft.core;

import com.mojang.serialization.Lifecycle;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Unlike Minecraft, getId and byId aren't overridden here, so unknown values give -1 or null, not
 * the default entry.
 */
public class DefaultedMappedRegistry<T> extends MappedRegistry<T> implements DefaultedRegistry<T> {
    private final Identifier defaultKey;

    public DefaultedMappedRegistry(String defaultKey, ResourceKey<? extends Registry<T>> key, Lifecycle lifecycle, boolean intrusive) {
        super(key, lifecycle, intrusive);
        this.defaultKey = Identifier.parse(defaultKey);
    }

    @Override
    public Identifier getDefaultKey() {
        return defaultKey;
    }

    @Override
    public Identifier getKey(T value) {
        Identifier id = super.getKey(value);
        return id == null ? defaultKey : id;
    }

    @Override
    public T getValue(Identifier id) {
        T value = id == null ? null : super.getValue(id);
        return value == null ? super.getValue(defaultKey) : value;
    }

    @Override
    public T getValue(ResourceKey<T> key) {
        T value = key == null ? null : super.getValue(key);
        return value == null ? super.getValue(defaultKey) : value;
    }
}
