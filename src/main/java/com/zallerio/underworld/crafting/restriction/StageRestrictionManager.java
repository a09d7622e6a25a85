/*
 * Decides whether an item may be crafted at a given station tier, using three static tables that
 * init fills from DefaultRestrictionData. check applies them in a fixed order: mod blacklist, then
 * item blacklist, then configured tier, then a default based on namespace. init must run after
 * items are registered and before check, because entries that name unregistered items are dropped.
 */
package com.zallerio.underworld.crafting.restriction;

import com.zallerio.underworld.crafting.station.CraftingTier;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

/**
 * 物品阶段限制管理器
 *
 * 限制逻辑：
 * 1. 当前合成站阶段 >= 物品所需阶段，才可制作
 * 2. 黑名单模组/物品直接禁止
 * 3. 未配置需求的物品（原版及本模组物品除外），默认所需阶段为铁阶段
 */
public final class StageRestrictionManager {

    private StageRestrictionManager() {
    }

    /**
     * Keyed by registry id, and holds only ids that were in the item registry when init ran.
     */
    private static final Map<Identifier, CraftingTier> REQUIRED_TIERS = new HashMap<>();
    private static final Set<Identifier> BLACKLIST_ITEMS = new HashSet<>();
    /**
     * Holds namespaces, which check compares with the namespace part of an item's id.
     */
    private static final Set<String> BLACKLIST_MODS = new HashSet<>();

    /**
     * 初始化配置数据
     */
    public static void init() {
        // Calling init again overwrites tier entries that have the same key and adds to the two
        // blacklist sets.
        for (DefaultRestrictionData.Entry entry : DefaultRestrictionData.REQUIRED_ITEMS) {
            Identifier id = Identifier.parse(entry.id());
            if (RestrictionDataLoader.itemExists(id)) {
                REQUIRED_TIERS.put(id, entry.tier());
            }
        }

        BLACKLIST_ITEMS.addAll(RestrictionDataLoader.loadItems(DefaultRestrictionData.BLACKLIST_ITEMS));
        BLACKLIST_MODS.addAll(Arrays.asList(DefaultRestrictionData.BLACKLIST_MODS));
    }

    /**
     * 检查物品是否可以在当前阶段制作
     */
    public static RestrictionResult check(ItemStack stack, CraftingTier currentTier) {
        if (stack.isEmpty()) {
            return RestrictionResult.success();
        }

        Identifier id = BuiltInRegistries.ITEM.getKey(stack.getItem());

        // The mod blacklist is checked first, so an item in a blacklisted namespace reports
        // BLACKLIST_MOD even when it is also listed on its own.
        if (BLACKLIST_MODS.contains(id.getNamespace())) {
            return RestrictionResult.blacklistMod();
        }

        if (BLACKLIST_ITEMS.contains(id)) {
            return RestrictionResult.blacklistItem();
        }

        CraftingTier required = REQUIRED_TIERS.get(id);
        // Example: an unconfigured item "othermod:widget" at a COPPER station gets IRON as its
        // requirement; COPPER's stage 2 is below IRON's 3, so the result is needTier(IRON).
        // Unconfigured minecraft or underworld items always pass.
        if (required == null) {
            String namespace = id.getNamespace();
            if (namespace.equals("minecraft") || namespace.equals("underworld")) {
                return RestrictionResult.success();
            }
            required = CraftingTier.IRON;
        }

        if (currentTier.isHigherOrEqual(required)) {
            return RestrictionResult.success();
        }

        return RestrictionResult.needTier(required);
    }
}
