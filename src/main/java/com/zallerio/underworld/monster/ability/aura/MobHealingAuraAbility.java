package com.zallerio.underworld.monster.ability.aura;

import com.zallerio.underworld.monster.ability.MonsterAbility;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class MobHealingAuraAbility implements MonsterAbility {
    public static final MobHealingAuraAbility INSTANCE = new MobHealingAuraAbility();

    // ============================================
    // 【独立调试开关】
    // ============================================
    private static final boolean DEBUG_MODE = false;
    // ============================================

    // 【水平圈定范围】：长和宽的半径 (X轴和Z轴)。6.0 代表以施法者为中心，向东西南北各延伸 6 格
    private static final double HORIZONTAL_RADIUS = 6.0;

    // 【上下拦截范围】：高度的半径 (Y轴)。2.0 代表施法者上下各延伸 2 格
    private static final double VERTICAL_RADIUS = 2.0;

    // 【回复血量数值】：单位是半颗红心。1.0 = 半颗红心。
    private static final float HEAL_AMOUNT = 1.0f;

    // 【生效频率】：单位是 Tick（1秒 = 20 Ticks）
    private static final int INTERVAL_TICKS = 20;

    // 【是否给施法者自己回血】
    private static final boolean HEAL_SELF = false;

    private MobHealingAuraAbility() {
    }

    @Override
    public void tick(Mob caster) {
        // Healing and particles are server-only; on the client this returns at once.
        if (!(caster.level() instanceof ServerLevel serverLevel))
            return;

        // 【节流判定】：按照设定的 INTERVAL_TICKS 控制逻辑执行频率
        if (caster.tickCount % INTERVAL_TICKS != 0)
            return;

        // 以自身碰撞箱为中心，水平各外扩 6 格，上下各外扩 2 格
        AABB area = caster.getBoundingBox().inflate(HORIZONTAL_RADIUS, VERTICAL_RADIUS, HORIZONTAL_RADIUS);
        // Matches any living mob or Enemy except players; the caster itself is left out while
        // HEAL_SELF is false.
        List<LivingEntity> targets = serverLevel.getEntitiesOfClass(LivingEntity.class, area,
                entity -> entity.isAlive() && (entity instanceof Enemy || entity instanceof Mob)
                        && !(entity instanceof Player) && (HEAL_SELF || entity != caster));

        int healedCount = 0;
        for (LivingEntity target : targets) {
            // 给在此范围内的所有怪物单独结算回复血量
            if (target.getHealth() < target.getMaxHealth()) {
                target.heal(HEAL_AMOUNT);
                healedCount++;
                // 生成治疗粒子
                serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                        target.getX(), target.getY() + target.getBbHeight() * 0.5, target.getZ(),
                        5, target.getBbWidth() * 0.3, target.getBbHeight() * 0.3, target.getBbWidth() * 0.3, 0.02);
            }
        }
    }
}
