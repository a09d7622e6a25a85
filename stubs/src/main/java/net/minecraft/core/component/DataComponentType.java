// Stand-in for Minecraft: net.minecraft.core.component.DataComponentType.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public interface DataComponentType<T> {
    Codec<T> codec();

    StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec();

    default Codec<T> codecOrThrow() {
        Codec<T> codec = codec();
        if (codec == null) {
            throw new IllegalStateException(this + " is not a persistent component");
        }
        return codec;
    }

    default boolean isTransient() {
        return codec() == null;
    }

    default boolean ignoreSwapAnimation() {
        return false;
    }

    static <T> Builder<T> builder() {
        return new Builder<>();
    }

    class Builder<T> {
        private Codec<T> codec;
        private StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;
        private boolean ignoreSwapAnimation;

        public Builder<T> persistent(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) {
            this.streamCodec = streamCodec;
            return this;
        }

        /**
         * This stub returns the builder unchanged. In Minecraft, cacheEncoding marks the type so
         * that build wraps its persistent codec in a shared encoding cache.
         */
        public Builder<T> cacheEncoding() {
            return this;
        }

        public Builder<T> ignoreSwapAnimation() {
            this.ignoreSwapAnimation = true;
            return this;
        }

        /**
         * Minecraft's build derives a registry-aware stream codec from the persistent codec when
         * no stream codec was set, and throws when neither was given. This stub passes both fields
         * through as they are, so either one may be null.
         */
        public DataComponentType<T> build() {
            return new Simple<>(codec, streamCodec, ignoreSwapAnimation);
        }
    }

    class Simple<T> implements DataComponentType<T> {
        private final Codec<T> codec;
        private final StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;
        private final boolean ignoreSwapAnimation;

        Simple(Codec<T> codec, StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec, boolean ignoreSwapAnimation) {
            this.codec = codec;
            this.streamCodec = streamCodec;
            this.ignoreSwapAnimation = ignoreSwapAnimation;
        }

        @Override
        public Codec<T> codec() {
            return codec;
        }

        @Override
        public StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec() {
            return streamCodec;
        }

        @Override
        public boolean ignoreSwapAnimation() {
            return ignoreSwapAnimation;
        }

        @Override
        public String toString() {
            Object key = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(this);
            return key != null ? key.toString() : "DataComponentType@" + Integer.toHexString(hashCode());
        }
    }
}
