/*
 * Defines the equipment quality levels, each with a numeric id, a serialized name, a durability
 * multiplier, fractional attack and armor bonuses and an RGB display color. Qualities are saved by
 * name through CODEC and sent over the network by id through STREAM_CODEC. getNextQuality drives
 * the cycling done at the crafting result slot.
 */
package com.zallerio.underworld.quality_equipment;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.StringRepresentable;

public enum EquipmentQuality implements StringRepresentable {
    /**
     * Each id equals the constant's declaration position, which STREAM_CODEC and getNextQuality
     * rely on when they index values() by id; CRUDE is last with id 6.
     */
    NONE(0, "none", 1.0f, 0.0f, 0.0f, 0xFFFFFF),
    FINE(1, "fine", 1.5f, 0.1f, 0.2f, 0x55FF55),
    EXCELLENT(2, "excellent", 2.0f, 0.2f, 0.4f, 0x55FFFF),
    SUPER(3, "super", 2.5f, 0.3f, 0.6f, 0xAA00AA),
    MASTERWORK(4, "masterwork", 3.0f, 0.4f, 0.8f, 0xFFAA00),
    LEGENDARY(5, "legendary", 3.5f, 0.5f, 1.0f, 0xFF5555),
    CRUDE(6, "crude", 0.5f, 0.0f, 0.0f, 0x888888);

    public static final Codec<EquipmentQuality> CODEC = StringRepresentable.fromEnum(EquipmentQuality::values);
    /**
     * Incoming ids are clamped into range before indexing, so -3 decodes to NONE and 9 to CRUDE
     * instead of throwing.
     */
    public static final StreamCodec<ByteBuf, EquipmentQuality> STREAM_CODEC =
            ByteBufCodecs.idMapper(
                    id -> EquipmentQuality.values()[Math.max(0, Math.min(id, EquipmentQuality.values().length - 1))],
                    EquipmentQuality::getId
            );

    private final int id;
    private final String name;
    private final float durabilityMultiplier;
    private final float extraAttackMultiplier;
    private final float extraArmorMultiplier;
    private final int color;

    EquipmentQuality(int id, String name, float durabilityMultiplier,
                     float extraAttackMultiplier, float extraArmorMultiplier, int color) {
        this.id = id;
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.extraAttackMultiplier = extraAttackMultiplier;
        this.extraArmorMultiplier = extraArmorMultiplier;
        this.color = color;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public float getDurabilityMultiplier() { return durabilityMultiplier; }
    public float getExtraAttackMultiplier() { return extraAttackMultiplier; }
    public float getExtraArmorMultiplier() { return extraArmorMultiplier; }
    public int getColor() { return color; }

    /**
     * For example, FINE yields "quality.underworld.fine".
     */
    public String getTranslationKey() {
        return "quality.underworld." + this.name;
    }

    public MutableComponent getDisplayName() {
        return Component.translatable(getTranslationKey());
    }

    @Override
    public String getSerializedName() {
        return this.name;
    }

    /**
     * Steps up one level until the cap, then wraps to NONE: with cap EXCELLENT, NONE goes to FINE,
     * then EXCELLENT, then NONE. CRUDE, a NONE cap, or a quality already above the cap all give
     * NONE, and the CRUDE.id bound keeps LEGENDARY from stepping into CRUDE.
     */
    public EquipmentQuality getNextQuality(EquipmentQuality maxQuality) {
        if (this == maxQuality || maxQuality == NONE || this == CRUDE) {
            return NONE;
        }

        int nextId = this.id + 1;
        if (nextId <= maxQuality.id && nextId < CRUDE.id) {
            return values()[nextId];
        }
        return NONE;
    }
}
