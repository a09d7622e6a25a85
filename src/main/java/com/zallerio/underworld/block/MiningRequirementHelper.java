/*
 * Decides whether the item in a player's main hand may harvest a block. Logs are checked first and
 * need an item in one of four axe tags, so they never go through the tier table. Every other block
 * is looked up in UnderworldMiningBlocks, and only blocks with a requirement are gated, by
 * comparing tier levels with the tool tier from UnderworldMiningTools. A missing player or state,
 * and uncontrolled blocks, are allowed.
 */
package com.zallerio.underworld.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class MiningRequirementHelper {

    /**
     * Switches the console trace; debug() prints only while this is true.
     */
    private static final boolean DEBUG = false;

    private static void debug(String message) {
        if (DEBUG) {
            System.out.println("[Underworld Mining Debug] " + message);
        }
    }

    /**
     * Any one of these four item tags counts as an axe for logs; a tag added here also has to be
     * added to the check in isAxe.
     */
    private static final TagKey<Item> AXES_C =
            TagKey.create(Registries.ITEM,
                    Identifier.parse("c:tools/axes"));

    private static final TagKey<Item> AXES_MC =
            TagKey.create(Registries.ITEM,
                    Identifier.parse("minecraft:axes"));

    private static final TagKey<Item> AXES_UNDERWORLD =
            TagKey.create(Registries.ITEM,
                    Identifier.parse("underworld:axes"));

    private static final TagKey<Item> BATTLE_AXES_UNDERWORLD =
            TagKey.create(Registries.ITEM,
                    Identifier.parse("underworld:battle_axes"));

    public static boolean canHarvest(Player player, BlockState state) {

        // Null input is treated as allowed, not refused.
        if (player == null || state == null) {
            debug("player or state null, allow.");
            return true;
        }

        var tool = player.getMainHandItem();

        Identifier blockId =
                BuiltInRegistries.BLOCK.getKey(state.getBlock());

        Identifier itemId =
                BuiltInRegistries.ITEM.getKey(tool.getItem());

        debug("Detected Block=" + blockId + " Current Tool=" + itemId);

        // ========== 原木只能用斧 ==========

        if (state.is(BlockTags.LOGS)) {

            boolean result = isAxe(tool);

            debug("Log Assessment, Is Axe=" + result);

            return result;
        }

        // ========== Other Controlled Blocks ==========

        var requirement =
                UnderworldMiningBlocks.getRequirement(state);

        // A null requirement means the block is not controlled, so any item, including an empty
        // hand, may break it.
        if (requirement == null) {
            debug("Block not controlled, allow.");
            return true;
        }

        debug("Required Tier=" + requirement
                + " Level=" + requirement.getLevel());

        var toolTier =
                UnderworldMiningTools.getToolTier(tool);

        // getToolTier never returns null: an empty hand or an unlisted item gives DISABLED, level
        // 0.
        int toolLevel = toolTier.getLevel();

        debug("Tool Tier=" + toolTier
                + " Level=" + toolLevel);

        // Levels, not enum identity, decide: a COPPER-tier tool (2) meets a SILVER or GOLD
        // requirement (2) but fails an IRON one (3), and a block whose requirement is DISABLED (0)
        // is passed by any item.
        boolean result =
                toolLevel >= requirement.getLevel();

        debug("Final Result=" + result);

        return result;
    }

    private static boolean isAxe(ItemStack stack) {

        // An empty stack is never an axe, so an empty hand cannot harvest logs.
        if (stack.isEmpty()) {
            debug("Empty hand, not axe.");
            return false;
        }

        boolean result =
                stack.is(AXES_C)
                        || stack.is(AXES_MC)
                        || stack.is(AXES_UNDERWORLD)
                        || stack.is(BATTLE_AXES_UNDERWORLD);

        debug("Axe Check=" + result);

        return result;
    }
}
