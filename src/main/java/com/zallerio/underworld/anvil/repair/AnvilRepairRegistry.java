/*
 * Maps item identifiers to the material, material count and anvil tier needed to repair them. A
 * static initializer fills one HashMap with RepairEntry objects through register, which parses
 * each "namespace:path" string into an Identifier key; after that the map is only read. Lookups go
 * either by Identifier or by an ItemStack, whose item is first turned into its built-in registry
 * identifier. contains, isCorrectMaterial and canRepair are thin checks built on those two
 * lookups. Because the map is filled during class initialization, every ModItems material in the
 * table is fetched once, the first time any method here runs, and that Item is kept in its entry.
 */
package com.zallerio.underworld.anvil.repair;

import com.zallerio.underworld.anvil.AnvilTier;
import com.zallerio.underworld.registry.ModItems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Every member is static and there is no instance state, so the class is used without being
 * constructed.
 */
public class AnvilRepairRegistry {

    private static final boolean DEBUG = false;
    /**
     * Keyed by parsed Identifier rather than the raw string, so lookups from a stack's registry
     * key and from an Identifier reach the same entry. It is a plain HashMap with no locking; it
     * is written only from the static initializer, which the JVM runs once before any other access
     * to the class.
     */
    private static final Map<Identifier, RepairEntry> REGISTRY = new HashMap<>();

    /**
     * Identifier.parse splits at the colon, so "minecraft:iron_sword" becomes namespace minecraft
     * and path iron_sword, and a string without a colon lands in the minecraft namespace. A
     * malformed string throws here, which aborts class initialization. A second register call for
     * the same id replaces the first entry, so the later call wins. The raw string is also stored
     * in the entry.
     */
    private static void register(String id, Item material, int amount, AnvilTier tier) {
        REGISTRY.put(Identifier.parse(id), new RepairEntry(id, material, amount, tier));
    }

    /**
     * Returns null when the id has no entry; there is no fallback or default entry.
     */
    public static RepairEntry get(Identifier id) {
        return REGISTRY.get(id);
    }

    /**
     * An empty stack returns null before any registry lookup, so an empty slot gets the same
     * answer as an unregistered item.
     */
    public static RepairEntry get(ItemStack stack) {
        if (stack.isEmpty()) return null;
        // The item's holder in the built-in item registry yields its resource key, whose
        // identifier has the same namespace:path form as the map keys. A vanilla iron sword gives
        // minecraft:iron_sword, which matches its entry below. Damage, components and stack size
        // play no part in the lookup.
        Identifier id = stack.getItem().builtInRegistryHolder().key().identifier();
        return REGISTRY.get(id);
    }

    /**
     * True only for a non-empty stack whose item has an entry.
     */
    public static boolean contains(ItemStack stack) {
        return get(stack) != null;
    }

    /**
     * Equipment with no entry, including an empty stack, is rejected before the material stack is
     * looked at.
     */
    public static boolean isCorrectMaterial(ItemStack equipment, ItemStack material) {
        RepairEntry entry = get(equipment);
        if (entry == null) return false;

        // Compares item type only, so one nugget and a full stack both pass; whether enough is
        // present must be checked against getMaterialCount separately. For an iron pickaxe, a
        // stack of iron nuggets matches and a stack of gold nuggets does not.
        return material.is(entry.getMaterial());
    }

    /**
     * Gives the same answer as get(id) != null, because register never stores a null entry.
     */
    public static boolean canRepair(Identifier id) {
        return REGISTRY.containsKey(id);
    }

