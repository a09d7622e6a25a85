/*
 * Maps item ids to mining tiers in a static table filled once when the class loads, and answers
 * the tier for a held stack. Items not in the table, and empty stacks, get DISABLED, the lowest
 * level, so only the listed pickaxes and war hammers can meet a requirement above level 0.
 */
package com.zallerio.underworld.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public class UnderworldMiningTools {

    /**
     * Keyed by registry id, so a lookup first needs the item's id, not the Item object.
     */
    private static final Map<Identifier, MiningTier> TOOLS = new HashMap<>();

    static {

        // Called with no ids, this registers nothing, so no item currently has FLINT tier.
        registerTier(MiningTier.FLINT);

        // Silver and golden tools are filed under COPPER; SILVER and GOLD share its level 2, so
        // the tier check gives the same result either way.
        registerTier(
                MiningTier.COPPER,
                "minecraft:copper_pickaxe",
                "minecraft:golden_pickaxe",
                "underworld:silver_pickaxe",
                "underworld:copper_war_hammer",
                "underworld:silver_war_hammer",
                "underworld:golden_war_hammer"
        );

        registerTier(
                MiningTier.IRON,
                "minecraft:iron_pickaxe",
                "underworld:iron_war_hammer"
        );

        registerTier(
                MiningTier.ANCIENT_METAL,
                "underworld:ancient_metal_pickaxe",
                "underworld:ancient_metal_war_hammer"
        );

        registerTier(
                MiningTier.MITHRIL,
                "underworld:mithril_pickaxe",
                "underworld:mithril_war_hammer"
        );

        registerTier(
                MiningTier.ADAMANTIUM,
                "underworld:adamantium_pickaxe",
                "underworld:adamantium_war_hammer"
        );

        // These vanilla pickaxes are listed as DISABLED explicitly; the result is the same as
        // leaving them unlisted.
        registerTier(
                MiningTier.DISABLED,
                "minecraft:wooden_pickaxe",
                "minecraft:stone_pickaxe",
                "minecraft:diamond_pickaxe",
                "minecraft:netherite_pickaxe"
        );
    }

    private static void registerTier(MiningTier tier, String... ids) {

        for (String id : ids) {

            // A repeated id overwrites the earlier tier, so the last registration for an id wins.
            TOOLS.put(Identifier.parse(id), tier);
        }
    }

    public static MiningTier getToolTier(ItemStack stack) {

        if (stack.isEmpty()) {
            return MiningTier.DISABLED;
        }

        Identifier itemId =
                BuiltInRegistries.ITEM.getKey(stack.getItem());

        MiningTier tier = TOOLS.get(itemId);

        if (tier == null) {
            return MiningTier.DISABLED;
        }

        return tier;
    }
}
