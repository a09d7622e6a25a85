/*
 * Keeps the blood moon event's six fields in the level's saved-data storage under the id
 * underworld:blood_moon, read and written through a record codec. get returns the stored instance,
 * or a new default one when there is none. BloodMoonEvent edits the public fields directly and
 * marks the data dirty, and saveImmediate forces a write to disk.
 */
package com.zallerio.underworld.world.event.bloodmoon;

import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;
import net.minecraft.world.level.storage.SavedDataStorage;

import org.slf4j.Logger;

/**
 * 血月事件持久化数据。
 */
public class BloodMoonSavedData extends SavedData {

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * The key names are the on-disk format. Each key is required, and apply passes the values to
     * the six-argument constructor in this order.
     */
    public static final Codec<BloodMoonSavedData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        Codec.BOOL.fieldOf("running").forGetter(data -> data.running),
        Codec.STRING.fieldOf("phase").forGetter(data -> data.phase),
        Codec.LONG.fieldOf("startDay").forGetter(data -> data.startDay),
        Codec.LONG.fieldOf("lastBloodMoonDay").forGetter(data -> data.lastBloodMoonDay),
        Codec.LONG.fieldOf("lastWarningDay").forGetter(data -> data.lastWarningDay),
        Codec.LONG.fieldOf("lastNightBroadcastDay").forGetter(data -> data.lastNightBroadcastDay)
    ).apply(instance, BloodMoonSavedData::new));

    public static final SavedDataType<BloodMoonSavedData> TYPE = new SavedDataType<>(
        Identifier.fromNamespaceAndPath("underworld", "blood_moon"),
        level -> new BloodMoonSavedData(),
        level -> CODEC,
        null
    );

    public boolean running;
    /**
     * The phase is stored as the enum constant's name.
     */
    public String phase;
    public long startDay;
    /** 上次触发血月的世界天数 */
    public long lastBloodMoonDay;
    /** 上次发出预警的世界天数，防止同一天重复发预警 */
    public long lastWarningDay;
    /** 上次触发夜晚宣告的世界天数 */
    public long lastNightBroadcastDay;

    public BloodMoonSavedData() {
        // Defaults for a world with no stored data: not running, phase NONE, and every day set to
        // -1.
        this(false, BloodMoonPhase.NONE.name(), -1L, -1L, -1L, -1L);
    }

    public BloodMoonSavedData(boolean running, String phase, long startDay, long lastBloodMoonDay, long lastWarningDay, long lastNightBroadcastDay) {
        this.running = running;
        this.phase = phase;
        this.startDay = startDay;
        this.lastBloodMoonDay = lastBloodMoonDay;
        this.lastWarningDay = lastWarningDay;
        this.lastNightBroadcastDay = lastNightBroadcastDay;
    }

    public static BloodMoonSavedData get(ServerLevel level) {
        // Returns the instance held by the storage and creates it from the default factory when it
        // is absent, so edits to its fields are what gets saved.
        return level.getDataStorage().computeIfAbsent(TYPE);
    }

    /**
     * 将数据立即写入磁盘（阻塞直至写盘完成）。
     */
    public static void saveImmediate(ServerLevel level) {
        // The one-argument form always blocks.
        saveImmediate(level, true);
    }

    /**
     * 将数据写入磁盘。
     *
     * @param sync true=同步等待写盘完成，false=异步排队
     */
    public static void saveImmediate(ServerLevel level, boolean sync) {
        // Any failure, even an Error, is logged here and not rethrown, so a failed write never
        // interrupts the caller.
        try {
            SavedDataStorage storage = level.getDataStorage();
            if (sync) {
                // Writes the whole storage, not only this entry.
                storage.saveAndJoin();
            } else {
                storage.scheduleSave();
            }
        } catch (Throwable t) {
            LOGGER.error("[Underworld] 无法将 BloodMoonSavedData 写入磁盘！", t);
        }
    }
}
