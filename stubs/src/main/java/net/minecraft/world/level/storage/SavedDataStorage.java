// Stand-in for Minecraft: net.minecraft.world.level.storage.SavedDataStorage.
package net.minecraft.world.level.storage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;
import org.jspecify.annotations.Nullable;

// Keeps saved data by type; with a folder, reads on first use and writes dirty data on save.
public class SavedDataStorage {
    private final Map<SavedDataType<?>, SavedData> cache = new HashMap<>();
    private final SavedData.Context context;
    private final @Nullable Path dataFolder;

    public SavedDataStorage(SavedData.Context context, @Nullable Path dataFolder) {
        this.context = context;
        this.dataFolder = dataFolder;
    }

    public SavedDataStorage() {
        this(SavedData.Context.empty(), null);
    }

    public SavedDataStorage(@Nullable Path dataFolder) {
        this(SavedData.Context.empty(), dataFolder);
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        T data = get(type);
        if (data == null) {
            data = type.constructor().apply(context);
            set(type, data);
        }
        return data;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> @Nullable T get(SavedDataType<T> type) {
        SavedData data = cache.get(type);
        if (data == null && !cache.containsKey(type)) {
            data = readSavedData(type);
            cache.put(type, data);
        }
        return (T) data;
    }

    public <T extends SavedData> void set(SavedDataType<T> type, T data) {
        cache.put(type, data);
        data.setDirty();
    }

    private Path file(SavedDataType<?> type) {
        return dataFolder.resolve(type.id().getNamespace()).resolve(type.id().getPath() + ".dat");
    }

    /**
     * Never applies the type's data fixer and drops read errors silently; Minecraft upgrades old
     * data with the fixer before decoding and logs failures.
     */
    private <T extends SavedData> @Nullable T readSavedData(SavedDataType<T> type) {
        if (dataFolder == null) return null;
        Path file = file(type);
        if (!Files.exists(file)) return null;
        try (InputStream in = Files.newInputStream(file)) {
            Tag tag = NbtIo.readAnyTag(new DataInputStream(in));
            return type.codec().apply(context).parse(NbtOps.INSTANCE, tag).result().orElse(null);
        } catch (IOException e) {
            return null;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void saveAndJoin() {
        if (dataFolder == null) {
            cache.values().forEach(d -> { if (d != null) d.setDirty(false); });
            return;
        }
        for (Map.Entry<SavedDataType<?>, SavedData> e : cache.entrySet()) {
            SavedData data = e.getValue();
            if (data == null || !data.isDirty()) continue;
            SavedDataType type = e.getKey();
            Object encoded = ((com.mojang.serialization.Codec) type.codec().apply(context))
                    .encodeStart(NbtOps.INSTANCE, data).result().orElse(null);
            if (!(encoded instanceof Tag tag)) continue;
            Path file = file(type);
            try {
                Files.createDirectories(file.getParent());
                try (OutputStream out = Files.newOutputStream(file)) {
                    NbtIo.writeAnyTag(tag, new DataOutputStream(out));
                }
                data.setDirty(false);
            } catch (IOException ignored) {
                // Left dirty; the next save tries again.
            }
        }
    }

    /**
     * Writes at once on the calling thread; Minecraft's version starts the writes asynchronously
     * and does not wait for them.
     */
    public void scheduleSave() {
        saveAndJoin();
    }
}
