// Stand-in for Minecraft: net.minecraft.network.FriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.UnpooledByteBufAllocator;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** A growable heap byte buffer with the game's read/write helpers. */
public class FriendlyByteBuf extends io.netty.buffer.UnpooledHeapByteBuf {
    public FriendlyByteBuf() {
        super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
    }

    /** Starts with a copy of the source's readable bytes (the source is not changed). */
    public FriendlyByteBuf(ByteBuf source) {
        // The real class wraps and shares the given buffer; this one reads and writes its own
        // copy.
        this();
        writeBytes(source, source.readerIndex(), source.readableBytes());
    }

    public static void writeUtf(ByteBuf buf, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        VarInt.write(buf, bytes.length);
        buf.writeBytes(bytes);
    }

    public static String readUtf(ByteBuf buf) {
        int length = VarInt.read(buf);
        byte[] bytes = new byte[length];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static void writeNbt(ByteBuf buf, Tag tag) {
        try (ByteBufOutputStream out = new ByteBufOutputStream(buf)) {
            NbtIo.writeAnyTag(tag, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Tag readNbt(ByteBuf buf) {
        try (ByteBufInputStream in = new ByteBufInputStream(buf)) {
            return NbtIo.readAnyTag(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FriendlyByteBuf writeVarInt(int value) {
        VarInt.write(this, value);
        return this;
    }

    public int readVarInt() {
        return VarInt.read(this);
    }

    public FriendlyByteBuf writeVarLong(long value) {
        VarLong.write(this, value);
        return this;
    }

    public long readVarLong() {
        return VarLong.read(this);
    }

    public FriendlyByteBuf writeUtf(String value) {
        writeUtf(this, value);
        return this;
    }

    /**
     * maxLength is ignored here, while the real method throws when the string is longer.
     */
    public FriendlyByteBuf writeUtf(String value, int maxLength) {
        return writeUtf(value);
    }

    public String readUtf() {
        return readUtf(this);
    }

    /**
     * This also ignores maxLength, where the real method throws on a longer string.
     */
    public String readUtf(int maxLength) {
        return readUtf();
    }

    public FriendlyByteBuf writeUUID(UUID uuid) {
        writeLong(uuid.getMostSignificantBits());
        writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    public UUID readUUID() {
        return new UUID(readLong(), readLong());
    }

    public FriendlyByteBuf writeEnum(Enum<?> value) {
        return writeVarInt(value.ordinal());
    }

    public <T extends Enum<T>> T readEnum(Class<T> type) {
        return type.getEnumConstants()[readVarInt()];
    }

    /**
     * The real method packs the position into one long, so this layout differs.
     */
    public FriendlyByteBuf writeBlockPos(BlockPos pos) {
        writeInt(pos.getX());
        writeInt(pos.getY());
        writeInt(pos.getZ());
        return this;
    }

    public BlockPos readBlockPos() {
        return new BlockPos(readInt(), readInt(), readInt());
    }

    public FriendlyByteBuf writeNbt(Tag tag) {
        writeNbt(this, tag);
        return this;
    }

    public CompoundTag readNbt() {
        return readNbt(this) instanceof CompoundTag c ? c : null;
    }
}
