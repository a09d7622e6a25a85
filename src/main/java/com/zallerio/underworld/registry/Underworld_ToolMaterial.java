/*
 * Defines five tool materials as ToolMaterial records. Each names an incorrect-for-drops block
 * tag, a durability, a mining speed, an attack damage bonus of zero, an enchantability and a
 * repair item tag. Both tag helpers build underworld keys while the constants initialise.
 * Durability climbs from 3 for flint to 1134, and from ancient metal on each step triples: 126 × 3
 * = 378 and 378 × 3 = 1134.
 */
package com.zallerio.underworld.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.level.block.Block;

public class Underworld_ToolMaterial {
    // 该材料工具无法获得掉落物的方块标签
    private static TagKey<Block> incorrectTag(String name) {
        // Yields the same ids as the INCORRECT_FOR_* keys in Underworld_BlockTags, so both name
        // one tag. A tool of this material is not treated as correct for drops on blocks in that
        // tag.
        return TagKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("underworld", name));
    }

    // 修复材料物品标签
    private static TagKey<Item> toolMaterialTag(String name) {
        return TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("underworld", name));
    }

    // 燧石
    public static final ToolMaterial FLINT = new ToolMaterial(
            incorrectTag("incorrect_for_flint_tool"),
            3,      // durability
            2.0F,   // speed
            0.0F,   // attackDamageBonus
            1,      // enchantmentValue
            toolMaterialTag("flint_tool_materials")
    );

    // 白银
    public static final ToolMaterial SILVER = new ToolMaterial(
            incorrectTag("incorrect_for_silver_tool"),
            14,     // durability
            6.0F,   // speed
            0.0F,   // attackDamageBonus
            28,     // enchantmentValue
            toolMaterialTag("silver_tool_materials")
    );

    // 远古金属 (Ancient Metal)
    public static final ToolMaterial ANCIENT_METAL = new ToolMaterial(
            incorrectTag("incorrect_for_ancient_metal_tool"),
            126,    // durability
            10.0F,  // speed
            0.0F,   // attackDamageBonus
            35,     // enchantmentValue
            toolMaterialTag("ancient_metal_tool_materials")
    );

    // 秘银 (Mithril)
    public static final ToolMaterial MITHRIL = new ToolMaterial(
            incorrectTag("incorrect_for_mithril_tool"),
            378,    // durability
            11.0F,  // speed
            0.0F,   // attackDamageBonus
            53,     // enchantmentValue
            toolMaterialTag("mithril_tool_materials")
    );

    // 精钢 (Adamantium)
    public static final ToolMaterial ADAMANTIUM = new ToolMaterial(
            incorrectTag("incorrect_for_adamantium_tool"),
            1134,   // durability
            12.0F,  // speed
            0.0F,   // attackDamageBonus
            80,     // enchantmentValue
            toolMaterialTag("adamantium_tool_materials")
    );
}
