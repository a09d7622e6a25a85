/*
 * Rolls the enchantments for one item stack. It first decides whether treasure entries are
 * allowed, takes the catalog entries valid for the stack at that power, and picks a target count.
 * It then draws weighted entries without replacement. Each pick gets a random level based on its
 * max level and the power. The pick then removes from the pool every entry in its exclusivity
 * group (when the group isn't NONE) and every entry the registry reports as incompatible. The loop
 * ends at the target count or when the pool empties, so fewer enchantments than targeted may come
 * back.
 */
package com.zallerio.underworld.enchantment;

import com.zallerio.underworld.enchantment.catalog.EnchantmentEntry;
import com.zallerio.underworld.enchantment.catalog.EnchantmentExclusivity;
import com.zallerio.underworld.enchantment.catalog.UnderworldEnchantmentCatalog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.Level;

/**
 * 自定义附魔引擎
 * 负责附魔抽取、冲突排除与等级计算
 */
public class UnderworldEnchantmentEngine {

    /**
     * A public mutable switch; when it is true, each roll prints one summary line.
     */
    public static boolean DEBUG = false;

    /**
     * 根据魔力，为目标物品抽出应当分配生成的附魔集合
     */
    public static List<EnchantmentInstance> selectEnchantments(
            RandomSource random, ItemStack stack, int rawPower, int bookshelfCount, Level level) {
        
        List<EnchantmentInstance> result = new ArrayList<>();
        // Resolved once per call, so catalog keys turn into holders from this level's registries;
        // lookupOrThrow throws if the enchantment registry is absent.
        Registry<Enchantment> registry = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        
        // 1. 判定本次是否允许宝藏附魔
        boolean allowTreasure = checkTreasurePermission(rawPower, random);

        // 2. 从大表中挑拣当前道具的“所有”有效可用库
        List<EnchantmentEntry> candidatePool = new ArrayList<>(
            UnderworldEnchantmentCatalog.getAvailableEntries(stack, rawPower, allowTreasure)
        );

        // An empty pool returns before the count roll, so no further random values are drawn.
        if (candidatePool.isEmpty()) {
            return result;
        }

        // 3. 决定这次需要给物品几项附魔（依据魔力分段决策）
        int targetCount = determineEnchantmentCount(rawPower, bookshelfCount, random);

        // 4. 开启抽签并进行依次筛除
        Set<EnchantmentExclusivity> usedExclusivities = new HashSet<>();
        
        // The pool is a copy of the catalog result, so removing drawn and conflicting entries
        // leaves the catalog's list untouched.
        while (result.size() < targetCount && !candidatePool.isEmpty()) {
            // 按权重轮盘抽取一条附魔
            EnchantmentEntry chosenEntry = drawWeightedEntry(candidatePool, random);
            if (chosenEntry == null) break;

            // 抽取即弃：从候选池中移除
            candidatePool.remove(chosenEntry);

            // The entry has already left the pool, so a key the registry lacks is simply dropped
            // and does not count toward the target.
            Optional<Holder.Reference<Enchantment>> holderOpt = registry.get(chosenEntry.key());
            if (holderOpt.isEmpty()) {
                continue;
            }
            Holder<Enchantment> chosenHolder = holderOpt.get();

            // 5. 依照魔力给它判定相应的等级
            int levelToApply = calculateRandomLevel(chosenEntry.maxLevel(), rawPower, random);

            result.add(new EnchantmentInstance(chosenHolder, levelToApply));

            // 记录本次已使其不可复现的类别
            if (chosenEntry.exclusivity() != EnchantmentExclusivity.NONE) {
                usedExclusivities.add(chosenEntry.exclusivity());
                // Clears every remaining entry in the same group, so at most one enchantment per
                // non-NONE group appears in the result.
                candidatePool.removeIf(entry -> entry.exclusivity() == chosenEntry.exclusivity());
            }

            // 移除与已选附魔不兼容的候选
            candidatePool.removeIf(entry -> {
                // Entries whose key cannot be resolved are kept here and are discarded later if
                // they are drawn.
                Optional<Holder.Reference<Enchantment>> otherHolderOpt = registry.get(entry.key());
                return otherHolderOpt.map(otherHolder -> !Enchantment.areCompatible(chosenHolder, otherHolder)).orElse(false);
            });
        }

        if (DEBUG) {
            System.out.printf("[Underworld Debug] Roll Result: Power=%d | Bookshelves=%d | AllowTreasure=%b | Granted Count=%d%n",
                    rawPower, bookshelfCount, allowTreasure, result.size());
        }

        return result;
    }

    /**
     * Power below 40 returns false without drawing a random value.
     */
    private static boolean checkTreasurePermission(int rawPower, RandomSource random) {
        if (rawPower < 40) return false;
        if (rawPower >= 80) return random.nextInt(100) < 10; // 魔力 ≥ 80 时 10% 几率
        return random.nextInt(100) < 3;    // 魔力 40-79 时 3% 几率
    }

