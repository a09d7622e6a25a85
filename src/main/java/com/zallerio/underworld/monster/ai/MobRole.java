/*
 * Classifies a mob into a combat role from its entity type and, for skeleton-family mobs, from its
 * held weapon. Checks run in order: creepers first, then any AbstractSkeleton by its main-hand
 * item, then a fixed list of types, with MELEE as the fallback.
 */
package com.zallerio.underworld.monster.ai;

import net.minecraft.world.entity.Mob;

/**
 * 怪物的战斗角色定义
 */
public enum MobRole {
    /**
     * 近战角色
     */
    MELEE,
    
    /**
     * 远程角色 (持弓骷髅、女巫、掠夺者)
     */
    RANGED, 
    
    /**
     * 潜伏突袭角色 (苦力怕)
     */
    STEALTH_AMBUSH,
    ;

    public static MobRole getRole(Mob mob) {
        net.minecraft.world.entity.EntityType<?> type = mob.getType();
        
        if (type == net.minecraft.world.entity.EntityType.CREEPER) {
            return STEALTH_AMBUSH;
        }
        // Any AbstractSkeleton returns from this branch, so its role follows only the main-hand
        // item: a bow gives RANGED, and anything else, including an empty hand, gives MELEE.
        if (mob instanceof net.minecraft.world.entity.monster.skeleton.AbstractSkeleton skeleton) {
            // 动态检测武器类型。如果检测到有拿弓，那么才算是远程逃跑走位怪
            net.minecraft.world.item.ItemStack mainHand = skeleton.getMainHandItem();
            // A crossbow is not a BowItem, so a skeleton holding one is classed as MELEE.
            if (mainHand.getItem() instanceof net.minecraft.world.item.BowItem) {
                return RANGED;
            }
            return MELEE;
        }
        if (type == net.minecraft.world.entity.EntityType.SKELETON ||
                type == net.minecraft.world.entity.EntityType.STRAY ||
                type == net.minecraft.world.entity.EntityType.BOGGED ||
                type == net.minecraft.world.entity.EntityType.WITCH ||
                type == net.minecraft.world.entity.EntityType.PILLAGER) {
            return RANGED;
        }
        return MELEE;
    }
}
