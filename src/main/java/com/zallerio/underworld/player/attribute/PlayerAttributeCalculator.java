package com.zallerio.underworld.player.attribute;

public final class PlayerAttributeCalculator {

    private PlayerAttributeCalculator() {
    }


    /**
     * 计算有效等级
     *
     * @param level 原始等级
     * @return 最小为0
     */
    private static int getEffectiveLevel(int level) {
        // Negative levels count as 0, so health and food never drop below the base of 6.
        return Math.max(level, 0);
    }



    /**
     * 计算最大生命值
     *
     * <p>规则：</p>
     *
     * <ul>
     *     <li>基础值：6（3颗心）</li>
     *     <li>每5级增加1颗心</li>
     *     <li>最大不超过20颗心</li>
     * </ul>
     *
     * @param level 经验等级
     * @return 最大生命值
     */
    public static double calculateMaxHealth(
            int level
    ) {
        int effectiveLevel =
                getEffectiveLevel(level);

        // Each full 5 levels adds 2 points: level 12 gives 6 + 2*2 = 10, and level 4 gives 6.
        int value =
                6 + (effectiveLevel / 5) * 2;

        // Capped at 40 points (20 hearts), first reached at level 85.
        return Math.min(value, 40);
    }



    /**
     * 计算最大饥饿值
     *
     * <p>设计规则与生命值一致：</p>
     *
     * <ul>
     *     <li>基础值：6（3个鸡腿）</li>
     *     <li>每5级增加1个鸡腿</li>
     *     <li>最大20（10个鸡腿）</li>
     * </ul>
     *
     * @param level 经验等级
     * @return 最大饥饿值
     */
    public static int calculateMaxFood(
            int level
    ) {

        int effectiveLevel =
                getEffectiveLevel(level);

        int value =
                6 + (effectiveLevel / 5) * 2;

        // Capped at 20, first reached at level 35: 6 + 7*2 = 20.
        return Math.min(value, 20);
    }



    /**
     * 计算满饱和度值
     *
     * <p>规则：</p>
     *
     * <ul>
     *     <li>饱和度上限等于食物上限</li>
     * </ul>
     *
     * <p>这可以保证食物与饱和度逻辑完全一致</p>
     *
     * @param level 经验等级
     * @return 满饱和度
     */
    public static float calculateMaxSaturation(
            int level
    ) {

        // The int food cap is widened to float, so level 12 allows saturation 10.0.
        return calculateMaxFood(level);
    }

}
