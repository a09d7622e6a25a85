/*
 * Keeps one static map from resource identifiers to FoodData, filled through two register
 * overloads and read by get. A later registration under the same identifier replaces the earlier
 * one.
 */
package com.zallerio.underworld.food;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class FoodRegistry {
    
    private static final Map<Identifier, FoodData> FOODS = new HashMap<>();
    
    // 从字符串注册（未指定命名空间时使用minecraft）
    public static void register(String id, FoodData data) {
        // A string containing a colon is parsed as namespace:path; otherwise it becomes a path
        // under the default namespace, so "cookie" is stored as minecraft:cookie.
        Identifier key = id.contains(":") ? Identifier.parse(id) : Identifier.withDefaultNamespace(id);
        FOODS.put(key, data);
    }
    
    // 从字符串注册（指定命名空间）
    public static void register(String namespace, String path, FoodData data) {
        FOODS.put(Identifier.fromNamespaceAndPath(namespace, path), data);
    }
    
    // 获取食物数据
    public static FoodData get(Identifier id) {
        // Returns null when nothing was registered under the id.
        return FOODS.get(id);
    }
    
    // 获取注册数量
    public static int size() {
        return FOODS.size();
    }
}
