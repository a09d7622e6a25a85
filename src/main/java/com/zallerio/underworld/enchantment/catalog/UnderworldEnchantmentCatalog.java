/*
 * Builds and queries a static table that maps each equipment category to the enchantment entries
 * it may receive. init wipes the shared CATALOG map and refills it through register and small
 * helpers that append fixed groups of entries, such as protections, melee damage, mining tools,
 * durability and curses. getAvailableEntries resolves a stack to a category with
 * EquipmentCategory.fromItemStack and returns that category's entries filtered by a power
 * threshold and a treasure switch. init must run before lookups; until then every lookup returns
 * an empty list.
 */
package com.zallerio.underworld.enchantment.catalog;

import com.zallerio.underworld.enchantment.custom.ModEnchantments;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

/**
 * Hardcoded Java-based catalog mapping equipment categories to their compatible enchantments.
 * Resolves ItemStacks to a category and needs no JSON files.
 */
public class UnderworldEnchantmentCatalog {
    /**
     * Shared mutable table, one ArrayList per category, kept in registration order;
     * getAvailableEntries returns entries in that same order, and nothing here removes or
     * deduplicates entries.
     */
    private static final Map<EquipmentCategory, List<EnchantmentEntry>> CATALOG = new EnumMap<>(EquipmentCategory.class);

