/*
 * Holds a player's three metabolism counters, keeps each one inside 0..MAX_VALUE, lowers them by
 * one per tick and moves them to and from NBT. Every write path goes through clamp except tick,
 * which stops at zero itself. So the range invariant holds after set, add, load and copyFrom. At
 * 20 ticks per second, a full counter drains to zero in three hours.
 */
package com.zallerio.underworld.player.metabolism;

import net.minecraft.nbt.CompoundTag;

/**
 * 代谢系统数据 — 蛋白质、植物营养、胰岛素三项数值。
 * 最大值为 216000 tick（3小时）。
 * 每 tick 自动衰减 1。
 * 负责数值管理、clamp、NBT 保存。
 */
public class MetabolismData {

    /** 数值上限：216000 tick（3 小时） */
    public static final int MAX_VALUE = 216000;

    /**
     * New data starts with both nutrition counters full and insulin empty; load only overwrites
     * the keys that the tag contains.
     */
    private int protein = MAX_VALUE;
    private int plantNutrition = MAX_VALUE;
    private int insulin = 0;

    // ==================== Getter / Setter ====================

    public int getProtein() {
        return protein;
    }

    public void setProtein(int value) {
        this.protein = clamp(value);
    }

    public void addProtein(int value) {
        // Adding goes through the setter so the sum is clamped; for example, protein 215000 plus
        // 5000 is stored as 216000.
        this.setProtein(this.protein + value);
    }

    public int getPlantNutrition() {
        return plantNutrition;
    }

    public void setPlantNutrition(int value) {
        this.plantNutrition = clamp(value);
    }

    public void addPlantNutrition(int value) {
        this.setPlantNutrition(this.plantNutrition + value);
    }

    public int getInsulin() {
        return insulin;
    }

    public void setInsulin(int value) {
        this.insulin = clamp(value);
    }

    public void addInsulin(int value) {
        this.setInsulin(this.insulin + value);
    }

    /**
     * 每 tick 自动衰减 1。
     * 由 MetabolismSystem 每 tick 调用。
     */
    public void tick() {
        // Each counter drops only while above zero, so it stops at 0 without a clamp; values never
        // exceed MAX_VALUE here because they only decrease.
        if (this.protein > 0) {
            this.protein -= 1;
        }
        if (this.plantNutrition > 0) {
            this.plantNutrition -= 1;
        }
        if (this.insulin > 0) {
            this.insulin -= 1;
        }
    }

    // ==================== NBT 序列化 ====================

    public void save(CompoundTag tag) {
        tag.putInt("Protein", this.protein);
        tag.putInt("PlantNutrition", this.plantNutrition);
        tag.putInt("Insulin", this.insulin);
    }

    public void load(CompoundTag tag) {
        // A missing key leaves the current value untouched; the orElse default applies only when
        // the key is present but getInt yields an empty Optional.
        if (tag.contains("Protein")) {
            this.protein = clamp(tag.getInt("Protein").orElse(MAX_VALUE));
        }
        if (tag.contains("PlantNutrition")) {
            this.plantNutrition = clamp(tag.getInt("PlantNutrition").orElse(MAX_VALUE));
        }
        if (tag.contains("Insulin")) {
            this.insulin = clamp(tag.getInt("Insulin").orElse(0));
        }
    }

    /**
     * 从另一个 MetabolismData 复制数据。
     */
    public void copyFrom(MetabolismData other) {
        // Copying through the setters clamps the source values again rather than trusting them as
        // they are.
        this.setProtein(other.protein);
        this.setPlantNutrition(other.plantNutrition);
        this.setInsulin(other.insulin);
    }

    /**
     * Bounds a value to 0..216000; for example, -5 becomes 0 and 250000 becomes 216000.
     */
    private int clamp(int value) {
        return Math.max(0, Math.min(MAX_VALUE, value));
    }
}
