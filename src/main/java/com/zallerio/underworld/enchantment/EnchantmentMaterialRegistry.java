/*
 * Acts as an enchanting whitelist that maps item identifiers to an EnchantmentTier; any id not
 * registered reads as NONE and cannot be enchanted. init rebuilds the shared static map by joining
 * material prefixes with suffix lists into ids such as "iron_pickaxe" in the vanilla namespace or
 * "mithril_dagger" in the "underworld" namespace, plus single items such as bow and trident.
 * getTier and canEnchant only return real tiers after init has filled the map.
 */
package com.zallerio.underworld.enchantment;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class EnchantmentMaterialRegistry {
    /**
     * Shared static map with no synchronisation, so it should be filled before lookups start. A
     * later put for the same id replaces the earlier tier.
     */
    private static final Map<Identifier, EnchantmentTier> MATERIALS = new HashMap<>();

    /**
     * Public entry point for adding or overriding a tier. Entries added this way survive only
     * until the next init, which clears the map.
     */
    public static void register(Identifier id, EnchantmentTier tier) {
        MATERIALS.put(id, tier);
    }

    /**
     * An unknown id falls back to NONE rather than null, so callers can call tier methods on the
     * result directly.
     */
    public static EnchantmentTier getTier(Identifier id) {
        return MATERIALS.getOrDefault(id, EnchantmentTier.NONE);
    }

    /**
     * True for every registered tier, because NONE is the only tier whose canEnchant is false.
     */
    public static boolean canEnchant(Identifier id) {
        return getTier(id).canEnchant();
    }

    /**
     * Initializes standard vanilla and underworld mod base materials programmatically
     */
    public static void init() {
        // Clearing first makes repeated init calls produce the same contents. It also discards any
        // entries added through register before the call.
        MATERIALS.clear(); // Clear existing so repeated calls are idempotent

        // These suffix arrays are reused for every material. Each set call registers one id per
        // suffix: five tools, four armour pieces or five custom weapons.
        String[] standardTools = {"sword", "pickaxe", "axe", "shovel", "hoe"};
        String[] standardArmors = {"helmet", "chestplate", "leggings", "boots"};
        String[] customWeapons = {"hatchet", "battle_axe", "war_hammer", "dagger", "scythe"};

        // ==========================================
        // 1. 铜等级 (COPPER) - 最高 28，与铁相同
        // ==========================================
        registerVanillaSet("copper", standardTools, EnchantmentTier.COPPER);
        registerVanillaSet("copper", standardArmors, EnchantmentTier.COPPER);
        // Copper tools and armour use vanilla ids, while the copper custom weapons are looked up
        // under the "underworld" namespace.
        registerUnderworldSet("copper", customWeapons, EnchantmentTier.COPPER);

        // ==========================================
        // 1.5 银等级 (SILVER) - 软金属，最高 28，与铜、铁相同
        // ==========================================
        registerUnderworldSet("silver", standardTools, EnchantmentTier.SILVER);
        // Every silver set goes through registerUnderworldSet, so all silver ids live in the
        // "underworld" namespace.
        registerUnderworldSet("silver", standardArmors, EnchantmentTier.SILVER);
        registerUnderworldSet("silver", customWeapons, EnchantmentTier.SILVER);

        // ==========================================
        // 2. 金等级 (GOLD) - 最高 40级
        // ==========================================
        registerVanillaSet("golden", standardTools, EnchantmentTier.GOLD);
        // Gold item ids use the prefix "golden", producing ids such as "golden_helmet" and
        // "golden_sword".
        registerVanillaSet("golden", standardArmors, EnchantmentTier.GOLD);
        registerUnderworldSet("golden", customWeapons, EnchantmentTier.GOLD);

        // ==========================================
        // 3. 铁及铁类材质等级 (IRON) - 最高 28级
        // ==========================================
        registerVanillaSet("iron", standardTools, EnchantmentTier.IRON);
        registerVanillaSet("iron", standardArmors, EnchantmentTier.IRON);
        // Chainmail gets only the armour suffixes, so no chainmail tools are registered.
        registerVanillaSet("chainmail", standardArmors, EnchantmentTier.IRON); // Note: Chainmail shares the iron tier

        registerUnderworldSet("iron", customWeapons, EnchantmentTier.IRON);

        // 弓、弩、锤、狼铠 (Bows, Crossbows, Maces, Wolf Armor) - 统一赋予最高 28级 铁的上限
        registerVanilla("bow", EnchantmentTier.IRON);
        // Single items are registered by their plain vanilla path with no prefix.
        registerVanilla("crossbow", EnchantmentTier.IRON);
        registerVanilla("mace", EnchantmentTier.IRON);
        registerVanilla("wolf_armor", EnchantmentTier.IRON);

        // ==========================================
        // 4. 古代金属（ANCIENT_METAL）- 最高 35级
        // ==========================================
        registerUnderworldSet("ancient_metal", standardTools, EnchantmentTier.ANCIENT_METAL);
        // The ancient metal, mithril and adamantium sets all use underworld ids for tools, armour
        // and custom weapons alike.
        registerUnderworldSet("ancient_metal", standardArmors, EnchantmentTier.ANCIENT_METAL);
        registerUnderworldSet("ancient_metal", customWeapons, EnchantmentTier.ANCIENT_METAL);

        // 独立里的三叉戟 (Trident) - 最高 35级
        registerVanilla("trident", EnchantmentTier.ANCIENT_METAL);

        // ==========================================
        // 5. 秘银（MITHRIL）- 最高 53级
        // ==========================================
        registerUnderworldSet("mithril", standardTools, EnchantmentTier.MITHRIL);
        registerUnderworldSet("mithril", standardArmors, EnchantmentTier.MITHRIL);
        registerUnderworldSet("mithril", customWeapons, EnchantmentTier.MITHRIL);

        // 独立里的鞘翅 (Elytra) - 最高 53级
        registerVanilla("elytra", EnchantmentTier.MITHRIL);

        // ==========================================
        // 6. 精金（Adamantium）- 最高 80级
        // ==========================================
        registerUnderworldSet("adamantium", standardTools, EnchantmentTier.ADAMANTITE);
        registerUnderworldSet("adamantium", standardArmors, EnchantmentTier.ADAMANTITE);
        registerUnderworldSet("adamantium", customWeapons, EnchantmentTier.ADAMANTITE);

        // ==========================================
        // 7. 钓竿（Fishing Rods）
        // ==========================================
        registerUnderworld("copper_fishing_rod", EnchantmentTier.COPPER);
        registerUnderworld("silver_fishing_rod", EnchantmentTier.SILVER);
        // Rod ids are written out in full, so this one uses "gold_" while the gold sets above use
        // "golden_".
        registerUnderworld("gold_fishing_rod", EnchantmentTier.GOLD);
        registerUnderworld("iron_fishing_rod", EnchantmentTier.IRON);
        registerUnderworld("ancient_metal_fishing_rod", EnchantmentTier.ANCIENT_METAL);
        registerUnderworld("mithril_fishing_rod", EnchantmentTier.MITHRIL);
        registerUnderworld("adamantium_fishing_rod", EnchantmentTier.ADAMANTITE);

        // ==========================================
        // 8. 弓（Underworld Bows）
        // ==========================================
        registerUnderworld("ancient_metal_bow", EnchantmentTier.ANCIENT_METAL);
        // These bow ids do not clash with the weapon sets, because "bow" is not one of the
        // suffixes.
        registerUnderworld("mithril_bow", EnchantmentTier.MITHRIL);
        registerUnderworld("adamantium_bow", EnchantmentTier.ADAMANTITE);

        // With the calls above and no repeated ids, the map holds 118 entries when this line runs.
        System.out.println("[Underworld Enchant] Whitelist Material registry initialized with " + MATERIALS.size() + " enchantable items.");
    }

    private static void registerVanilla(String name, EnchantmentTier tier) {
        // Builds an id in the default "minecraft" namespace.
        register(Identifier.withDefaultNamespace(name), tier);
    }

    private static void registerUnderworld(String name, EnchantmentTier tier) {
        // Builds an id in the "underworld" namespace.
        register(Identifier.fromNamespaceAndPath("underworld", name), tier);
    }

    /**
     * Joins prefix and suffix with an underscore, so "iron" and "pickaxe" give "iron_pickaxe".
     */
    private static void registerVanillaSet(String prefix, String[] suffixes, EnchantmentTier tier) {
        for (String suffix : suffixes) {
            registerVanilla(prefix + "_" + suffix, tier);
        }
    }

    private static void registerUnderworldSet(String prefix, String[] suffixes, EnchantmentTier tier) {
        for (String suffix : suffixes) {
            registerUnderworld(prefix + "_" + suffix, tier);
        }
    }
}
