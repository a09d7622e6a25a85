/*
 * Fills MetalBucketRegistry with the empty, water and lava items for each of the seven metal
 * bucket types, so that other code can turn a metal type and a content state into the matching
 * item. The iron entry uses the vanilla bucket items, while the others resolve ModItems entries
 * through get(), which is why init must run after item registration. No MILK or STONE entries are
 * registered here, so registry lookups for those states return null.
 */
package com.zallerio.underworld.bucket;

import com.zallerio.underworld.registry.ModItems;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * 金属桶初始化器
 *
 * 作用：
 * 将所有金属桶注册进 MetalBucketRegistry
 *
 * 注意：
 * ❗必须在注册完成之后调用（ModItems 注册完成后）
 */
public class MetalBucketInitializer {

    /**
     * Calling init again puts the same items under the same keys, so a repeated call leaves the
     * table unchanged.
     */
    public static void init() {

        /**
         * ===== 铜桶 =====
         */
        register(
                MetalBucketType.COPPER,
                ModItems.COPPER_BUCKET.get(),
                ModItems.COPPER_BUCKET_OF_WATER.get(),
                ModItems.COPPER_BUCKET_OF_LAVA.get()
        );

        /**
         * ===== 银桶 =====
         */
        register(
                MetalBucketType.SILVER,
                ModItems.SILVER_BUCKET.get(),
                ModItems.SILVER_BUCKET_OF_WATER.get(),
                ModItems.SILVER_BUCKET_OF_LAVA.get()
        );

        /**
         * ===== 金桶 =====
         */
        register(
                MetalBucketType.GOLD,
                ModItems.GOLDEN_BUCKET.get(),
                ModItems.GOLDEN_BUCKET_OF_WATER.get(),
                ModItems.GOLDEN_BUCKET_OF_LAVA.get()
        );

        /**
         * ===== 铁桶（使用原版）=====
         */
        register(
                MetalBucketType.IRON,
                Items.BUCKET,
                Items.WATER_BUCKET,
                Items.LAVA_BUCKET
        );

        /**
         * ===== 远古金属 =====
         */
        register(
                MetalBucketType.ANCIENT_METAL,
                ModItems.ANCIENT_METAL_BUCKET.get(),
                ModItems.ANCIENT_METAL_BUCKET_OF_WATER.get(),
                ModItems.ANCIENT_METAL_BUCKET_OF_LAVA.get()
        );

        /**
         * ===== 秘银 =====
         */
        register(
                MetalBucketType.MITHRIL,
                ModItems.MITHRIL_BUCKET.get(),
                ModItems.MITHRIL_BUCKET_OF_WATER.get(),
                ModItems.MITHRIL_BUCKET_OF_LAVA.get()
        );

        /**
         * ===== 精金 =====
         */
        register(
                MetalBucketType.ADAMANTIUM,
                ModItems.ADAMANTIUM_BUCKET.get(),
                ModItems.ADAMANTIUM_BUCKET_OF_WATER.get(),
                ModItems.ADAMANTIUM_BUCKET_OF_LAVA.get()
        );
    }


    /**
     * 注册单个金属的三种状态
     *
     * @param type 金属类型
     * @param empty 空桶
     * @param water 水桶
     * @param lava 岩浆桶
     */
    private static void register(
            MetalBucketType type,
            Item empty,
            Item water,
            Item lava
    ) {

        /**
         * 注册状态映射
         *
         * 👉 实际是在建立“内部状态关系”
         */
        MetalBucketRegistry.register(type, MetalBucketState.EMPTY, empty);
        // Each call writes one key of the metal's inner state map; the EMPTY entry above is the
        // one MetalFilledBucketItem reads after a placement, and without it the filled bucket
        // stays in hand.
        MetalBucketRegistry.register(type, MetalBucketState.WATER, water);
        // Water, lava and empty share the same metal type key, so the three items for one metal
        // end up in one inner map.
        MetalBucketRegistry.register(type, MetalBucketState.LAVA, lava);
    }
}
