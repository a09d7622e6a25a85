/*
 * Picks random armor and weapons for a monster from an elapsed-day count. Item ids are grouped
 * into static pools that the static block fills once. Each public picker collects the ids of the
 * pools for the day's band, resolves them against the item registry, drops any that are missing,
 * and picks one at random with equal chances. Before day 17 both pickers return an empty stack;
 * after that the bands are 17–32, 33–64 and 65 onward.
 */
package com.zallerio.underworld.monster.equipment;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class EquipmentTierPool {

    private EquipmentTierPool() {
    }

    // ================= 板甲部分 =================

    private static final Map<EquipmentSlot, List<String>> LEATHER_ARMOR =
            new EnumMap<>(EquipmentSlot.class);

    /**
     * One pool shared by the 17–32 and 33–64 bands. Each armor slot lists one id per metal:
     * copper, silver and gold.
     */
    private static final Map<EquipmentSlot, List<String>> COPPER_SILVER_GOLD_ARMOR =
            new EnumMap<>(EquipmentSlot.class);

    /**
     * Chainmail and iron for each slot, used from day 33 on and alone from day 65.
     */
    private static final Map<EquipmentSlot, List<String>> IRON_ARMOR =
            new EnumMap<>(EquipmentSlot.class);

    // ================= 武器部分 =================

    private static final List<String> FLINT_WEAPONS = new ArrayList<>();
    /**
     * Eighteen ids: four copper, four silver and four gold tools, plus three battle axes and three
     * war hammers.
     */
    private static final List<String> COPPER_SILVER_GOLD_WEAPONS = new ArrayList<>();
    /**
     * Six ids, used from day 33 on and alone from day 65.
     */
    private static final List<String> IRON_WEAPONS = new ArrayList<>();

    // ================= 静态初始化 =================

    static {

        /* ===== 皮革（17-32） ===== */

        LEATHER_ARMOR.put(EquipmentSlot.HEAD,
                List.of("minecraft:leather_helmet"));
        LEATHER_ARMOR.put(EquipmentSlot.CHEST,
                List.of("minecraft:leather_chestplate"));
        LEATHER_ARMOR.put(EquipmentSlot.LEGS,
                List.of("minecraft:leather_leggings"));
        LEATHER_ARMOR.put(EquipmentSlot.FEET,
                List.of("minecraft:leather_boots"));

        /* ===== 铜 / 银 / 金（17-32 与 33-64） ===== */

        COPPER_SILVER_GOLD_ARMOR.put(EquipmentSlot.HEAD,
                List.of(
                        "minecraft:copper_helmet",
                        "underworld:silver_helmet",
                        "minecraft:golden_helmet"
                ));
        COPPER_SILVER_GOLD_ARMOR.put(EquipmentSlot.CHEST,
                List.of(
                        "minecraft:copper_chestplate",
                        "underworld:silver_chestplate",
                        "minecraft:golden_chestplate"
                ));
        COPPER_SILVER_GOLD_ARMOR.put(EquipmentSlot.LEGS,
                List.of(
                        "minecraft:copper_leggings",
                        "underworld:silver_leggings",
                        "minecraft:golden_leggings"
                ));
        COPPER_SILVER_GOLD_ARMOR.put(EquipmentSlot.FEET,
                List.of(
                        "minecraft:copper_boots",
                        "underworld:silver_boots",
                        "minecraft:golden_boots"
                ));

        /* ===== 铁（33-64 与 65+） ===== */

        IRON_ARMOR.put(EquipmentSlot.HEAD,
                List.of("minecraft:chainmail_helmet", "minecraft:iron_helmet"));
        IRON_ARMOR.put(EquipmentSlot.CHEST,
                List.of("minecraft:chainmail_chestplate", "minecraft:iron_chestplate"));
        IRON_ARMOR.put(EquipmentSlot.LEGS,
                List.of("minecraft:chainmail_leggings", "minecraft:iron_leggings"));
        IRON_ARMOR.put(EquipmentSlot.FEET,
                List.of("minecraft:chainmail_boots", "minecraft:iron_boots"));

        /* ===== Weapons ===== */

        FLINT_WEAPONS.addAll(List.of(
                "underworld:wooden_club",
                "underworld:flint_shovel"
        ));

        // Ids in the underworld namespace only count if those items are registered; otherwise
        // pickRandomValidItem filters them out when choosing.
        COPPER_SILVER_GOLD_WEAPONS.addAll(List.of(
                // ===== 剑 / 铲 / 镐 / 斧 =====
                "minecraft:copper_sword",
                "minecraft:copper_shovel",
                "minecraft:copper_pickaxe",
                "minecraft:copper_axe",

                "underworld:silver_sword",
                "underworld:silver_shovel",
                "underworld:silver_pickaxe",
                "underworld:silver_axe",

                "minecraft:golden_sword",
                "minecraft:golden_shovel",
                "minecraft:golden_pickaxe",
                "minecraft:golden_axe",

                // ===== 新增武器 =====
                "underworld:copper_battle_axe",
                "underworld:silver_battle_axe",
                "underworld:golden_battle_axe",

                "underworld:copper_war_hammer",
                "underworld:silver_war_hammer",
                "underworld:golden_war_hammer"
        ));

        IRON_WEAPONS.addAll(List.of(
                // ===== 原版 =====
                "minecraft:iron_sword",
                "minecraft:iron_shovel",
                "minecraft:iron_pickaxe",
                "minecraft:iron_axe",

                // ===== 新增武器 =====
                "underworld:iron_battle_axe",
                "underworld:iron_war_hammer"
        ));
    }

    // ================= 对外接口 =================

    public static ItemStack getRandomArmorForSlot(
            long day,
            EquipmentSlot slot,
            RandomSource random) {

        // Days are whole numbers, so day 16 still gets nothing and day 17 is the first day with
        // armor.
        if (day < 17) return ItemStack.EMPTY;

        List<String> candidateIds = new ArrayList<>();

        // Neighbouring bands share a pool. For example, at day 40 a HEAD request draws from the
        // copper, silver, golden, chainmail and iron helmets: five candidates, each with a
        // one-in-five chance if all of them resolve.
        if (day <= 32) {
            addSlotCandidates(candidateIds, LEATHER_ARMOR, slot);
            addSlotCandidates(candidateIds, COPPER_SILVER_GOLD_ARMOR, slot);
        } else if (day <= 64) {
            addSlotCandidates(candidateIds, COPPER_SILVER_GOLD_ARMOR, slot);
            addSlotCandidates(candidateIds, IRON_ARMOR, slot);
        } else {
            // From day 65 only chainmail and iron remain, so each slot has two candidates.
            addSlotCandidates(candidateIds, IRON_ARMOR, slot);
        }

        return pickRandomValidItem(candidateIds, random);
    }

    public static ItemStack getRandomWeapon(
            long day,
            RandomSource random) {

        if (day < 17) return ItemStack.EMPTY;

        List<String> candidateIds = new ArrayList<>();

        // At day 20 the list holds the 2 flint-band ids plus the 18 metal ids, 20 in total. At day
        // 40 it holds 18 plus 6, 24 in total.
        if (day <= 32) {
            candidateIds.addAll(FLINT_WEAPONS);
            candidateIds.addAll(COPPER_SILVER_GOLD_WEAPONS);
        } else if (day <= 64) {
            candidateIds.addAll(COPPER_SILVER_GOLD_WEAPONS);
            candidateIds.addAll(IRON_WEAPONS);
        } else {
            // From day 65 only the six iron ids remain.
            candidateIds.addAll(IRON_WEAPONS);
        }

        return pickRandomValidItem(candidateIds, random);
    }

    // ================= 内部工具 =================

    private static void addSlotCandidates(
            List<String> targetList,
            Map<EquipmentSlot, List<String>> pool,
            EquipmentSlot slot) {

        // The pools only have keys for HEAD, CHEST, LEGS and FEET. Any other slot gets no
        // candidates, and the picker then returns an empty stack.
        List<String> items = pool.get(slot);
        if (items != null) {
            targetList.addAll(items);
        }
    }

    private static ItemStack pickRandomValidItem(
            List<String> candidateIds,
            RandomSource random) {

        // Returning early here means nextInt is never called with zero, which would throw.
        if (candidateIds == null || candidateIds.isEmpty()) {
            return ItemStack.EMPTY;
        }

        // Ids are resolved on every call, not cached. Unknown ids and air are filtered out, so a
        // missing item only narrows the choice.
        List<Item> validItems = candidateIds.stream()
                .map(EquipmentTierPool::resolveItem)
                .filter(Objects::nonNull)
                .toList();

        // If no id resolves, the result is an empty stack rather than an exception.
        if (validItems.isEmpty()) {
            return ItemStack.EMPTY;
        }

        // Every resolved item has the same chance; an id listed twice would have double the
        // weight.
        Item chosen = validItems.get(random.nextInt(validItems.size()));
        // The result is a new stack holding a single item.
        return new ItemStack(chosen);
    }

    /**
     * Returns null for an unknown id or for air, never the air item itself.
     */
    public static Item resolveItem(String idStr) {

        String[] parts = idStr.split(":");
        // An id with no colon, such as "iron_sword", falls back to the minecraft namespace. If
        // there is more than one colon, only the first two parts are used.
        String namespace = parts.length > 1 ? parts[0] : "minecraft";
        String path = parts.length > 1 ? parts[1] : parts[0];

        return BuiltInRegistries.ITEM
                .get(Identifier.fromNamespaceAndPath(namespace, path))
                .map(Holder::value)
                .filter(item -> item != Items.AIR)
                .orElse(null);
    }
}
