package com.zallerio.underworld.monster.type;

/**
 * 怪物分类
 */
public enum MonsterCategory {
    /**
     * 不死生物
     */
    UNDEAD,
    
    /**
     * 野兽
     */
    BEAST,
    
    /**
     * 恶魔
     */
    DEMON,
    
    /**
     * 类人型
     */
    HUMANOID,
    
    /**
     * 昆虫
     */
    INSECT,
    
    /**
     * 畸变体
     */
    ABERRATION
}
