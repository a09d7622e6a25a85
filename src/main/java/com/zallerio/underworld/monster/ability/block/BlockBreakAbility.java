package com.zallerio.underworld.monster.ability.block;

import com.zallerio.underworld.monster.ability.MonsterAbility;
import com.zallerio.underworld.monster.ai.goal.BlockBreakTracker;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Mob;

/**
 * 怪物方块破坏能力组件
 * 负责监听怪物的受击与死亡，并将方块破坏进度的跟踪逻辑委托给统一的 BlockBreakTracker 管理类。
 */
public class BlockBreakAbility implements MonsterAbility {

    public static final BlockBreakAbility INSTANCE = new BlockBreakAbility();

    private BlockBreakAbility() {
    }

    @Override
    public void onDamage(Mob mob, DamageSource source) {
        // Any damage, whatever the source, interrupts the current block-breaking progress.
        BlockBreakTracker.interrupt(mob);
    }

    @Override
    public void onDeath(Mob mob) {
        // 怪物死亡时，通知跟踪管理类停止其挖掘
        BlockBreakTracker.stopMining(mob);
    }
}
