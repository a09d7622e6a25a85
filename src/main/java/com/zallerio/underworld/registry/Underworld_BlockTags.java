/*
 * Declares block tag keys in the underworld namespace, one NEEDS_* and one INCORRECT_FOR_* key per
 * material name. The keys are only names; which blocks belong to each tag is decided by tag data
 * loaded from the data pack. The id underworld:mineable/pickaxe is a separate tag from vanilla
 * minecraft:mineable/pickaxe.
 */
package com.zallerio.underworld.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class Underworld_BlockTags {
    /**
     * Every constant goes through here, so each id is underworld:<path>. A path with a slash, such
     * as mineable/pickaxe, stays one nested id.
     */
    private static TagKey<Block> create(String path) {
        return TagKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("underworld", path));
    }

    // 需要对应等级工具才能挖掘的方块
    public static final TagKey<Block> NEEDS_FLINT_TOOL        = create("needs_flint_tool");
    public static final TagKey<Block> NEEDS_COPPER_TOOL       = create("needs_copper_tool");
    public static final TagKey<Block> NEEDS_SILVER_TOOL       = create("needs_silver_tool");
    public static final TagKey<Block> NEEDS_GOLD_TOOL         = create("needs_gold_tool");
    public static final TagKey<Block> NEEDS_IRON_TOOL         = create("needs_iron_tool");
    public static final TagKey<Block> NEEDS_ANCIENT_METAL_TOOL = create("needs_ancient_metal_tool");
    public static final TagKey<Block> NEEDS_MITHRIL_TOOL      = create("needs_mithril_tool");
    public static final TagKey<Block> NEEDS_ADAMANTIUM_TOOL   = create("needs_adamantium_tool");

    // 对应等级工具无法获得掉落物的方块
    public static final TagKey<Block> INCORRECT_FOR_FLINT_TOOL       = create("incorrect_for_flint_tool");
    /**
     * Underworld_ToolMaterial builds equal keys from the same ids for its incorrect-for-drops
     * tags, so a path renamed here must be renamed there too.
     */
    public static final TagKey<Block> INCORRECT_FOR_COPPER_TOOL      = create("incorrect_for_copper_tool");
    public static final TagKey<Block> INCORRECT_FOR_SILVER_TOOL      = create("incorrect_for_silver_tool");
    public static final TagKey<Block> INCORRECT_FOR_GOLD_TOOL        = create("incorrect_for_gold_tool");
    public static final TagKey<Block> INCORRECT_FOR_IRON_TOOL        = create("incorrect_for_iron_tool");
    public static final TagKey<Block> INCORRECT_FOR_ANCIENT_METAL_TOOL = create("incorrect_for_ancient_metal_tool");
    public static final TagKey<Block> INCORRECT_FOR_MITHRIL_TOOL     = create("incorrect_for_mithril_tool");
    public static final TagKey<Block> INCORRECT_FOR_ADAMANTIUM_TOOL  = create("incorrect_for_adamantium_tool");

    // 可用镐挖掘的方块
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = create("mineable/pickaxe");
}