    /**
     * Rebuilds the whole catalog, so calling it again does not duplicate entries, but it also
     * discards anything added through register before the call. UNKNOWN receives no entries, so
     * unrecognised items get an empty list.
     */
    public static void init() {
        // Clearing and then seeding every category with an empty list means later register calls
        // always find an existing list, and every category, including UNKNOWN, is present after
        // init.
        CATALOG.clear();
        for (EquipmentCategory category : EquipmentCategory.values()) {
            CATALOG.put(category, new ArrayList<>());
        }

        // --- HELMET (Armor) ---
        registerArmorProtections(EquipmentCategory.HELMET);
        // Argument order after the key is weight, maxLevel, exclusivity, isTreasure, isCurse,
        // minPower; the entry's minLevel is always 1 through the record's shorter constructor.
        // Respiration here has weight 2, maximum level 3, and is available from power 1.
        register(EquipmentCategory.HELMET, Enchantments.RESPIRATION, 2, 3, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.HELMET, Enchantments.AQUA_AFFINITY, 2, 1, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.HELMET, Enchantments.THORNS, 1, 3, EnchantmentExclusivity.NONE, false, false, 1);
        registerStandardDurability(EquipmentCategory.HELMET);
        registerArmorCurses(EquipmentCategory.HELMET);

        // --- CHESTPLATE (Armor) ---
        registerArmorProtections(EquipmentCategory.CHESTPLATE);
        // Thorns is registered for all four armor pieces with the same values, each within its own
        // category list.
        register(EquipmentCategory.CHESTPLATE, Enchantments.THORNS, 1, 3, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.CHESTPLATE, ModEnchantments.REGENERATION, 2, 5, EnchantmentExclusivity.NONE, false, false, 1);
        registerStandardDurability(EquipmentCategory.CHESTPLATE);
        registerArmorCurses(EquipmentCategory.CHESTPLATE);

        // --- LEGGINGS (Armor) ---
        registerArmorProtections(EquipmentCategory.LEGGINGS);
        // Treasure with minPower 40: it only survives getAvailableEntries when allowTreasure is
        // true and rawPower is at least 40, so power 39 drops it even with treasure allowed.
        register(EquipmentCategory.LEGGINGS, Enchantments.SWIFT_SNEAK, 1, 3, EnchantmentExclusivity.NONE, true, false, 40);
        register(EquipmentCategory.LEGGINGS, Enchantments.THORNS, 1, 3, EnchantmentExclusivity.NONE, false, false, 1);
        registerStandardDurability(EquipmentCategory.LEGGINGS);
        registerArmorCurses(EquipmentCategory.LEGGINGS);

        // --- BOOTS (Armor) ---
        registerArmorProtections(EquipmentCategory.BOOTS);
        register(EquipmentCategory.BOOTS, Enchantments.FEATHER_FALLING, 5, 4, EnchantmentExclusivity.NONE, false, false, 1);
        // Depth Strider and Frost Walker share BOOTS_WALK; the catalog only tags the group, and
        // whether two entries of one group may be combined is left to whoever reads the entries.
        register(EquipmentCategory.BOOTS, Enchantments.DEPTH_STRIDER, 2, 3, EnchantmentExclusivity.BOOTS_WALK, false, false, 1);
        register(EquipmentCategory.BOOTS, Enchantments.FROST_WALKER, 2, 2, EnchantmentExclusivity.BOOTS_WALK, true, false, 40);
        register(EquipmentCategory.BOOTS, Enchantments.SOUL_SPEED, 1, 3, EnchantmentExclusivity.NONE, true, false, 40);
        // Custom keys come from ModEnchantments and are stored exactly like vanilla keys.
        register(EquipmentCategory.BOOTS, ModEnchantments.SPEED, 2, 5, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.BOOTS, Enchantments.THORNS, 1, 3, EnchantmentExclusivity.NONE, false, false, 1);
        registerStandardDurability(EquipmentCategory.BOOTS);
        registerArmorCurses(EquipmentCategory.BOOTS);

        // --- SWORD ---
        registerMeleeDamage(EquipmentCategory.SWORD);
        register(EquipmentCategory.SWORD, Enchantments.KNOCKBACK, 5, 2, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.SWORD, Enchantments.FIRE_ASPECT, 2, 2, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.SWORD, Enchantments.LOOTING, 2, 3, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.SWORD, Enchantments.SWEEPING_EDGE, 2, 3, EnchantmentExclusivity.NONE, false, false, 1);
        // Lifesteal is not treasure but needs power 53, so only the power gate restricts it.
        register(EquipmentCategory.SWORD, ModEnchantments.LIFESTEAL, 1, 5, EnchantmentExclusivity.NONE, false, false, 53);
        registerStandardDurability(EquipmentCategory.SWORD);
        registerItemCurse(EquipmentCategory.SWORD);

        // --- MACE ---
        register(EquipmentCategory.MACE, Enchantments.DENSITY, 5, 5, EnchantmentExclusivity.DAMAGE, false, false, 1);
        // The mace takes Smite and Bane of Arthropods directly rather than through
        // registerMeleeDamage, so it gets no Sharpness; Density and Breach join the same DAMAGE
        // group.
        register(EquipmentCategory.MACE, Enchantments.BREACH, 2, 4, EnchantmentExclusivity.DAMAGE, false, false, 1);
        register(EquipmentCategory.MACE, Enchantments.WIND_BURST, 2, 3, EnchantmentExclusivity.NONE, true, false, 53);
        register(EquipmentCategory.MACE, Enchantments.SMITE, 5, 5, EnchantmentExclusivity.DAMAGE, false, false, 1);
        register(EquipmentCategory.MACE, Enchantments.BANE_OF_ARTHROPODS, 5, 5, EnchantmentExclusivity.DAMAGE, false, false, 1);
        register(EquipmentCategory.MACE, Enchantments.FIRE_ASPECT, 2, 2, EnchantmentExclusivity.NONE, false, false, 1);
        registerStandardDurability(EquipmentCategory.MACE);
        registerItemCurse(EquipmentCategory.MACE);

        // --- HATCHET ---
        registerMeleeDamage(EquipmentCategory.HATCHET);
        // Efficiency weight is 10 on the hatchet but 5 on the battle axe.
        register(EquipmentCategory.HATCHET, Enchantments.EFFICIENCY, 10, 5, EnchantmentExclusivity.NONE, false, false, 1);
        // Silk Touch and Fortune share MINING wherever they are registered.
        register(EquipmentCategory.HATCHET, Enchantments.SILK_TOUCH, 1, 1, EnchantmentExclusivity.MINING, false, false, 1);
        register(EquipmentCategory.HATCHET, Enchantments.FORTUNE, 2, 3, EnchantmentExclusivity.MINING, false, false, 1);
        register(EquipmentCategory.HATCHET, ModEnchantments.TREE_FELLING, 2, 5, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.HATCHET, ModEnchantments.LIFESTEAL, 1, 5, EnchantmentExclusivity.NONE, false, false, 53);
        registerStandardDurability(EquipmentCategory.HATCHET);
        registerItemCurse(EquipmentCategory.HATCHET);

        // --- BATTLE AXE ---
        registerMeleeDamage(EquipmentCategory.BATTLE_AXE);
        register(EquipmentCategory.BATTLE_AXE, Enchantments.KNOCKBACK, 5, 2, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.BATTLE_AXE, Enchantments.FIRE_ASPECT, 2, 2, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.BATTLE_AXE, Enchantments.LOOTING, 2, 3, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.BATTLE_AXE, Enchantments.EFFICIENCY, 5, 5, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.BATTLE_AXE, ModEnchantments.TREE_FELLING, 2, 5, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.BATTLE_AXE, ModEnchantments.LIFESTEAL, 1, 5, EnchantmentExclusivity.NONE, false, false, 53);
        registerStandardDurability(EquipmentCategory.BATTLE_AXE);
        registerItemCurse(EquipmentCategory.BATTLE_AXE);

        // --- WAR HAMMER ---
        register(EquipmentCategory.WAR_HAMMER, Enchantments.DENSITY, 5, 5, EnchantmentExclusivity.DAMAGE, false, false, 1);
        register(EquipmentCategory.WAR_HAMMER, Enchantments.BREACH, 2, 4, EnchantmentExclusivity.DAMAGE, false, false, 1);
        // The war hammer registers Sharpness with weight 8 instead of the helper's 10.
        register(EquipmentCategory.WAR_HAMMER, Enchantments.SHARPNESS, 8, 5, EnchantmentExclusivity.DAMAGE, false, false, 1);
        register(EquipmentCategory.WAR_HAMMER, Enchantments.SMITE, 5, 5, EnchantmentExclusivity.DAMAGE, false, false, 1);
        register(EquipmentCategory.WAR_HAMMER, Enchantments.KNOCKBACK, 5, 2, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.WAR_HAMMER, Enchantments.EFFICIENCY, 10, 5, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.WAR_HAMMER, Enchantments.FORTUNE, 2, 3, EnchantmentExclusivity.MINING, false, false, 1);
        register(EquipmentCategory.WAR_HAMMER, Enchantments.SILK_TOUCH, 1, 1, EnchantmentExclusivity.MINING, false, false, 1);
        registerStandardDurability(EquipmentCategory.WAR_HAMMER);
        registerItemCurse(EquipmentCategory.WAR_HAMMER);

        // --- DAGGER ---
        registerMeleeDamage(EquipmentCategory.DAGGER);
        register(EquipmentCategory.DAGGER, Enchantments.FIRE_ASPECT, 2, 2, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.DAGGER, Enchantments.LOOTING, 2, 3, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.DAGGER, ModEnchantments.BUTCHERING, 2, 3, EnchantmentExclusivity.NONE, false, false, 1);
        registerStandardDurability(EquipmentCategory.DAGGER);
        registerItemCurse(EquipmentCategory.DAGGER);

        // --- SCYTHE ---
        registerMeleeDamage(EquipmentCategory.SCYTHE);
        register(EquipmentCategory.SCYTHE, Enchantments.SWEEPING_EDGE, 2, 3, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.SCYTHE, Enchantments.KNOCKBACK, 5, 2, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.SCYTHE, Enchantments.FIRE_ASPECT, 2, 2, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.SCYTHE, Enchantments.LOOTING, 2, 3, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.SCYTHE, ModEnchantments.HARVESTING, 2, 5, EnchantmentExclusivity.NONE, false, false, 1);
        registerStandardDurability(EquipmentCategory.SCYTHE);
        registerItemCurse(EquipmentCategory.SCYTHE);

        // --- AXE (Vanilla) ---
        registerMeleeDamage(EquipmentCategory.AXE);
        // The vanilla axe repeats the hatchet's tool entries but has no Lifesteal.
        register(EquipmentCategory.AXE, Enchantments.EFFICIENCY, 10, 5, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.AXE, Enchantments.SILK_TOUCH, 1, 1, EnchantmentExclusivity.MINING, false, false, 1);
        register(EquipmentCategory.AXE, Enchantments.FORTUNE, 2, 3, EnchantmentExclusivity.MINING, false, false, 1);
        register(EquipmentCategory.AXE, ModEnchantments.TREE_FELLING, 2, 5, EnchantmentExclusivity.NONE, false, false, 1);
        registerStandardDurability(EquipmentCategory.AXE);
        registerItemCurse(EquipmentCategory.AXE);

        // --- TOOLS MINING ---
        registerMiningTool(EquipmentCategory.PICKAXE);
        // Pickaxe and shovel receive the identical mining set with nothing extra.
        registerMiningTool(EquipmentCategory.SHOVEL);
        
        // --- HOE ---
        registerMiningTool(EquipmentCategory.HOE);
        // The hoe gets the mining set first, then these two custom entries appended after its
        // durability and curse entries.
        register(EquipmentCategory.HOE, ModEnchantments.FERTILITY, 2, 5, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.HOE, ModEnchantments.HARVESTING, 2, 5, EnchantmentExclusivity.NONE, false, false, 1);

        // --- FISHING ROD ---
        register(EquipmentCategory.FISHING_ROD, Enchantments.LUCK_OF_THE_SEA, 2, 3, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.FISHING_ROD, Enchantments.LURE, 2, 3, EnchantmentExclusivity.NONE, false, false, 1);
        registerStandardDurability(EquipmentCategory.FISHING_ROD);
        registerItemCurse(EquipmentCategory.FISHING_ROD);

        // --- BOW ---
        register(EquipmentCategory.BOW, Enchantments.POWER, 10, 5, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.BOW, Enchantments.PUNCH, 2, 2, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.BOW, Enchantments.FLAME, 2, 1, EnchantmentExclusivity.NONE, false, false, 1);
        // Infinity and Mending are both tagged BOW_AMMO, and Mending is registered here by hand
        // instead of through registerStandardDurability, which would tag it NONE.
        register(EquipmentCategory.BOW, Enchantments.INFINITY, 1, 1, EnchantmentExclusivity.BOW_AMMO, false, false, 40);
        register(EquipmentCategory.BOW, Enchantments.UNBREAKING, 5, 5, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.BOW, Enchantments.MENDING, 2, 1, EnchantmentExclusivity.BOW_AMMO, true, false, 53);
        registerItemCurse(EquipmentCategory.BOW);

        // --- CROSSBOW ---
        register(EquipmentCategory.CROSSBOW, Enchantments.QUICK_CHARGE, 5, 3, EnchantmentExclusivity.NONE, false, false, 1);
        register(EquipmentCategory.CROSSBOW, Enchantments.MULTISHOT, 2, 1, EnchantmentExclusivity.CROSSBOW_ATTACK, false, false, 1);
        // Piercing and Multishot share CROSSBOW_ATTACK; Piercing has weight 10 against Multishot's
        // 2.
        register(EquipmentCategory.CROSSBOW, Enchantments.PIERCING, 10, 4, EnchantmentExclusivity.CROSSBOW_ATTACK, false, false, 1);
        registerStandardDurability(EquipmentCategory.CROSSBOW);
        registerItemCurse(EquipmentCategory.CROSSBOW);

        // --- TRIDENT ---
        register(EquipmentCategory.TRIDENT, Enchantments.LOYALTY, 5, 3, EnchantmentExclusivity.TRIDENT_PROPULSION, false, false, 1);
        // Impaling is the only DAMAGE entry in the trident list, so its group has no partner
        // within this category.
        register(EquipmentCategory.TRIDENT, Enchantments.IMPALING, 2, 5, EnchantmentExclusivity.DAMAGE, false, false, 1);
        register(EquipmentCategory.TRIDENT, Enchantments.RIPTIDE, 2, 3, EnchantmentExclusivity.TRIDENT_PROPULSION, false, false, 1);
        register(EquipmentCategory.TRIDENT, Enchantments.CHANNELING, 1, 1, EnchantmentExclusivity.TRIDENT_PROPULSION, false, false, 1);
        register(EquipmentCategory.TRIDENT, Enchantments.LUNGE, 5, 3, EnchantmentExclusivity.NONE, false, false, 1);
        registerStandardDurability(EquipmentCategory.TRIDENT);
        registerItemCurse(EquipmentCategory.TRIDENT);

        // --- ELYTRA ---
        registerStandardDurability(EquipmentCategory.ELYTRA);
        // The elytra gets the armor curse pair, so both Binding and Vanishing apply to it, plus
        // the durability pair.
        registerArmorCurses(EquipmentCategory.ELYTRA);

        // Reports completion on standard output once every category has been filled.
        System.out.println("[Underworld Enchant] Hardcoded Java Enchantment Catalog initialized successfully.");
    }

