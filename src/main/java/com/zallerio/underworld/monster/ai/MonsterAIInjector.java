/*
 * Upgrades a mob whose type is listed in MonsterAIRegistry by raising its follow range base to 64
 * and adding UMIS goals to its goal selector. Each goal is added only if no goal of the same class
 * is already present, so calling inject again on the same mob does not stack duplicates. Every
 * registered mob gets the stroll, animal-hunting and item-search goals. A kiting goal is added
 * only when MobRole reports RANGED, and a block-breaking goal plus BlockBreakAbility only when the
 * registry allows block breaking.
 */
package com.zallerio.underworld.monster.ai;

import com.zallerio.underworld.monster.ai.goal.UMISAwareStrollGoal;
import com.zallerio.underworld.monster.ai.goal.UMISRangedKitingGoal;
import com.zallerio.underworld.monster.ai.goal.UMISSearchItemGoal;
import com.zallerio.underworld.monster.ai.goal.UMISStandbyHuntAnimalGoal;
import com.zallerio.underworld.monster.registry.MonsterAIRegistry;

import net.minecraft.world.entity.Mob;

/**
 * 怪物 AI 注入器。
 * <p>
 * 识别包含在 {@link MonsterAIRegistry} 中的怪物类型，为其动态注入 UMIS 的进阶目标。
 */
public class MonsterAIInjector {

    /**
     * Gates only the follow-range upgrade log.
     */
    public static boolean DEBUG = false;
    private static final org.slf4j.Logger LOGGER = com.mojang.logging.LogUtils.getLogger();

    /**
     * 向目标怪物注入 UMIS 进阶 AI 目标（包括漫游和破坏方块等）。
     *
     * @param mob 目标怪物实体
     */
    public static void inject(Mob mob) {
        // 只有注册在录（即需要特殊处理的）怪物才进行注入
        if (!MonsterAIRegistry.contains(mob.getType())) {
            return;
        }

        String mobName = mob.getName().getString();
        int mobId = mob.getId();

        // 将 FOLLOW_RANGE 提升到至少 64
        net.minecraft.world.entity.ai.attributes.AttributeInstance followRange = mob.getAttribute(net.minecraft.world.entity.ai.attributes.Attributes.FOLLOW_RANGE);
        // Only raises the base value: 32 becomes 64, while 80 stays 80. A mob without the
        // attribute is skipped, and modifiers are left as they are.
        if (followRange != null && followRange.getBaseValue() < 64.0) {
            double oldVal = followRange.getBaseValue();
            followRange.setBaseValue(64.0);
            if (DEBUG) {
                LOGGER.info("[UMIS AI Injector] Upgraded attribute for [{}(ID:{})] FOLLOW_RANGE: {} -> 64.0", mobName, mobId, oldVal);
            }
        }

        // 注入感知漫游目标 (priority=5)
        boolean hasAwareGoal = mob.goalSelector.getAvailableGoals().stream()
                .anyMatch(w -> w.getGoal() instanceof UMISAwareStrollGoal);
        // The instanceof scan over the available goals is what keeps repeated injection from
        // adding duplicates; it also matches subclasses of the goal.
        if (!hasAwareGoal) {
            mob.goalSelector.addGoal(5, new UMISAwareStrollGoal(mob, 1.0));
        }

        // 注入待机狩猎动物目标 (priority=6)
        boolean hasHuntGoal = mob.goalSelector.getAvailableGoals().stream()
                .anyMatch(w -> w.getGoal() instanceof UMISStandbyHuntAnimalGoal);
        if (!hasHuntGoal) {
            mob.goalSelector.addGoal(6, new UMISStandbyHuntAnimalGoal(mob));
        }

        // 注入寻物目标 (priority=6)
        boolean hasSearchItemGoal = mob.goalSelector.getAvailableGoals().stream()
                .anyMatch(w -> w.getGoal() instanceof UMISSearchItemGoal);
        if (!hasSearchItemGoal) {
            mob.goalSelector.addGoal(6, new UMISSearchItemGoal(mob));
        }

        // 如果是远程型怪物，进一步注入走位 (Kiting) 目标
        if (MobRole.getRole(mob) == MobRole.RANGED) {
            boolean hasKitingGoal = mob.goalSelector.getAvailableGoals().stream()
                    .anyMatch(w -> w.getGoal() instanceof UMISRangedKitingGoal);
            if (!hasKitingGoal) {
                // 注入 Kiting Goal，优先级为 4
                mob.goalSelector.addGoal(4, new UMISRangedKitingGoal(mob, 1.2));
            }
        }

        // 如果该怪物可以破坏方块，为其注入 UMISBlockBreakerGoal
        if (com.zallerio.underworld.monster.registry.MonsterAIRegistry.canBreakBlocks(mob.getType())) {
            boolean hasBlockBreakerGoal = mob.goalSelector.getAvailableGoals().stream()
                    .anyMatch(w -> w.getGoal() instanceof com.zallerio.underworld.monster.ai.goal.UMISBlockBreakerGoal);
            // At priority 2, block breaking outranks every other goal added here. The ability is
            // attached only when the goal is newly added, and the contains check keeps it from
            // being listed twice.
            if (!hasBlockBreakerGoal) {
                // 注入破坏方块目标（优先级 2）
                mob.goalSelector.addGoal(2, new com.zallerio.underworld.monster.ai.goal.UMISBlockBreakerGoal(mob));
                // 附加配套的 BlockBreakAbility
                if (!com.zallerio.underworld.monster.ability.MonsterAbilityManager.getAbilities(mob).contains(com.zallerio.underworld.monster.ability.block.BlockBreakAbility.INSTANCE)) {
                    com.zallerio.underworld.monster.ability.MonsterAbilityManager.addAbility(mob, com.zallerio.underworld.monster.ability.block.BlockBreakAbility.INSTANCE);
                }
            }
        }
    }
}
