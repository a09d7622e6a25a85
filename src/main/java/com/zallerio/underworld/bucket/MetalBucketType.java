package com.zallerio.underworld.bucket;

import com.zallerio.underworld.registry.ModItems;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * 金属桶类型枚举
 *
 * 作用：
 * 1. 统一定义所有金属桶
 * 2. 管理每种金属桶对应的物品
 *
 * 设计说明：
 * - 每个枚举对应一个“金属等级 / 材质”
 * - 包含两种关键物品：
 *     👉 空桶（emptyBucket）
 *     👉 牛奶桶（milkBucket）
 *
 * 注意：
 * ❗这里不负责“装什么”，只负责“桶本身是什么”
 */
public enum MetalBucketType {

    /**
     * The suppliers defer ModItems .get() until first use, so the enum can load before item
     * registration. Call them only after registration.
     */
    COPPER(() -> ModItems.COPPER_BUCKET.get(), () -> ModItems.COPPER_BUCKET_OF_MILK.get()),
    SILVER(() -> ModItems.SILVER_BUCKET.get(), () -> ModItems.SILVER_BUCKET_OF_MILK.get()),
    GOLD(() -> ModItems.GOLDEN_BUCKET.get(), () -> ModItems.GOLDEN_BUCKET_OF_MILK.get()),
    /**
     * IRON points at vanilla items; the lambdas give it the same shape as the other constants.
     */
    IRON(() -> Items.BUCKET, () -> Items.MILK_BUCKET),
    ANCIENT_METAL(() -> ModItems.ANCIENT_METAL_BUCKET.get(), () -> ModItems.ANCIENT_METAL_BUCKET_OF_MILK.get()),
    MITHRIL(() -> ModItems.MITHRIL_BUCKET.get(), () -> ModItems.MITHRIL_BUCKET_OF_MILK.get()),
    ADAMANTIUM(() -> ModItems.ADAMANTIUM_BUCKET.get(), () -> ModItems.ADAMANTIUM_BUCKET_OF_MILK.get());

    /**
     * 空桶物品（Supplier延迟获取）
     *
     * 为什么用 Supplier？
     * - 枚举初始化时 Item 可能尚未注册
     * - 延迟到实际使用时再获取
     *
     * 使用方式：
     * emptyBucket.get() → 获取实际 Item 实例
     */
    private final Supplier<Item> emptyBucket;


    /**
     * 牛奶桶物品
     *
     * 示例：
     * COPPER → copper_bucket_of_milk
     * IRON → 使用原版 milk_bucket
     */
    private final Supplier<Item> milkBucket;


    /**
     * 构造函数
     *
     * @param emptyBucket 空桶提供者（延迟加载）
     * @param milkBucket 牛奶桶提供者（延迟加载）
     */
    MetalBucketType(Supplier<Item> emptyBucket, Supplier<Item> milkBucket) {
        this.emptyBucket = emptyBucket;
        this.milkBucket = milkBucket;
    }


    /**
     * 获取空桶物品
     */
    public Supplier<Item> getEmptyBucket() {
        // Returns the supplier, not the item; each get() looks the item up again.
        return emptyBucket;
    }


    /**
     * 获取牛奶桶物品
     */
    public Supplier<Item> getMilkBucket() {
        return milkBucket;
    }
}
