/*
 * Holds one monster kind: a namespaced id and a category, both fixed at construction, plus an
 * entity type that the constructor never sets. toString prints only the id and the category.
 */
package com.zallerio.underworld.monster.type;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;

/**
 * 怪物类型
 * 
 * 定义特定类型的怪物
 */
public class MonsterType {
    
    private final Identifier id;
    private final MonsterCategory category;
    /**
     * Mutable and null until setEntityType is called, so getEntityType returns null before then.
     */
    private EntityType<?> entityType;
    
    public MonsterType(Identifier id, MonsterCategory category) {
        this.id = id;
        this.category = category;
    }
    
    /**
     * 获取怪物类型ID
     */
    public Identifier getId() {
        return id;
    }
    
    /**
     * 获取怪物分类
     */
    public MonsterCategory getCategory() {
        return category;
    }
    
    /**
     * 获取实体类型
     */
    public EntityType<?> getEntityType() {
        return entityType;
    }
    
    /**
     * 设置实体类型
     */
    public void setEntityType(EntityType<?> entityType) {
        this.entityType = entityType;
    }
    
    @Override
    public String toString() {
        return "MonsterType{" +
                "id=" + id +
                ", category=" + category +
                '}';
    }
}