    /**
     * Fetches the eligible enchantments for a given item stack and power level.
     */
    public static List<EnchantmentEntry> getAvailableEntries(ItemStack stack, int rawPower, boolean allowTreasure) {
        // A null or empty stack resolves to UNKNOWN, whose list is empty after init, so the result
        // is empty.
        EquipmentCategory category = EquipmentCategory.fromItemStack(stack);
        // The empty default covers lookups made before init has seeded the map.
        List<EnchantmentEntry> list = CATALOG.getOrDefault(category, Collections.emptyList());

        // Only minPower and isTreasure are checked; weight, levels, exclusivity and isCurse are
        // passed through for the caller to use. Example for boots at rawPower 40 with
        // allowTreasure false: Frost Walker, Soul Speed, Mending and both curses are dropped; with
        // allowTreasure true, Frost Walker, Soul Speed and the curses stay, while Mending still
        // needs 53. The list from toList cannot be modified.
        return list.stream()
                .filter(entry -> {
                    // Filter by minimum power requirement
                    if (rawPower < entry.minPower()) {
                        // The threshold is inclusive: an entry with minPower 53 passes at rawPower
                        // 53 and fails at 52.
                        return false;
                    }
                    
                    // Filter by treasure toggle
                    if (entry.isTreasure() && !allowTreasure) {
                        // Every curse entry is also flagged treasure, so curses disappear whenever
                        // treasure is disallowed, whatever the power.
                        return false;
                    }

                    // Entries that pass both checks keep their catalog order.
                    return true;
                })
                .toList();
    }

