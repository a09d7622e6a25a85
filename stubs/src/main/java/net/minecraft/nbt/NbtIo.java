// Stand-in for Minecraft: net.minecraft.nbt.NbtIo.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** Binary form of tags: a type byte, then the payload (lists hold type+payload per element). */
public class NbtIo {
    /**
     * The real writeAnyTag also writes a name string after any non-end type byte, so this byte
     * layout does not match the game's.
     */
    public static void writeAnyTag(Tag tag, DataOutput out) throws IOException {
        out.writeByte(tag.getId());
        writePayload(tag, out);
    }

    public static Tag readAnyTag(DataInput in) throws IOException {
        return readPayload(in.readByte(), in);
    }

    private static void writePayload(Tag tag, DataOutput out) throws IOException {
        if (tag instanceof ByteTag t) {
            out.writeByte(t.value());
        } else if (tag instanceof ShortTag t) {
            out.writeShort(t.value());
        } else if (tag instanceof IntTag t) {
            out.writeInt(t.value());
        } else if (tag instanceof LongTag t) {
            out.writeLong(t.value());
        } else if (tag instanceof FloatTag t) {
            out.writeFloat(t.value());
        } else if (tag instanceof DoubleTag t) {
            out.writeDouble(t.value());
        } else if (tag instanceof StringTag t) {
            out.writeUTF(t.value());
        } else if (tag instanceof ListTag t) {
            // Real lists write one element type before the count and then bare payloads; real
            // compounds have no count and end with an end byte.
            out.writeInt(t.size());
            for (Tag e : t) {
                writeAnyTag(e, out);
            }
        } else if (tag instanceof CompoundTag t) {
            out.writeInt(t.size());
            for (var e : t.entrySet()) {
                out.writeUTF(e.getKey());
                writeAnyTag(e.getValue(), out);
            }
        }
    }

    private static Tag readPayload(byte id, DataInput in) throws IOException {
        switch (id) {
            case Tag.TAG_END: return EndTag.INSTANCE;
            case Tag.TAG_BYTE: return ByteTag.valueOf(in.readByte());
            case Tag.TAG_SHORT: return ShortTag.valueOf(in.readShort());
            case Tag.TAG_INT: return IntTag.valueOf(in.readInt());
            case Tag.TAG_LONG: return LongTag.valueOf(in.readLong());
            case Tag.TAG_FLOAT: return FloatTag.valueOf(in.readFloat());
            case Tag.TAG_DOUBLE: return DoubleTag.valueOf(in.readDouble());
            case Tag.TAG_STRING: return StringTag.valueOf(in.readUTF());
            case Tag.TAG_LIST: {
                ListTag list = new ListTag();
                int n = in.readInt();
                for (int i = 0; i < n; i++) {
                    list.add(readAnyTag(in));
                }
                return list;
            }
            case Tag.TAG_COMPOUND: {
                CompoundTag c = new CompoundTag();
                int n = in.readInt();
                for (int i = 0; i < n; i++) {
                    String key = in.readUTF();
                    c.put(key, readAnyTag(in));
                }
                return c;
            }
            default: throw new IOException("Unknown tag type " + id);
        }
    }
}
