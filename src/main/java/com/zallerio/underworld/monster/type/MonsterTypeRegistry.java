/*
 * Holds monster kinds as static constants, each built with an id in the underworld namespace.
 * Calling init forces the class to load, and loading runs the static initializers that create
 * every constant.
 */
package com.zallerio.underworld.monster.type;

import net.minecraft.resources.Identifier;

/**
 * 怪物类型注册表
 * 
 * 注册所有怪物类型
 */
public final class MonsterTypeRegistry {
    
    private MonsterTypeRegistry() {
    }
    
    // ========== 注册怪物类型 ==========
    
    /**
     * 尸鬼
     */
    public static final MonsterType GHOUL = register("ghoul", MonsterCategory.UNDEAD);
    
    // ========== 注册方法 ==========
    
    private static MonsterType register(String name, MonsterCategory category) {
        // The name becomes the id's path, so "ghoul" gives underworld:ghoul.
        return new MonsterType(Identifier.fromNamespaceAndPath("underworld", name), category);
    }
    
    /**
     * 初始化
     * 
     * 确保所有怪物类型已注册
     */
    public static void init() {
        // 调用此方法即触发类加载，静态字段随之注册
    }
}