    static {
        // ==================== 银、铜、金、铁工具 ====================
        register("underworld:silver_sword", ModItems.SILVER_NUGGET.get(), 2, AnvilTier.COPPER);
        // Tools follow one count per shape across every metal: shovel 1, sword and hoe 2, pickaxe
        // and axe 3. Silver and gold entries are given the COPPER tier, the same as copper itself.
        register("underworld:silver_shovel", ModItems.SILVER_NUGGET.get(), 1, AnvilTier.COPPER);
        register("underworld:silver_pickaxe", ModItems.SILVER_NUGGET.get(), 3, AnvilTier.COPPER);
        register("underworld:silver_axe", ModItems.SILVER_NUGGET.get(), 3, AnvilTier.COPPER);
        register("underworld:silver_hoe", ModItems.SILVER_NUGGET.get(), 2, AnvilTier.COPPER);
        register("minecraft:copper_sword", Items.COPPER_NUGGET, 2, AnvilTier.COPPER);
        register("minecraft:copper_pickaxe", Items.COPPER_NUGGET, 3, AnvilTier.COPPER);
        register("minecraft:copper_axe", Items.COPPER_NUGGET, 3, AnvilTier.COPPER);
        register("minecraft:copper_shovel", Items.COPPER_NUGGET, 1, AnvilTier.COPPER);
        register("minecraft:copper_hoe", Items.COPPER_NUGGET, 2, AnvilTier.COPPER);
        register("minecraft:golden_sword", Items.GOLD_NUGGET, 2, AnvilTier.COPPER);
        register("minecraft:golden_pickaxe", Items.GOLD_NUGGET, 3, AnvilTier.COPPER);
        register("minecraft:golden_axe", Items.GOLD_NUGGET, 3, AnvilTier.COPPER);
        register("minecraft:golden_shovel", Items.GOLD_NUGGET, 1, AnvilTier.COPPER);
        register("minecraft:golden_hoe", Items.GOLD_NUGGET, 2, AnvilTier.COPPER);
        // Iron entries are the first to require the IRON tier; they use iron nuggets with the same
        // per-shape counts as the metals above.
        register("minecraft:iron_sword", Items.IRON_NUGGET, 2, AnvilTier.IRON);
        register("minecraft:iron_pickaxe", Items.IRON_NUGGET, 3, AnvilTier.IRON);
        register("minecraft:iron_axe", Items.IRON_NUGGET, 3, AnvilTier.IRON);
        register("minecraft:iron_shovel", Items.IRON_NUGGET, 1, AnvilTier.IRON);
        register("minecraft:iron_hoe", Items.IRON_NUGGET, 2, AnvilTier.IRON);

        // ==================== 远古金属工具 ====================
        register("underworld:ancient_metal_sword", ModItems.ANCIENT_METAL_NUGGET.get(), 2, AnvilTier.ANCIENT_METAL);
        // Each mod metal from here on pairs its own nugget with its own tier, keeping the same
        // counts per shape.
        register("underworld:ancient_metal_shovel", ModItems.ANCIENT_METAL_NUGGET.get(), 1, AnvilTier.ANCIENT_METAL);
        register("underworld:ancient_metal_pickaxe", ModItems.ANCIENT_METAL_NUGGET.get(), 3, AnvilTier.ANCIENT_METAL);
        register("underworld:ancient_metal_axe", ModItems.ANCIENT_METAL_NUGGET.get(), 3, AnvilTier.ANCIENT_METAL);
        register("underworld:ancient_metal_hoe", ModItems.ANCIENT_METAL_NUGGET.get(), 2, AnvilTier.ANCIENT_METAL);

        // ==================== 秘银工具 ====================
        register("underworld:mithril_sword", ModItems.MITHRIL_NUGGET.get(), 2, AnvilTier.MITHRIL);
        register("underworld:mithril_shovel", ModItems.MITHRIL_NUGGET.get(), 1, AnvilTier.MITHRIL);
        register("underworld:mithril_pickaxe", ModItems.MITHRIL_NUGGET.get(), 3, AnvilTier.MITHRIL);
        register("underworld:mithril_axe", ModItems.MITHRIL_NUGGET.get(), 3, AnvilTier.MITHRIL);
        register("underworld:mithril_hoe", ModItems.MITHRIL_NUGGET.get(), 2, AnvilTier.MITHRIL);

        // ==================== 精金工具 ====================
        register("underworld:adamantium_sword", ModItems.ADAMANTIUM_NUGGET.get(), 2, AnvilTier.ADAMANTIUM);
        register("underworld:adamantium_shovel", ModItems.ADAMANTIUM_NUGGET.get(), 1, AnvilTier.ADAMANTIUM);
        register("underworld:adamantium_pickaxe", ModItems.ADAMANTIUM_NUGGET.get(), 3, AnvilTier.ADAMANTIUM);
        register("underworld:adamantium_axe", ModItems.ADAMANTIUM_NUGGET.get(), 3, AnvilTier.ADAMANTIUM);
        register("underworld:adamantium_hoe", ModItems.ADAMANTIUM_NUGGET.get(), 2, AnvilTier.ADAMANTIUM);

        // ==================== 盔甲 ====================
        register("minecraft:copper_helmet", Items.COPPER_NUGGET, 5, AnvilTier.COPPER);
        register("minecraft:copper_chestplate", Items.COPPER_NUGGET, 8, AnvilTier.COPPER);
        register("minecraft:copper_leggings", Items.COPPER_NUGGET, 7, AnvilTier.COPPER);
        register("minecraft:copper_boots", Items.COPPER_NUGGET, 4, AnvilTier.COPPER);
        register("underworld:silver_helmet", ModItems.SILVER_NUGGET.get(), 5, AnvilTier.COPPER);
        register("underworld:silver_chestplate", ModItems.SILVER_NUGGET.get(), 8, AnvilTier.COPPER);
        register("underworld:silver_leggings", ModItems.SILVER_NUGGET.get(), 7, AnvilTier.COPPER);
        register("underworld:silver_boots", ModItems.SILVER_NUGGET.get(), 4, AnvilTier.COPPER);
        register("minecraft:golden_helmet", Items.GOLD_NUGGET, 5, AnvilTier.COPPER);
        register("minecraft:golden_chestplate", Items.GOLD_NUGGET, 8, AnvilTier.COPPER);
        register("minecraft:golden_leggings", Items.GOLD_NUGGET, 7, AnvilTier.COPPER);
        register("minecraft:golden_boots", Items.GOLD_NUGGET, 4, AnvilTier.COPPER);
        register("minecraft:iron_helmet", Items.IRON_NUGGET, 5, AnvilTier.IRON);
        register("minecraft:iron_chestplate", Items.IRON_NUGGET, 8, AnvilTier.IRON);
        register("minecraft:iron_leggings", Items.IRON_NUGGET, 7, AnvilTier.IRON);
        register("minecraft:iron_boots", Items.IRON_NUGGET, 4, AnvilTier.IRON);
        register("underworld:ancient_metal_helmet", ModItems.ANCIENT_METAL_NUGGET.get(), 5, AnvilTier.ANCIENT_METAL);
        register("underworld:ancient_metal_chestplate", ModItems.ANCIENT_METAL_NUGGET.get(), 8, AnvilTier.ANCIENT_METAL);
        register("underworld:ancient_metal_leggings", ModItems.ANCIENT_METAL_NUGGET.get(), 7, AnvilTier.ANCIENT_METAL);
        register("underworld:ancient_metal_boots", ModItems.ANCIENT_METAL_NUGGET.get(), 4, AnvilTier.ANCIENT_METAL);
        register("underworld:mithril_helmet", ModItems.MITHRIL_NUGGET.get(), 5, AnvilTier.MITHRIL);
        register("underworld:mithril_chestplate", ModItems.MITHRIL_NUGGET.get(), 8, AnvilTier.MITHRIL);
        register("underworld:mithril_leggings", ModItems.MITHRIL_NUGGET.get(), 7, AnvilTier.MITHRIL);
        register("underworld:mithril_boots", ModItems.MITHRIL_NUGGET.get(), 4, AnvilTier.MITHRIL);
        register("underworld:adamantium_helmet", ModItems.ADAMANTIUM_NUGGET.get(), 5, AnvilTier.ADAMANTIUM);
        register("underworld:adamantium_chestplate", ModItems.ADAMANTIUM_NUGGET.get(), 8, AnvilTier.ADAMANTIUM);
        register("underworld:adamantium_leggings", ModItems.ADAMANTIUM_NUGGET.get(), 7, AnvilTier.ADAMANTIUM);
        register("underworld:adamantium_boots", ModItems.ADAMANTIUM_NUGGET.get(), 4, AnvilTier.ADAMANTIUM);

        // ==================== 手斧 ====================
        register("underworld:copper_hatchet", Items.COPPER_NUGGET, 1, AnvilTier.COPPER);
        // Hatchets cost a single nugget for every metal, the lowest count in the table alongside
        // shovels, daggers and fishing rods.
        register("underworld:silver_hatchet", ModItems.SILVER_NUGGET.get(), 1, AnvilTier.COPPER);
        register("underworld:golden_hatchet", Items.GOLD_NUGGET, 1, AnvilTier.COPPER);
        register("underworld:iron_hatchet", Items.IRON_NUGGET, 1, AnvilTier.IRON);
        register("underworld:ancient_metal_hatchet", ModItems.ANCIENT_METAL_NUGGET.get(), 1, AnvilTier.ANCIENT_METAL);
        register("underworld:mithril_hatchet", ModItems.MITHRIL_NUGGET.get(), 1, AnvilTier.MITHRIL);
        register("underworld:adamantium_hatchet", ModItems.ADAMANTIUM_NUGGET.get(), 1, AnvilTier.ADAMANTIUM);

        // ==================== 战斧 ====================
        register("underworld:copper_battle_axe", Items.COPPER_NUGGET, 4, AnvilTier.COPPER);
        // Battle axes take 4 nuggets and war hammers 5, whatever the metal.
        register("underworld:silver_battle_axe", ModItems.SILVER_NUGGET.get(), 4, AnvilTier.COPPER);
        register("underworld:golden_battle_axe", Items.GOLD_NUGGET, 4, AnvilTier.COPPER);
        register("underworld:iron_battle_axe", Items.IRON_NUGGET, 4, AnvilTier.IRON);
        register("underworld:ancient_metal_battle_axe", ModItems.ANCIENT_METAL_NUGGET.get(), 4, AnvilTier.ANCIENT_METAL);
        register("underworld:mithril_battle_axe", ModItems.MITHRIL_NUGGET.get(), 4, AnvilTier.MITHRIL);
        register("underworld:adamantium_battle_axe", ModItems.ADAMANTIUM_NUGGET.get(), 4, AnvilTier.ADAMANTIUM);

        // ==================== 战锤 ====================
        register("underworld:copper_war_hammer", Items.COPPER_NUGGET, 5, AnvilTier.COPPER);
        register("underworld:silver_war_hammer", ModItems.SILVER_NUGGET.get(), 5, AnvilTier.COPPER);
        register("underworld:golden_war_hammer", Items.GOLD_NUGGET, 5, AnvilTier.COPPER);
        register("underworld:iron_war_hammer", Items.IRON_NUGGET, 5, AnvilTier.IRON);
        register("underworld:ancient_metal_war_hammer", ModItems.ANCIENT_METAL_NUGGET.get(), 5, AnvilTier.ANCIENT_METAL);
        register("underworld:mithril_war_hammer", ModItems.MITHRIL_NUGGET.get(), 5, AnvilTier.MITHRIL);
        register("underworld:adamantium_war_hammer", ModItems.ADAMANTIUM_NUGGET.get(), 5, AnvilTier.ADAMANTIUM);

        // ==================== 匕首 ====================
        register("underworld:copper_dagger", Items.COPPER_NUGGET, 1, AnvilTier.COPPER);
        register("underworld:silver_dagger", ModItems.SILVER_NUGGET.get(), 1, AnvilTier.COPPER);
        register("underworld:golden_dagger", Items.GOLD_NUGGET, 1, AnvilTier.COPPER);
        register("underworld:iron_dagger", Items.IRON_NUGGET, 1, AnvilTier.IRON);
        register("underworld:ancient_metal_dagger", ModItems.ANCIENT_METAL_NUGGET.get(), 1, AnvilTier.ANCIENT_METAL);
        register("underworld:mithril_dagger", ModItems.MITHRIL_NUGGET.get(), 1, AnvilTier.MITHRIL);
        register("underworld:adamantium_dagger", ModItems.ADAMANTIUM_NUGGET.get(), 1, AnvilTier.ADAMANTIUM);

        // ==================== 镰刀 ====================
        register("underworld:copper_scythe", Items.COPPER_NUGGET, 2, AnvilTier.COPPER);
        // Scythes, shears and shields all take 2 nuggets of their metal.
        register("underworld:silver_scythe", ModItems.SILVER_NUGGET.get(), 2, AnvilTier.COPPER);
        register("underworld:golden_scythe", Items.GOLD_NUGGET, 2, AnvilTier.COPPER);
        register("underworld:iron_scythe", Items.IRON_NUGGET, 2, AnvilTier.IRON);
        register("underworld:ancient_metal_scythe", ModItems.ANCIENT_METAL_NUGGET.get(), 2, AnvilTier.ANCIENT_METAL);
        register("underworld:mithril_scythe", ModItems.MITHRIL_NUGGET.get(), 2, AnvilTier.MITHRIL);
        register("underworld:adamantium_scythe", ModItems.ADAMANTIUM_NUGGET.get(), 2, AnvilTier.ADAMANTIUM);

        // ==================== 钓鱼竿 ====================
        register("underworld:copper_fishing_rod", Items.COPPER_NUGGET, 1, AnvilTier.COPPER);
        // Fishing rods take a single nugget; the tier still follows the metal, so an adamantium
        // rod needs the ADAMANTIUM tier despite its count of 1.
        register("underworld:silver_fishing_rod", ModItems.SILVER_NUGGET.get(), 1, AnvilTier.COPPER);
        register("underworld:gold_fishing_rod", Items.GOLD_NUGGET, 1, AnvilTier.COPPER);
        register("underworld:iron_fishing_rod", Items.IRON_NUGGET, 1, AnvilTier.IRON);
        register("underworld:ancient_metal_fishing_rod", ModItems.ANCIENT_METAL_NUGGET.get(), 1, AnvilTier.ANCIENT_METAL);
        register("underworld:mithril_fishing_rod", ModItems.MITHRIL_NUGGET.get(), 1, AnvilTier.MITHRIL);
        register("underworld:adamantium_fishing_rod", ModItems.ADAMANTIUM_NUGGET.get(), 1, AnvilTier.ADAMANTIUM);

        // ==================== 剪刀 ====================
        register("underworld:copper_shears", Items.COPPER_NUGGET, 2, AnvilTier.COPPER);
        register("underworld:silver_shears", ModItems.SILVER_NUGGET.get(), 2, AnvilTier.COPPER);
        register("underworld:golden_shears", Items.GOLD_NUGGET, 2, AnvilTier.COPPER);
        register("minecraft:shears", Items.IRON_NUGGET, 2, AnvilTier.IRON);  // 原版铁剪刀
        // The vanilla shears entry above is treated as the iron member of this set, with iron
        // nuggets and the IRON tier.
        register("underworld:ancient_metal_shears", ModItems.ANCIENT_METAL_NUGGET.get(), 2, AnvilTier.ANCIENT_METAL);
        register("underworld:mithril_shears", ModItems.MITHRIL_NUGGET.get(), 2, AnvilTier.MITHRIL);
        register("underworld:adamantium_shears", ModItems.ADAMANTIUM_NUGGET.get(), 2, AnvilTier.ADAMANTIUM);

        // ==================== 盾牌 ====================
        register("underworld:copper_shield", Items.COPPER_NUGGET, 2, AnvilTier.COPPER);
        register("underworld:silver_shield", ModItems.SILVER_NUGGET.get(), 2, AnvilTier.COPPER);
        register("underworld:golden_shield", Items.GOLD_NUGGET, 2, AnvilTier.COPPER);
        register("minecraft:shield", Items.IRON_NUGGET, 2, AnvilTier.IRON);  // 原版盾牌
        register("underworld:ancient_metal_shield", ModItems.ANCIENT_METAL_NUGGET.get(), 2, AnvilTier.ANCIENT_METAL);
        register("underworld:mithril_shield", ModItems.MITHRIL_NUGGET.get(), 2, AnvilTier.MITHRIL);
        register("underworld:adamantium_shield", ModItems.ADAMANTIUM_NUGGET.get(), 2, AnvilTier.ADAMANTIUM);

        // ==================== 弓 ====================
        register("underworld:ancient_metal_bow", ModItems.ANCIENT_METAL_NUGGET.get(), 1, AnvilTier.ANCIENT_METAL);
        // Bow entries exist only for these three metals; the vanilla bow is listed below with iron
        // nuggets.
        register("underworld:mithril_bow", ModItems.MITHRIL_NUGGET.get(), 1, AnvilTier.MITHRIL);
        register("underworld:adamantium_bow", ModItems.ADAMANTIUM_NUGGET.get(), 1, AnvilTier.ADAMANTIUM);

        // ==================== 原版其他物品 ====================
        register("minecraft:bow", Items.IRON_NUGGET, 1, AnvilTier.IRON);
        // The vanilla items in this group are all put on the IRON tier, and most of them are
        // repaired with iron nuggets.
        register("minecraft:crossbow", Items.IRON_NUGGET, 2, AnvilTier.IRON);
        // The mace, elytra and wolf armour use non-nugget materials: 4 breeze rods, 4 phantom
        // membranes and 6 armadillo scutes.
        register("minecraft:mace", Items.BREEZE_ROD, 4, AnvilTier.IRON);
        register("minecraft:elytra", Items.PHANTOM_MEMBRANE, 4, AnvilTier.IRON);
        register("minecraft:wolf_armor", Items.ARMADILLO_SCUTE, 6, AnvilTier.IRON);
        register("minecraft:carrot_on_a_stick", Items.IRON_NUGGET, 2, AnvilTier.IRON);
        register("minecraft:warped_fungus_on_a_stick", Items.IRON_NUGGET, 2, AnvilTier.IRON);
    }
}
