/*
 * Maps a fixed set of vanilla and mod equipment items to an enhancement tier and answers, per
 * item, whether it qualifies and at which tier. Both public lookups call init() first, so the
 * table fills itself on the first query and is only read after that. Keys are compared by Item
 * instance identity, and unlisted items get false or null.
 */
package com.zallerio.underworld.enhancement;

import com.zallerio.underworld.registry.ModItems;

import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class EnhancementWhitelist {
    /**
     * Identity map, because each Item is a single shared instance; an ItemStack's getItem() result
     * finds its entry without equals or hashCode. Values are always enum constants and never null.
     */
    private static final Map<Item, EnhancementTier> WHITELIST = new IdentityHashMap<>();
    /**
     * Guarded by the class lock taken in init(); it becomes true on the first call and never goes
     * back to false.
     */
    private static boolean initialized = false;

    private EnhancementWhitelist() {
    }

    /**
     * Each lookup enters this synchronized method, so every caller takes the class lock once. That
     * also makes the map writes done here visible to any thread that reads WHITELIST afterwards
     * without locking. Once the flag is set, a call costs only the lock and one check.
     */
    public static synchronized void init() {
        if (initialized) {
            return;
        }
        // The flag is set before any entry is added. A nested call on the same thread therefore
        // returns at once instead of registering twice. If a registration throws partway, later
        // calls do not retry and see only the entries added before the failure.
        initialized = true;

        // 铜
        register(Items.COPPER_SWORD, EnhancementTier.COPPER);
        register(Items.COPPER_SHOVEL, EnhancementTier.COPPER);
        register(Items.COPPER_PICKAXE, EnhancementTier.COPPER);
        register(Items.COPPER_AXE, EnhancementTier.COPPER);
        register(Items.COPPER_HOE, EnhancementTier.COPPER);
        register(Items.COPPER_HELMET, EnhancementTier.COPPER);
        register(Items.COPPER_CHESTPLATE, EnhancementTier.COPPER);
        register(Items.COPPER_LEGGINGS, EnhancementTier.COPPER);
        register(Items.COPPER_BOOTS, EnhancementTier.COPPER);
        // Mod entries are resolved through get() here and not at class load, so the first lookup
        // must come after ModItems has its items available.
        register(ModItems.COPPER_HATCHET.get(), EnhancementTier.COPPER);
        register(ModItems.COPPER_BATTLE_AXE.get(), EnhancementTier.COPPER);
        register(ModItems.COPPER_WAR_HAMMER.get(), EnhancementTier.COPPER);
        register(ModItems.COPPER_DAGGER.get(), EnhancementTier.COPPER);
        register(ModItems.COPPER_SCYTHE.get(), EnhancementTier.COPPER);

        // 金
        register(Items.GOLDEN_SWORD, EnhancementTier.GOLD);
        register(Items.GOLDEN_SHOVEL, EnhancementTier.GOLD);
        register(Items.GOLDEN_PICKAXE, EnhancementTier.GOLD);
        register(Items.GOLDEN_AXE, EnhancementTier.GOLD);
        register(Items.GOLDEN_HOE, EnhancementTier.GOLD);
        register(Items.GOLDEN_HELMET, EnhancementTier.GOLD);
        register(Items.GOLDEN_CHESTPLATE, EnhancementTier.GOLD);
        register(Items.GOLDEN_LEGGINGS, EnhancementTier.GOLD);
        register(Items.GOLDEN_BOOTS, EnhancementTier.GOLD);
        register(ModItems.GOLDEN_HATCHET.get(), EnhancementTier.GOLD);
        register(ModItems.GOLDEN_BATTLE_AXE.get(), EnhancementTier.GOLD);
        register(ModItems.GOLDEN_WAR_HAMMER.get(), EnhancementTier.GOLD);
        register(ModItems.GOLDEN_DAGGER.get(), EnhancementTier.GOLD);
        register(ModItems.GOLDEN_SCYTHE.get(), EnhancementTier.GOLD);

        // 银
        register(ModItems.SILVER_SWORD.get(), EnhancementTier.SILVER);
        register(ModItems.SILVER_SHOVEL.get(), EnhancementTier.SILVER);
        register(ModItems.SILVER_PICKAXE.get(), EnhancementTier.SILVER);
        register(ModItems.SILVER_AXE.get(), EnhancementTier.SILVER);
        register(ModItems.SILVER_HOE.get(), EnhancementTier.SILVER);
        register(ModItems.SILVER_HELMET.get(), EnhancementTier.SILVER);
        register(ModItems.SILVER_CHESTPLATE.get(), EnhancementTier.SILVER);
        register(ModItems.SILVER_LEGGINGS.get(), EnhancementTier.SILVER);
        register(ModItems.SILVER_BOOTS.get(), EnhancementTier.SILVER);
        register(ModItems.SILVER_HATCHET.get(), EnhancementTier.SILVER);
        register(ModItems.SILVER_BATTLE_AXE.get(), EnhancementTier.SILVER);
        register(ModItems.SILVER_WAR_HAMMER.get(), EnhancementTier.SILVER);
        register(ModItems.SILVER_DAGGER.get(), EnhancementTier.SILVER);
        register(ModItems.SILVER_SCYTHE.get(), EnhancementTier.SILVER);

        // 铁
        register(Items.IRON_SWORD, EnhancementTier.IRON);
        register(Items.IRON_SHOVEL, EnhancementTier.IRON);
        register(Items.IRON_PICKAXE, EnhancementTier.IRON);
        register(Items.IRON_AXE, EnhancementTier.IRON);
        register(Items.IRON_HOE, EnhancementTier.IRON);
        register(Items.IRON_HELMET, EnhancementTier.IRON);
        register(Items.IRON_CHESTPLATE, EnhancementTier.IRON);
        register(Items.IRON_LEGGINGS, EnhancementTier.IRON);
        register(Items.IRON_BOOTS, EnhancementTier.IRON);
        register(ModItems.IRON_HATCHET.get(), EnhancementTier.IRON);
        register(ModItems.IRON_BATTLE_AXE.get(), EnhancementTier.IRON);
        register(ModItems.IRON_WAR_HAMMER.get(), EnhancementTier.IRON);
        register(ModItems.IRON_DAGGER.get(), EnhancementTier.IRON);
        register(ModItems.IRON_SCYTHE.get(), EnhancementTier.IRON);

        // 远古金属
        register(ModItems.ANCIENT_METAL_SWORD.get(), EnhancementTier.ANCIENT_METAL);
        register(ModItems.ANCIENT_METAL_SHOVEL.get(), EnhancementTier.ANCIENT_METAL);
        register(ModItems.ANCIENT_METAL_PICKAXE.get(), EnhancementTier.ANCIENT_METAL);
        register(ModItems.ANCIENT_METAL_AXE.get(), EnhancementTier.ANCIENT_METAL);
        register(ModItems.ANCIENT_METAL_HOE.get(), EnhancementTier.ANCIENT_METAL);
        register(ModItems.ANCIENT_METAL_HELMET.get(), EnhancementTier.ANCIENT_METAL);
        register(ModItems.ANCIENT_METAL_CHESTPLATE.get(), EnhancementTier.ANCIENT_METAL);
        register(ModItems.ANCIENT_METAL_LEGGINGS.get(), EnhancementTier.ANCIENT_METAL);
        register(ModItems.ANCIENT_METAL_BOOTS.get(), EnhancementTier.ANCIENT_METAL);
        register(ModItems.ANCIENT_METAL_HATCHET.get(), EnhancementTier.ANCIENT_METAL);
        register(ModItems.ANCIENT_METAL_BATTLE_AXE.get(), EnhancementTier.ANCIENT_METAL);
        register(ModItems.ANCIENT_METAL_WAR_HAMMER.get(), EnhancementTier.ANCIENT_METAL);
        register(ModItems.ANCIENT_METAL_DAGGER.get(), EnhancementTier.ANCIENT_METAL);
        register(ModItems.ANCIENT_METAL_SCYTHE.get(), EnhancementTier.ANCIENT_METAL);

        // 秘银
        register(ModItems.MITHRIL_SWORD.get(), EnhancementTier.MITHRIL);
        register(ModItems.MITHRIL_SHOVEL.get(), EnhancementTier.MITHRIL);
        register(ModItems.MITHRIL_PICKAXE.get(), EnhancementTier.MITHRIL);
        register(ModItems.MITHRIL_AXE.get(), EnhancementTier.MITHRIL);
        register(ModItems.MITHRIL_HOE.get(), EnhancementTier.MITHRIL);
        register(ModItems.MITHRIL_HELMET.get(), EnhancementTier.MITHRIL);
        register(ModItems.MITHRIL_CHESTPLATE.get(), EnhancementTier.MITHRIL);
        register(ModItems.MITHRIL_LEGGINGS.get(), EnhancementTier.MITHRIL);
        register(ModItems.MITHRIL_BOOTS.get(), EnhancementTier.MITHRIL);
        register(ModItems.MITHRIL_HATCHET.get(), EnhancementTier.MITHRIL);
        register(ModItems.MITHRIL_BATTLE_AXE.get(), EnhancementTier.MITHRIL);
        register(ModItems.MITHRIL_WAR_HAMMER.get(), EnhancementTier.MITHRIL);
        register(ModItems.MITHRIL_DAGGER.get(), EnhancementTier.MITHRIL);
        register(ModItems.MITHRIL_SCYTHE.get(), EnhancementTier.MITHRIL);

        // 精金
        register(ModItems.ADAMANTIUM_SWORD.get(), EnhancementTier.ADAMANTIUM);
        register(ModItems.ADAMANTIUM_SHOVEL.get(), EnhancementTier.ADAMANTIUM);
        register(ModItems.ADAMANTIUM_PICKAXE.get(), EnhancementTier.ADAMANTIUM);
        register(ModItems.ADAMANTIUM_AXE.get(), EnhancementTier.ADAMANTIUM);
        register(ModItems.ADAMANTIUM_HOE.get(), EnhancementTier.ADAMANTIUM);
        register(ModItems.ADAMANTIUM_HELMET.get(), EnhancementTier.ADAMANTIUM);
        register(ModItems.ADAMANTIUM_CHESTPLATE.get(), EnhancementTier.ADAMANTIUM);
        register(ModItems.ADAMANTIUM_LEGGINGS.get(), EnhancementTier.ADAMANTIUM);
        register(ModItems.ADAMANTIUM_BOOTS.get(), EnhancementTier.ADAMANTIUM);
        register(ModItems.ADAMANTIUM_HATCHET.get(), EnhancementTier.ADAMANTIUM);
        register(ModItems.ADAMANTIUM_BATTLE_AXE.get(), EnhancementTier.ADAMANTIUM);
        register(ModItems.ADAMANTIUM_WAR_HAMMER.get(), EnhancementTier.ADAMANTIUM);
        register(ModItems.ADAMANTIUM_DAGGER.get(), EnhancementTier.ADAMANTIUM);
        register(ModItems.ADAMANTIUM_SCYTHE.get(), EnhancementTier.ADAMANTIUM);
    }

    /**
     * A plain put: registering the same item twice keeps the later tier.
     */
    private static void register(Item item, EnhancementTier tier) {
        WHITELIST.put(item, tier);
    }

    /**
     * Same answer as getTier(item) != null, since no null tier is ever stored; it may also trigger
     * the one-time fill.
     */
    public static boolean isWhitelisted(Item item) {
        init();
        return WHITELIST.containsKey(item);
    }

    /**
     * Returns null for any item that was never registered, null included, so callers must check
     * before use; for example Items.IRON_SWORD gives IRON.
     */
    @Nullable
    public static EnhancementTier getTier(Item item) {
        init();
        return WHITELIST.get(item);
    }
}
