// Stand-in for Minecraft: net.minecraft.tags.ItemTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> BAMBOO_BLOCKS = create("bamboo_blocks");
    public static final TagKey<Item> BANNERS = create("banners");
    public static final TagKey<Item> BOATS = create("boats");
    public static final TagKey<Item> FENCE_GATES = create("fence_gates");
    public static final TagKey<Item> FOOT_ARMOR_ENCHANTABLE = create("foot_armor_enchantable");
    public static final TagKey<Item> LOGS = create("logs");
    public static final TagKey<Item> NON_FLAMMABLE_WOOD = create("non_flammable_wood");
    public static final TagKey<Item> PLANKS = create("planks");
    public static final TagKey<Item> SAPLINGS = create("saplings");
    public static final TagKey<Item> VILLAGER_PLANTABLE_SEEDS = create("villager_plantable_seeds");
    public static final TagKey<Item> WOODEN_BUTTONS = create("wooden_buttons");
    public static final TagKey<Item> WOODEN_FENCES = create("wooden_fences");
    public static final TagKey<Item> WOODEN_STAIRS = create("wooden_stairs");
    public static final TagKey<Item> WOODEN_TRAPDOORS = create("wooden_trapdoors");
    public static final TagKey<Item> WOOL = create("wool");
    public static final TagKey<Item> WOOL_CARPETS = create("wool_carpets");

    private ItemTags() {
    }

    private static TagKey<Item> create(String name) {
        return TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
    }
}
