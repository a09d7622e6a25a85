package com.zallerio.underworld.block;

import com.zallerio.underworld.registry.Underworld_BlockTags;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The mining tier a block needs, read from the underworld:needs_*_tool block tags. Which blocks
 * sit in each tag is set by the data files.
 */
public class UnderworldMiningBlocks {

    /**
     * Highest tier first, so a block listed in several tags needs the highest of them.
     */
    private static final Map<TagKey<Block>, MiningTier> REQUIREMENTS = new LinkedHashMap<>();

    static {
        REQUIREMENTS.put(Underworld_BlockTags.NEEDS_ADAMANTIUM_TOOL, MiningTier.ADAMANTIUM);
        REQUIREMENTS.put(Underworld_BlockTags.NEEDS_MITHRIL_TOOL, MiningTier.MITHRIL);
        REQUIREMENTS.put(Underworld_BlockTags.NEEDS_ANCIENT_METAL_TOOL, MiningTier.ANCIENT_METAL);
        REQUIREMENTS.put(Underworld_BlockTags.NEEDS_IRON_TOOL, MiningTier.IRON);
        REQUIREMENTS.put(Underworld_BlockTags.NEEDS_GOLD_TOOL, MiningTier.GOLD);
        REQUIREMENTS.put(Underworld_BlockTags.NEEDS_SILVER_TOOL, MiningTier.SILVER);
        REQUIREMENTS.put(Underworld_BlockTags.NEEDS_COPPER_TOOL, MiningTier.COPPER);
        REQUIREMENTS.put(Underworld_BlockTags.NEEDS_FLINT_TOOL, MiningTier.FLINT);
    }

    /**
     * Null when the block is in none of the tags: it is not controlled.
     */
    public static MiningTier getRequirement(BlockState state) {
        for (Map.Entry<TagKey<Block>, MiningTier> entry : REQUIREMENTS.entrySet()) {
            if (state.is(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }
}
