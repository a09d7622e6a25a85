// Stand-in for NeoForge: net.neoforged.neoforge.attachment.AttachmentType.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.MapCodec;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class AttachmentType<T> {
    private final Function<IAttachmentHolder, T> defaultValueSupplier;
    private final IAttachmentSerializer<T> serializer;
    private final boolean copyOnDeath;
    private final StreamCodec<? super RegistryFriendlyByteBuf, T> syncCodec;

    private AttachmentType(Builder<T> builder) {
        this.defaultValueSupplier = builder.defaultValueSupplier;
        this.serializer = builder.serializer;
        this.copyOnDeath = builder.copyOnDeath;
        this.syncCodec = builder.syncCodec;
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValueSupplier) {
        return new Builder<>(holder -> defaultValueSupplier.get());
    }

    public static <T> Builder<T> builder(Function<IAttachmentHolder, T> defaultValueConstructor) {
        return new Builder<>(defaultValueConstructor);
    }

    public T createDefault(IAttachmentHolder holder) {
        return defaultValueSupplier.apply(holder);
    }

    public IAttachmentSerializer<T> serializer() {
        return serializer;
    }

    public boolean copyOnDeath() {
        return copyOnDeath;
    }

    public StreamCodec<? super RegistryFriendlyByteBuf, T> syncCodec() {
        return syncCodec;
    }

    public static class Builder<T> {
        private final Function<IAttachmentHolder, T> defaultValueSupplier;
        private IAttachmentSerializer<T> serializer;
        private boolean copyOnDeath;
        private StreamCodec<? super RegistryFriendlyByteBuf, T> syncCodec;

        private Builder(Function<IAttachmentHolder, T> defaultValueSupplier) {
            this.defaultValueSupplier = defaultValueSupplier;
        }

        public Builder<T> serialize(IAttachmentSerializer<T> serializer) {
            this.serializer = serializer;
            return this;
        }

        // The codec's fields are stored as one compound under "value" in the attachment's own data.
        public Builder<T> serialize(MapCodec<T> codec) {
            this.serializer = new IAttachmentSerializer<>() {
                public T read(IAttachmentHolder holder, ValueInput input) {
                    return input.read("value", codec.codec()).orElseGet(() -> defaultValueSupplier.apply(holder));
                }

                public boolean write(T attachment, ValueOutput output) {
                    output.store("value", codec.codec(), attachment);
                    return true;
                }
            };
            return this;
        }

        public Builder<T> copyOnDeath() {
            // This sets the flag even when no serializer has been given; NeoForge's builder throws
            // an IllegalStateException in that case, because a copy on death needs a serializer.
            this.copyOnDeath = true;
            return this;
        }

        public Builder<T> sync(StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
            this.syncCodec = codec;
            return this;
        }

        public AttachmentType<T> build() {
            return new AttachmentType<>(this);
        }
    }
}
