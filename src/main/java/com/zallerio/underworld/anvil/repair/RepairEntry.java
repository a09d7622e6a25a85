/*
 * Immutable description of one repairable item: its id string, the item that repairs it, how many
 * of that item are needed, and its minimum anvil tier. The registry builds one per registered
 * item.
 */
package com.zallerio.underworld.anvil.repair;

import com.zallerio.underworld.anvil.AnvilTier;

import net.minecraft.world.item.Item;

public class RepairEntry {

    private final String itemId;
    private final Item material;
    private final int materialCount;
    private final AnvilTier minimumTier;

    public RepairEntry(String itemId, Item material, int materialCount, AnvilTier minimumTier) {
        this.itemId = itemId;
        this.material = material;
        this.materialCount = materialCount;
        this.minimumTier = minimumTier;
    }

    public String getItemId() { return itemId; }
    public Item getMaterial() { return material; }
    public int getMaterialCount() { return materialCount; }
    public AnvilTier getMinimumTier() { return minimumTier; }
}
