/*
 * Declares item tag keys in the underworld namespace through create. The REPAIRS_* keys are the
 * repair ingredients of the materials in Underworld_ArmorMaterials. Which items belong to each tag
 * comes from data pack tag files.
 */
package com.zallerio.underworld.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class Underworld_ItemTags {
    private static TagKey<Item> create(String path) {
        return TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("underworld", path));
    }

    // === 盔甲修复标签 ===
    public static final TagKey<Item> REPAIRS_SILVER_ARMOR          = create("repairs_silver_armor");
    /**
     * Each key is passed straight into an ArmorMaterial, so an item can repair that armor only if
     * the tag data lists it.
     */
    public static final TagKey<Item> REPAIRS_ANCIENT_METAL_ARMOR   = create("repairs_ancient_metal_armor");
    public static final TagKey<Item> REPAIRS_MITHRIL_ARMOR         = create("repairs_mithril_armor");
    public static final TagKey<Item> REPAIRS_ADAMANTIUM_ARMOR      = create("repairs_adamantium_armor");

    // === 材料等级标签 ===
    public static final TagKey<Item> TIERS_FLINT        = create("tiers/flint");
    /**
     * Slash paths give ids such as underworld:tiers/copper, which are read from a tiers subfolder
     * of the item tag data.
     */
    public static final TagKey<Item> TIERS_COPPER       = create("tiers/copper");
    public static final TagKey<Item> TIERS_SILVER       = create("tiers/silver");
    public static final TagKey<Item> TIERS_GOLD         = create("tiers/gold");
    public static final TagKey<Item> TIERS_IRON         = create("tiers/iron");
    public static final TagKey<Item> TIERS_ANCIENT_METAL = create("tiers/ancient_metal");
    public static final TagKey<Item> TIERS_MITHRIL      = create("tiers/mithril");
    public static final TagKey<Item> TIERS_ADAMANTIUM   = create("tiers/adamantium");
}
