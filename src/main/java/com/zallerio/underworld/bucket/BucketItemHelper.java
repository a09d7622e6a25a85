package com.zallerio.underworld.bucket;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * 桶物品处理工具类
 *
 * 作用：
 * - 替换桶（例如 bucket → filled bucket）
 * - 消耗桶（设置为空）
 * - 统一处理“堆叠物品”情况
 */
public class BucketItemHelper {

    // 调试开关（可在 BucketConfig 里统一管理）
    private static final boolean DEBUG = BucketConfig.DEBUG;


    /**
     * 替换玩家手上的桶
     *
     * 例如：
     * - 空桶 → 含水桶
     *
     * 核心逻辑：
     * - 如果是堆叠物品：
     *     ✔ 减少1个
     *     ✔ 新桶放入背包/掉落地面
     *
     * - 如果是单个物品：
     *     ✔ 直接替换
     *
     * @param player 玩家
     * @param hand 当前使用的手（主手/副手）
     * @param oldStack 原始物品堆
     * @param newItem 新生成的物品（如 water bucket）
     */
    public static void replaceOneBucket(
            Player player,
            InteractionHand hand,
            ItemStack oldStack,
            Item newItem
    ) {

        /**
         * ===== 堆叠桶情况 =====
         *
         * 例如：
         * 👉 堆了 64 个空桶
         *
         * 正确做法：
         * 1. 减少1个
         * 2. 新桶单独放入
         *
         * 错误做法（❌）：
         * - 直接 setItemInHand
         * 👉 会导致整堆被替换
         */
        if (oldStack.getCount() > 1) {

            // 减少1个空桶
            oldStack.shrink(1);

            // 把新桶放回背包 / 掉落
            player.getInventory().placeItemBackInInventory(
                    new ItemStack(newItem)
            );

            // The hand now holds one fewer: 64 empty buckets become 63, and the new item goes into
            // the inventory or is dropped if there is no room.
            debug("replaceOneBucket split stack, remain=" + oldStack.getCount());

        } else {

            /**
             * ===== 单个桶情况 =====
             *
             * 👉 直接替换手上的物品
             */
            player.setItemInHand(
                    hand,
                    new ItemStack(newItem)
            );

            // A count of 1, and also an empty stack at count 0, reach here; the hand is replaced
            // with a single new item.
            debug("replaceOneBucket single item");
        }
    }


    /**
     * 消耗一个桶（设置为空）
     *
     * 注意：
     * - 同样必须处理堆叠问题
     *
     * 正确做法：
     * - 有堆叠 → -1
     * - 无堆叠 → 直接清空
     *
     * @param player 玩家
     * @param hand 当前手
     * @param stack 当前物品堆
     */
    public static void consumeOneBucket(
            Player player,
            InteractionHand hand,
            ItemStack stack
    ) {

        /**
         * ===== 堆叠桶 =====
         *
         * 例如：
         * 👉 岩浆桶 x64
         *
         * 正确逻辑：
         * - 只消耗1个 → 剩余63
         */
        if (stack.getCount() > 1) {

            // shrink changes the passed stack, so the hand only changes if that is the stack it
            // holds. Example: 64 lava buckets become 63.
            stack.shrink(1);

            debug("consumeOneBucket split stack, remain=" + stack.getCount());

        } else {

            /**
             * ===== 单个桶 =====
             *
             * 👉 直接消失（真正“碎掉”）
             */
            player.setItemInHand(
                    hand,
                    ItemStack.EMPTY
            );

            // Neither helper checks creative mode; callers decide whether a bucket is used up.
            debug("consumeOneBucket destroyed last bucket");
        }
    }


    /**
     * 调试日志工具
     *
     * 只在 DEBUG=true 时输出
     *
     * @param message 日志内容
     */
    private static void debug(String message) {

        if (DEBUG) {
            System.out.println(
                    "[Underworld Bucket Debug] " + message
            );
        }
    }
}