    private static int determineEnchantmentCount(int rawPower, int bookshelfCount, RandomSource random) {
        if (rawPower <= 10) {
            return 1; // 魔力 ≤ 10 时仅 1 项
        }

        // Power 10 or below was handled first, so full shelves still give one enchantment at low
        // power. This band splits a roll of 0–99 as 2% one, 8% two, 65% three, 20% four and 5%
        // five.
        if (bookshelfCount >= 80 && rawPower >= 80) {
            // 附魔台满书架等级最高
            int r = random.nextInt(100);
            if (r < 2) return 1;
            if (r < 10) return 2;
            if (r < 75) return 3;
            if (r < 95) return 4;
            return 5;
        }

        if (rawPower <= 40) {
            // 魔力 11-40：1~3 项
            int r = random.nextInt(100);
            // 60% one, 35% two, 5% three.
            return r < 60 ? 1 : (r < 95 ? 2 : 3);
        }

        // 魔力 41 以上：2~4 项
        int r = random.nextInt(100);
        // Power above 40 without the full-shelf case, including power 80 or more with fewer than
        // 80 shelves, gives 40% two, 55% three and 5% four.
        return r < 40 ? 2 : (r < 95 ? 3 : 4);
    }

    /**
     * Roulette pick over integer weights. With weights 10, 5 and 5, a roll of 0–9 picks the first,
     * 10–14 the second and 15–19 the third. A total of zero or less falls back to a uniform pick.
     */
    private static EnchantmentEntry drawWeightedEntry(List<EnchantmentEntry> pool, RandomSource random) {
        int totalWeight = 0;
        for (EnchantmentEntry entry : pool) totalWeight += entry.weight();
        if (totalWeight <= 0) return pool.get(random.nextInt(pool.size()));

        int rng = random.nextInt(totalWeight);
        int currentSum = 0;
        for (EnchantmentEntry entry : pool) {
            currentSum += entry.weight();
            if (rng < currentSum) return entry;
        }
        return pool.get(0); // 兜底
    }

    /**
     * 根据魔力 rawPower 计算附魔的随机等级
     */
    private static int calculateRandomLevel(int maxLvl, int rawPower, RandomSource random) {
        // Single-level enchantments always return 1 without drawing a random value.
        if (maxLvl <= 1) return 1;
        // 魔力 ≤ 10 时只出 1 级
        if (rawPower <= 10) return 1;

        // 魔力 ≥ 80 时，满级概率 65%
        if (rawPower >= 80) {
            return calculateMaxPowerLevel(maxLvl, random);
        }

        if (rawPower < 40) {
            // Below power 40, two-level enchantments always get level 1.
            if (maxLvl == 2) return 1;
            // 10 到 40 力量提供阶梯系数。
            // 这里利用到 rawPower 平滑推高抽取中位数的概率。
            double ratio = (double)(rawPower - 10) / 30.0;
            // Example: max level 5 at power 25 gives ratio 0.5 and 1 + 0.5 * 3 = 2.5, which rounds
            // to 3. Jitter then moves it to 2, 3 or 4. The clamp to maxLvl - 1 means this band
            // never grants the top level.
            int calculated = (int) Math.round(1.0 + ratio * (maxLvl - 2));
            int jitter = random.nextInt(3) - 1; // 随机偏移 -1、0 或 1
            return Math.max(1, Math.min(maxLvl - 1, calculated + jitter));
        }

        // 40 到 52 平稳的区间抽中率
        if (rawPower <= 52) {
            // Power 40–52 gives the top level 25% of the time. Otherwise a second roll gives
            // maxLvl - 1 70% of the time and maxLvl - 2 30% of the time, floored at 1; for max
            // level 2 that means 25% level 2 and 75% level 1.
            int r = random.nextInt(100);
            if (r < 25) return maxLvl;
            return Math.max(1, maxLvl - 1 - (random.nextInt(100) < 30 ? 1 : 0));
        }

        // 53 到 79：满级概率从 45% 线性升高
        double highRatio = (double)(rawPower - 53) / 26.0;
        // Truncation sets the chance: power 53 gives 45%, 66 gives 45 + 7 = 52%, and 79 gives 60%.
        int maxLevelChance = 45 + (int)(highRatio * 15.0); // 最高抵达至 60%

        int r = random.nextInt(100);
        if (r < maxLevelChance) return maxLvl;
        // Rolls between the max-level chance and 89 give one below max, and the last 10% gives two
        // below, floored at 1.
        if (r < 90) return Math.max(1, maxLvl - 1);
        return Math.max(1, maxLvl - 2);
    }

    /**
     * 魔力达到 80 时的等级曲线，满级概率 65%
     */
    private static int calculateMaxPowerLevel(int maxLvl, RandomSource random) {
        // Max level 1 never reaches here, because the caller returns early for it. For max level 2
        // the split is 80/20. Max levels 3–5 use 65% for the top level with their own tails. Max
        // level 6 or more uses offsets of 0–4 at 65/25/7/2/1 percent.
        int r = random.nextInt(100);
        return switch (maxLvl) {
            case 2 -> r < 80 ? 2 : 1;
            case 3 -> r < 65 ? 3 : (r < 95 ? 2 : 1);
            case 4 -> r < 65 ? 4 : (r < 90 ? 3 : (r < 98 ? 2 : 1));
            case 5 -> r < 65 ? 5 : (r < 90 ? 4 : (r < 97 ? 3 : (r < 99 ? 2 : 1)));
            default -> {
                // 通用：65%满级，然后依次向低递减
                int offset;
                if (r < 65) offset = 0;          // 满级
                else if (r < 90) offset = 1;      // 满级-1
                else if (r < 97) offset = 2;      // 满级-2
                else if (r < 99) offset = 3;      // 满级-3
                else offset = 4;                    // 满级-4（仅1%）
                yield Math.max(1, Math.min(maxLvl, maxLvl - offset));
            }
        };
    }
}
