// Stand-in for Minecraft: net.minecraft.world.level.storage.TagValueInput.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import java.util.Optional;
import java.util.Set;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;

public class TagValueInput implements ValueInput {
    private final CompoundTag input;

    public TagValueInput(CompoundTag input) {
        this.input = input;
    }

    /**
     * Takes only the tag; Minecraft's create also needs a problem reporter and a registry lookup,
     * and decodes through registry-aware ops.
     */
    public static ValueInput create(CompoundTag tag) {
        return new TagValueInput(tag);
    }

    @Override
    public <T> Optional<T> read(String key, Codec<T> codec) {
        Tag tag = input.get(key);
        return tag == null ? Optional.empty() : codec.parse(NbtOps.INSTANCE, tag).result();
    }

    @Override
    public Optional<ValueInput> child(String key) {
        return input.getCompound(key).map(TagValueInput::new);
    }

    @Override
    public ValueInput childOrEmpty(String key) {
        return new TagValueInput(input.getCompoundOrEmpty(key));
    }

    @Override
    public boolean getBooleanOr(String key, boolean fallback) {
        return input.getBooleanOr(key, fallback);
    }

    @Override
    public byte getByteOr(String key, byte fallback) {
        return input.getByteOr(key, fallback);
    }

    @Override
    public int getShortOr(String key, short fallback) {
        return input.getShortOr(key, fallback);
    }

    @Override
    public Optional<Integer> getInt(String key) {
        return input.getInt(key);
    }

    @Override
    public int getIntOr(String key, int fallback) {
        return input.getIntOr(key, fallback);
    }

    @Override
    public long getLongOr(String key, long fallback) {
        return input.getLongOr(key, fallback);
    }

    @Override
    public Optional<Long> getLong(String key) {
        return input.getLong(key);
    }

    @Override
    public float getFloatOr(String key, float fallback) {
        return input.getFloatOr(key, fallback);
    }

    @Override
    public double getDoubleOr(String key, double fallback) {
        return input.getDoubleOr(key, fallback);
    }

    @Override
    public Optional<String> getString(String key) {
        return input.getString(key);
    }

    @Override
    public String getStringOr(String key, String fallback) {
        return input.getStringOr(key, fallback);
    }

    @Override
    public Set<String> keySet() {
        return input.keySet();
    }
}
