package com.zallerio.underworld.enchantment.catalog;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShovelItem;

/**
 * Defines the configured equipment categories supported by the hardcoded Underworld catalog.
 */
public enum EquipmentCategory {
    HELMET("Helmet"),
    CHESTPLATE("Chestplate"),
    LEGGINGS("Leggings"),
    BOOTS("Boots"),
    SWORD("Sword"),
    MACE("Mace"),
    AXE("Axe"),
    PICKAXE("Pickaxe"),
    SHOVEL("Shovel"),
    HOE("Hoe"),
    FISHING_ROD("Fishing Rod"),
    BOW("Bow"),
    CROSSBOW("Crossbow"),
    TRIDENT("Trident"),
    ELYTRA("Elytra"),
    HATCHET("Hatchet"),
    BATTLE_AXE("Battle Axe"),
    WAR_HAMMER("War Hammer"),
    DAGGER("Dagger"),
    SCYTHE("Scythe"),
    UNKNOWN("Unknown");

    private final String displayName;

    EquipmentCategory(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Resolves an ItemStack's category.
     * Checks custom weapon paths first, then ranged tools, special items, armor and vanilla-derived keywords.
     */
    public static EquipmentCategory fromItemStack(ItemStack stack) {
        // Null and empty stacks stop here, before any registry lookup, and map to UNKNOWN, whose
        // catalog list is empty.
        if (stack == null || stack.isEmpty()) {
            return UNKNOWN;
        }
        Item item = stack.getItem();

        // 1. Core Underworld Custom Tools (Highest Priority)
        Identifier itemId = BuiltInRegistries.ITEM.getKey(item);
        // Only the path is matched and the namespace is ignored, so an item from any namespace
        // with a matching suffix lands in the same category.
        String path = itemId.getPath();
        
        // Match Hatchet variants (flint hatchet, wooden hatchet, etc.)
        if (path.endsWith("_hatchet") || path.equals("flint_hatchet")) {
            return HATCHET;
        }
        if (path.endsWith("_battle_axe")) {
            return BATTLE_AXE;
        }
        if (path.endsWith("_war_hammer")) {
            return WAR_HAMMER;
        }
        if (path.endsWith("_dagger")) {
            return DAGGER;
        }
        if (path.endsWith("_scythe")) {
            return SCYTHE;
        }

        // Match Custom Tools like FishingRodItem subclasses
        if (item instanceof FishingRodItem || path.endsWith("_fishing_rod")) {
            return FISHING_ROD;
        }
        if (item instanceof BowItem || path.endsWith("_bow")) {
            return BOW;
        }
        if (item instanceof CrossbowItem || path.equals("crossbow")) {
            return CROSSBOW;
        }

        // 2. Items checked by item or exact path
        if (path.equals("trident")) {
            return TRIDENT;
        }
        if (path.equals("mace")) {
            return MACE;
        }
        if (stack.is(Items.ELYTRA) || path.equals("elytra")) {
            return ELYTRA;
        }

        // 3. Fallback to suffix matching for armor
        if (path.endsWith("_helmet")) return HELMET;
        if (path.endsWith("_chestplate")) return CHESTPLATE;
        if (path.endsWith("_leggings")) return LEGGINGS;
        if (path.endsWith("_boots")) return BOOTS;

        // Match sword-like items (knife, club, cudgel)
        if (path.endsWith("_sword") || path.equals("flint_knife") || path.equals("wooden_club") || 
            path.equals("wooden_cudgel")) {
            return SWORD;
        }

        // Class-based and suffix checks for Axe, Pickaxe, Shovel, Hoe
        if (item instanceof AxeItem || path.endsWith("_axe")) return AXE;
        // Pickaxes match by suffix alone, with no class check. "_pickaxe" does not end with
        // "_axe", so the earlier axe test does not catch it.
        if (path.endsWith("_pickaxe")) return PICKAXE;
        if (item instanceof ShovelItem || path.endsWith("_shovel")) return SHOVEL;
        if (item instanceof HoeItem || path.endsWith("_hoe")) return HOE;

        // Anything unmatched becomes UNKNOWN, which yields no catalog entries.
        return UNKNOWN;
    }
}
