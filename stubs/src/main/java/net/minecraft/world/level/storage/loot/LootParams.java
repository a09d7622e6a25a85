// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.LootParams.
package net.minecraft.world.level.storage.loot;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.context.ContextKey;
import net.minecraft.util.context.ContextKeySet;

import org.jspecify.annotations.Nullable;

public class LootParams {
    private final ServerLevel level;
    private final Map<ContextKey<?>, Object> params;
    private final float luck;

    LootParams(ServerLevel level, Map<ContextKey<?>, Object> params, float luck) {
        this.level = level;
        this.params = params;
        this.luck = luck;
    }

    public ServerLevel getLevel() {
        return this.level;
    }

    public float getLuck() {
        return this.luck;
    }

    @SuppressWarnings("unchecked")
    public <T> @Nullable T getOptionalParameter(ContextKey<T> key) {
        return (T) this.params.get(key);
    }

    public <T> T getParameter(ContextKey<T> key) {
        T value = getOptionalParameter(key);
        if (value == null) {
            throw new NoSuchElementException(key.toString());
        }
        return value;
    }

    public static class Builder {
        private final ServerLevel level;
        private final Map<ContextKey<?>, Object> params = new IdentityHashMap<>();
        private float luck;

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public ServerLevel getLevel() {
            return this.level;
        }

        public <T> Builder withParameter(ContextKey<T> key, T value) {
            this.params.put(key, value);
            return this;
        }

        public <T> Builder withOptionalParameter(ContextKey<T> key, @Nullable T value) {
            if (value == null) {
                this.params.remove(key);
            } else {
                this.params.put(key, value);
            }
            return this;
        }

        public Builder withLuck(float luck) {
            this.luck = luck;
            return this;
        }

        public <T> T getParameter(ContextKey<T> key) {
            T value = getOptionalParameter(key);
            if (value == null) {
                throw new NoSuchElementException(key.toString());
            }
            return value;
        }

        @SuppressWarnings("unchecked")
        public <T> @Nullable T getOptionalParameter(ContextKey<T> key) {
            return (T) this.params.get(key);
        }

        /**
         * Only keys the set marks as required are checked, and the first one absent is reported
         * alone; keys outside the set are kept, whereas Minecraft's builder also throws for
         * parameters the set does not allow.
         */
        public LootParams create(ContextKeySet paramSet) {
            for (ContextKey<?> required : paramSet.required()) {
                if (!this.params.containsKey(required)) {
                    throw new IllegalArgumentException("Missing required parameters: " + required);
                }
            }
            return new LootParams(this.level, new IdentityHashMap<>(this.params), this.luck);
        }
    }
}
