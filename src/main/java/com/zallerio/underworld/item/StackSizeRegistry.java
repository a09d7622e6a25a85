package com.zallerio.underworld.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

/**
 * 物品ID到最大堆叠数量的映射注册表。
 * <p>
 * 用于存储物品的自定义最大堆叠数量，以实现基于物品ID的精确控制。
 * 默认情况下，会将原版的铁砧、破损铁砧、开裂铁砧的堆叠上限设置为1，
 * 其他物品由原版系统处理。
 * </p>
 */
public class StackSizeRegistry {
    /**
     * 存储所有物品的最大堆叠数量映射。
     */
    private static final Map<Identifier, Integer> OVERRIDES = new HashMap<>();

    static {
        // Anvils are capped at a stack of 1 as soon as this class loads.
        register(Identifier.fromNamespaceAndPath("minecraft", "anvil"), 1);
        register(Identifier.fromNamespaceAndPath("minecraft", "chipped_anvil"), 1);
        register(Identifier.fromNamespaceAndPath("minecraft", "damaged_anvil"), 1);
    }

    /**
     * 注册指定物品ID的最大堆叠数量。
     *
     * @param id 物品的资源标识符（如 minecraft:anvil）
     * @param maxStackSize 最大堆叠数量，最小值为1
     */
    public static void register(Identifier id, int maxStackSize) {
        // Values below 1 are raised to 1, e.g. 0 or -5 become 1; registering an id again replaces
        // its earlier value.
        OVERRIDES.put(id, Math.max(1, maxStackSize));
    }

    /**
     * 获取指定物品ID的最大堆叠数量。
     *
     * @param id 物品的资源标识符
     * @return 如果存在自定义设置则返回该值，否则返回null（表示使用原版设置）
     */
    public static Integer get(Identifier id) {
        // Null means no override; unboxing it straight into an int throws.
        return OVERRIDES.get(id);
    }

    /**
     * 检查是否存在指定物品ID的自定义堆叠数量设置。
     *
     * @param id 物品的资源标识符
     * @return 如果存在自定义设置返回true，否则返回false
     */
    public static boolean contains(Identifier id) {
        return OVERRIDES.containsKey(id);
    }

}