    // --- Helper Registration Methods ---

    public static void register(EquipmentCategory category, ResourceKey<Enchantment> key, int weight, int maxLevel, EnchantmentExclusivity exclusivity, boolean isTreasure, boolean isCurse, int minPower) {
        // computeIfAbsent lets register work even for a category that init has not seeded yet,
        // though a later init clears such entries. Registering the same key twice adds two
        // entries.
        CATALOG.computeIfAbsent(category, k -> new ArrayList<>())
                .add(new EnchantmentEntry(key, weight, maxLevel, exclusivity, isTreasure, isCurse, minPower));
    }

    /**
     * The four protections share PROTECTION, all with maximum level 4; weights 10, 5, 2 and 5 make
     * Protection the most frequent by weight.
     */
    private static void registerArmorProtections(EquipmentCategory category) {
        register(category, Enchantments.PROTECTION, 10, 4, EnchantmentExclusivity.PROTECTION, false, false, 1);
        register(category, Enchantments.FIRE_PROTECTION, 5, 4, EnchantmentExclusivity.PROTECTION, false, false, 1);
        register(category, Enchantments.BLAST_PROTECTION, 2, 4, EnchantmentExclusivity.PROTECTION, false, false, 1);
        register(category, Enchantments.PROJECTILE_PROTECTION, 5, 4, EnchantmentExclusivity.PROTECTION, false, false, 1);
    }

