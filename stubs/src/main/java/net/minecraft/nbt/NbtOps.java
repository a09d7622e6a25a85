// Stand-in for Minecraft: net.minecraft.nbt.NbtOps.
package net.minecraft.nbt;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.stream.Stream;

/** Codecs write to and read from tags through this. */
public class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    protected NbtOps() {
    }

    @Override
    public Tag empty() {
        return EndTag.INSTANCE;
    }

    /**
     * Each boxed type here gets its matching tag (a Byte becomes a ByteTag), and only other Number
     * types fall back to DoubleTag; Minecraft's NbtOps turns every number into a DoubleTag.
     */
    @Override
    public Tag createNumeric(Number value) {
        if (value instanceof Byte b) return ByteTag.valueOf(b);
        if (value instanceof Short s) return ShortTag.valueOf(s);
        if (value instanceof Integer i) return IntTag.valueOf(i);
        if (value instanceof Long l) return LongTag.valueOf(l);
        if (value instanceof Float f) return FloatTag.valueOf(f);
        return DoubleTag.valueOf(value.doubleValue());
    }

    @Override
    public Tag createByte(byte value) {
        return ByteTag.valueOf(value);
    }

    @Override
    public Tag createShort(short value) {
        return ShortTag.valueOf(value);
    }

    @Override
    public Tag createInt(int value) {
        return IntTag.valueOf(value);
    }

    @Override
    public Tag createLong(long value) {
        return LongTag.valueOf(value);
    }

    @Override
    public Tag createFloat(float value) {
        return FloatTag.valueOf(value);
    }

    @Override
    public Tag createDouble(double value) {
        return DoubleTag.valueOf(value);
    }

    @Override
    public Tag createBoolean(boolean value) {
        return ByteTag.valueOf((byte) (value ? 1 : 0));
    }

    @Override
    public Tag createString(String value) {
        return StringTag.valueOf(value);
    }

    @Override
    public Tag createList(Stream<Tag> values) {
        ListTag list = new ListTag();
        values.forEach(list::add);
        return list;
    }

    @Override
    public Tag createMap(Stream<Pair<Tag, Tag>> entries) {
        CompoundTag tag = new CompoundTag();
        entries.forEach(p -> p.getFirst().asString().ifPresent(k -> tag.put(k, p.getSecond())));
        return tag;
    }

    @Override
    public DataResult<Number> getNumberValue(Tag input) {
        return input instanceof NumericTag n ? DataResult.success(n.box()) : DataResult.error(() -> "Not a number: " + input);
    }

    @Override
    public DataResult<String> getStringValue(Tag input) {
        return input instanceof StringTag s ? DataResult.success(s.value()) : DataResult.error(() -> "Not a string: " + input);
    }

    /**
     * Only a ListTag streams here; Minecraft's NbtOps also streams the byte, int and long array
     * tags.
     */
    @Override
    public DataResult<Stream<Tag>> getStream(Tag input) {
        return input instanceof ListTag l ? DataResult.success(l.stream()) : DataResult.error(() -> "Not a list: " + input);
    }

    @Override
    public DataResult<Stream<Pair<Tag, Tag>>> getMapValues(Tag input) {
        if (input instanceof CompoundTag c) {
            return DataResult.success(c.entrySet().stream().map(e -> Pair.of((Tag) StringTag.valueOf(e.getKey()), e.getValue())));
        }
        return DataResult.error(() -> "Not a map: " + input);
    }

    @Override
    public DataResult<Tag> mergeToList(Tag list, Tag value) {
        if (list == EndTag.INSTANCE) {
            ListTag l = new ListTag();
            l.add(value);
            return DataResult.success(l);
        }
        if (list instanceof ListTag l) {
            ListTag copy = new ListTag();
            copy.addAll(l);
            copy.add(value);
            return DataResult.success(copy);
        }
        return DataResult.error(() -> "Not a list: " + list);
    }

    @Override
    public DataResult<Tag> mergeToMap(Tag map, Tag key, Tag value) {
        if (!(key instanceof StringTag k)) {
            return DataResult.error(() -> "Key is not a string: " + key);
        }
        if (map == EndTag.INSTANCE) {
            CompoundTag c = new CompoundTag();
            c.put(k.value(), value);
            return DataResult.success(c);
        }
        if (map instanceof CompoundTag c) {
            CompoundTag copy = c.shallowCopy();
            copy.put(k.value(), value);
            return DataResult.success(copy);
        }
        return DataResult.error(() -> "Not a map: " + map);
    }

    @Override
    public DataResult<Tag> get(Tag input, String key) {
        if (input instanceof CompoundTag c) {
            Tag tag = c.get(key);
            return tag != null ? DataResult.success(tag) : DataResult.error(() -> "No key " + key + " in " + input);
        }
        return DataResult.error(() -> "Not a map: " + input);
    }

    @Override
    public Tag remove(Tag input, String key) {
        if (input instanceof CompoundTag c) {
            CompoundTag copy = c.shallowCopy();
            copy.remove(key);
            return copy;
        }
        return input;
    }

    @Override
    public String toString() {
        return "NBT";
    }
}
