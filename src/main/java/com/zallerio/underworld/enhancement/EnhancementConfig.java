/*
 * Holds the enhancement rules as constants: the level cap, whether a failed attempt lowers the
 * level, the success rate for each level, the stat bonus fraction per level, the extra reach and
 * toughness at the cap, and hammer durability costs. It also offers a bounds-checked success-rate
 * lookup.
 */
package com.zallerio.underworld.enhancement;

/**
 * 统一的强化系统配置常量。
 */
public final class EnhancementConfig {
    private EnhancementConfig() {}

    /** 最大强化次数 */
    public static final int MAX_ENHANCEMENT_LEVEL = 10;

    /** 强化失败时是否等级下降（默认false，失败不降级） */
    public static final boolean ENABLE_DOWNGRADE_ON_FAIL = false;

    /** 各等级对应的成功率（从0到9） */
    public static final int[] SUCCESS_RATES = {
        100, 90, 80, 70, 60, 50, 40, 30, 20, 10
    };

    /** 每级增加的基础攻击力比例（10%） */
    public static final float ATTACK_BONUS_PER_LEVEL = 0.1f;

    /** 每级增加的基础护甲值比例（10%） */
    public static final float ARMOR_BONUS_PER_LEVEL = 0.1f;

    /** 每级增加的耐久度比例（10%） */
    public static final float DURABILITY_BONUS_PER_LEVEL = 0.1f;

    /** 满级时武器额外增加的触及距离 */
    public static final double MAX_LEVEL_REACH_BONUS = 1.0;

    /** 满级时护甲额外增加的韧性（每件）*/
    public static final double MAX_LEVEL_TOUGHNESS_BONUS = 3.0;

    // ==========================================
    // 锤子消耗（按等级递增）
    // ==========================================
    public static final int HAMMER_COST_COPPER_SILVER_GOLD = 4;   // 铜/银/金锤 → 4 点耐久
    public static final int HAMMER_COST_IRON = 12;                // 铁锤 → 12 点耐久 (3 倍)
    public static final int HAMMER_COST_ANCIENT_METAL = 36;       // 古代金属锤 → 36 点耐久 (3 倍)
    public static final int HAMMER_COST_MITHRIL = 54;             // 秘银锤 → 54 点耐久 (1.5 倍)
    public static final int HAMMER_COST_ADAMANTIUM = 81;          // 精金锤 → 81 点耐久 (1.5 倍)

    /** 获取指定等级的成功率 */
    public static int getSuccessRate(int currentLevel) {
        // The table is indexed by the level the item has before the attempt, so level 3 gives 70.
        // Any level outside the table, including 10 at the cap, gives 0 instead of throwing.
        if (currentLevel < 0 || currentLevel >= SUCCESS_RATES.length) {
            return 0;
        }
        return SUCCESS_RATES[currentLevel];
    }
}