    /**
     * Sharpness, Smite and Bane of Arthropods share DAMAGE, each with maximum level 5, and
     * Sharpness has twice the weight of the other two.
     */
    private static void registerMeleeDamage(EquipmentCategory category) {
        register(category, Enchantments.SHARPNESS, 10, 5, EnchantmentExclusivity.DAMAGE, false, false, 1);
        register(category, Enchantments.SMITE, 5, 5, EnchantmentExclusivity.DAMAGE, false, false, 1);
        register(category, Enchantments.BANE_OF_ARTHROPODS, 5, 5, EnchantmentExclusivity.DAMAGE, false, false, 1);
    }

    /**
     * Shared by pickaxe, shovel and hoe: Efficiency, the MINING pair, then the durability pair and
     * Curse of Vanishing, in that order.
     */
    private static void registerMiningTool(EquipmentCategory category) {
        register(category, Enchantments.EFFICIENCY, 10, 5, EnchantmentExclusivity.NONE, false, false, 1);
        register(category, Enchantments.SILK_TOUCH, 1, 1, EnchantmentExclusivity.MINING, false, false, 1);
        register(category, Enchantments.FORTUNE, 2, 3, EnchantmentExclusivity.MINING, false, false, 1);
        registerStandardDurability(category);
        registerItemCurse(category);
    }

    /**
     * Mending here is treasure with minPower 53 and exclusivity NONE, so it needs both
     * allowTreasure and power 53.
     */
    private static void registerStandardDurability(EquipmentCategory category) {
        register(category, Enchantments.UNBREAKING, 5, 5, EnchantmentExclusivity.NONE, false, false, 1);
        register(category, Enchantments.MENDING, 2, 1, EnchantmentExclusivity.NONE, true, false, 53);
    }

    /**
     * Both curses have minPower 1, so only the treasure switch controls them.
     */
    private static void registerArmorCurses(EquipmentCategory category) {
        register(category, Enchantments.BINDING_CURSE, 1, 1, EnchantmentExclusivity.NONE, true, true, 1);
        register(category, Enchantments.VANISHING_CURSE, 1, 1, EnchantmentExclusivity.NONE, true, true, 1);
    }

    /**
     * Adds only the Curse of Vanishing; the Curse of Binding is registered for armor and elytra instead.
     */
    private static void registerItemCurse(EquipmentCategory category) {
        register(category, Enchantments.VANISHING_CURSE, 1, 1, EnchantmentExclusivity.NONE, true, true, 1);
    }
}
