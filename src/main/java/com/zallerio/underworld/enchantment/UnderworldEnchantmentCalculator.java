/*
 * Turns an item tier, a table type and a bookshelf count into a per-slot experience cost, and maps
 * a cost back to a power level. calculatePower divides the cost by 187.5 and rounds to the nearest
 * whole number. For example, an iron cost of 5300 gives (10600 + 187) / 375 = 28, which is iron's
 * power ceiling.
 */
package com.zallerio.underworld.enchantment;

/**
 * 附魔数值计算器。
 * 使用统一的功率公式：Power = (XP * 2 + 187) / 375
 */
public class UnderworldEnchantmentCalculator {

    public static boolean DEBUG = false;

    /**
     * 计算基础经验消耗
     * @param tier 物品材质等级
     * @param tableType 附魔台材质
     * @param bookshelfCount 书架数量
     * @param slot 槽位 (0, 1, 2)
     * @return UI 呈现的消耗
     */
    public static int calculateXpCost(EnchantmentTier tier, EnchantmentTableType tableType, int bookshelfCount, int slot) {
        // An unenchantable tier or a non-table yields a cost of 0.
        if (!tier.canEnchant() || tableType == EnchantmentTableType.NONE) {
            return 0;
        }

        // The weaker of tier and table sets the ceiling; for example, mithril on an emerald table
        // gives min(53, 52) = 52.
        int cappedMaxPower = Math.min(tier.getMaxPower(), tableType.getMaxPower());
        int effectivePower = Math.min(bookshelfCount, cappedMaxPower);

        int baseXp = switch (slot) {
            case 0 -> 100;
            case 1 -> 200;
            default -> 300;
        };

        int maxTierXp = tier.getMaxExperienceCost();
        // For iron this gives 1060 for slot 0, 2650 for slot 1 and 5300 for slot 2.
        int maxSlotXp = switch (slot) {
            case 0 -> maxTierXp / 5;
            case 1 -> maxTierXp / 2;
            default -> maxTierXp;
        };

        if (effectivePower <= 0) {
            return baseXp;
        } else if (effectivePower >= tier.getMaxPower()) {
            return maxSlotXp;
        } else {
            // The ratio divides by the tier's own ceiling, not the capped one. Iron, slot 2, with
            // 10 shelves gives 5000 * 10 / 28 = 1785, a raw cost of 2085 and a rounded 2090.
            // Mithril on an emerald table with 52 shelves stays below 53, so it interpolates to
            // 9816 and rounds to 9820 instead of reaching 10000.
            int progress = (maxSlotXp - baseXp) * effectivePower / tier.getMaxPower();
            int rawXp = baseXp + progress;
            // 四舍五入精确到 10
            return Math.round(rawXp / 10.0f) * 10;
        }
    }

    /**
     * 根据经验消耗直接计算有效的魔力等级
     */
    public static int calculatePower(EnchantmentTier tier, EnchantmentTableType tableType, int xpCost) {
        if (!tier.canEnchant() || xpCost <= 0 || tableType == EnchantmentTableType.NONE) {
            return 0;
        }
        // Power = (XP * 2 + 187) / 375
        int uncappedPower = (xpCost * 2 + 187) / 375;
        int cappedMaxPower = Math.min(tier.getMaxPower(), tableType.getMaxPower());
        // The result is clamped to at least 1 and at most the capped ceiling. A cost of 100 gives
        // (200 + 187) / 375 = 1.
        return Math.max(1, Math.min(uncappedPower, cappedMaxPower));
    }
}
