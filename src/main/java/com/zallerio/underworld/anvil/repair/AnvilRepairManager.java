/*
 * Looks up per-item repair entries by registry id and works out how much durability a stack of
 * repair material restores. Each check goes through getEntry, so empty stacks and items with no
 * entry count as unrepairable. calculateRepair splits the item's max durability into equal shares,
 * one per required material.
 */
package com.zallerio.underworld.anvil.repair;

import com.zallerio.underworld.anvil.AnvilTier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public class AnvilRepairManager {
    private static final boolean DEBUG = false;

    private static RepairEntry getEntry(ItemStack equipment) {
        if (equipment.isEmpty()) {
            return null;
        }
        Identifier itemId = BuiltInRegistries.ITEM.getKey(equipment.getItem());
        return AnvilRepairRegistry.get(itemId);
    }

    public static boolean canRepair(ItemStack equipment) {
        return getEntry(equipment) != null;
    }

    public static boolean canRepair(ItemStack equipment, AnvilTier tier) {
        RepairEntry entry = getEntry(equipment);
        if (entry == null) return false;
        if (tier == null) return false;
        // AnvilTier declaration order is the rank: an anvil qualifies when its tier sits at or
        // after the entry's minimum.
        return tier.ordinal() >= entry.getMinimumTier().ordinal();
    }

    public static RepairEntry getRepairEntry(ItemStack equipment) {
        return getEntry(equipment);
    }

    public static boolean isCorrectMaterial(ItemStack equipment, ItemStack material) {
        RepairEntry entry = getEntry(equipment);
        if (entry == null) {
            return false;
        }
        return material.is(entry.getMaterial());
    }

    public static int getRequiredMaterialCount(ItemStack equipment) {
        RepairEntry entry = getEntry(equipment);
        if (entry == null) {
            return 0;
        }
        return entry.getMaterialCount();
    }

    public static int getRepairAmountPerMaterial(ItemStack equipment) {
        int required = getRequiredMaterialCount(equipment);
        if (required <= 0) {
            return 0;
        }
        int maxDurability = equipment.getMaxDamage();
        // Integer division, e.g. max 250 with 4 required gives 62 per material; calculateRepair
        // uses the same formula.
        return maxDurability / required;
    }

    public static int getMissingDurability(ItemStack equipment) {
        return equipment.getDamageValue();
    }

    public static AnvilRepairResult calculateRepair(ItemStack equipment, int availableMaterials) {
        if (!canRepair(equipment)) {
            return new AnvilRepairResult(0, 0);
        }

        int missing = getMissingDurability(equipment);
        if (missing <= 0) {
            return new AnvilRepairResult(0, 0);
        }

        int required = getRequiredMaterialCount(equipment);
        if (required <= 0) {
            return new AnvilRepairResult(0, 0);
        }

        int perMaterial = equipment.getMaxDamage() / required;

        if (perMaterial <= 0) {
            return new AnvilRepairResult(0, 0);
        }

        int usable;
        int repair;

        // Small damage uses one material and repairs exactly what is missing, e.g. 40 missing with
        // 62 per material repairs 40.
        if (missing <= perMaterial) {
            usable = Math.min(1, availableMaterials);
            repair = usable * missing;
        } else {
            // Only whole shares count, so leftover damage stays; e.g. 249 missing over 62 gives 4,
            // capped to 3 because at most one fewer than required is used, repairing 186.
            usable = missing / perMaterial;
            if (usable >= required) {
                usable = required - 1;
            }
            // Fewer materials on hand reduce both the count used and the repair amount.
            usable = Math.min(usable, availableMaterials);
            repair = usable * perMaterial;
        }

        return new AnvilRepairResult(repair, usable);
    }

}
