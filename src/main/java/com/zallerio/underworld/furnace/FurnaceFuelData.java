/*
 * Immutable value holding the fuel item, its fuel tier and its burn time. save turns these into an
 * NBT CompoundTag, and load turns such a tag back into an object. The item is stored as its
 * registry id string under "FuelItem", and the two ints are stored under "FuelTier" and
 * "BurnTime".
 */
package com.zallerio.underworld.furnace;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class FurnaceFuelData {
    private final Item fuelItem;
    private final int fuelTier;
    private final int burnTime;

    public FurnaceFuelData(Item fuelItem, int fuelTier, int burnTime) {
        this.fuelItem = fuelItem;
        this.fuelTier = fuelTier;
        this.burnTime = burnTime;
    }

    public Item getFuelItem() {
        return fuelItem;
    }

    public int getFuelTier() {
        return fuelTier;
    }

    public int getBurnTime() {
        return burnTime;
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        Identifier id = BuiltInRegistries.ITEM.getKey(fuelItem);
        tag.putString("FuelItem", id.toString());
        tag.putInt("FuelTier", fuelTier);
        tag.putInt("BurnTime", burnTime);
        return tag;
    }

    public static FurnaceFuelData load(CompoundTag tag) {
        // Missing keys fall back to minecraft:air, tier 0 and burn time 0, so a tag without these
        // entries still produces an object.
        String fuelId = tag.getString("FuelItem").orElse("minecraft:air");
        Identifier id = Identifier.parse(fuelId);
        Item item = BuiltInRegistries.ITEM.getValue(id);
        int tier = tag.getInt("FuelTier").orElse(0);
        int burnTime = tag.getInt("BurnTime").orElse(0);
        return new FurnaceFuelData(item, tier, burnTime);
    }
}
