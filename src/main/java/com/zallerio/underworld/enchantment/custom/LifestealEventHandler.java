/*
 * Heals a player by a share of the health their enchanted melee weapon actually took from a
 * target. The Pre damage handler records each victim's health by UUID before damage is applied.
 * The Post handler removes that record and goes through checks for a player source, a valid
 * target, a missing-health player, a sword, hatchet or battle axe, and an enchantment level. It
 * then rolls a trigger chance and heals a random level-scaled ratio of the lost health, capped per
 * hit. A per-player map of game ticks lets at most one heal land per tick, so hitting several
 * targets at once heals only once.
 */
package com.zallerio.underworld.enchantment.custom;

import com.zallerio.underworld.enchantment.catalog.EquipmentCategory;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

/**
 * Lifesteal 附魔效果处理器（等级1-3）
 * 生命偷取：钢剑、长柄斧、战斧在攻击生物时，有概率回复生命值。
 * - 由伤害后回调驱动，使用目标实际生命变化进行回复
 * - 单次攻击最多触发一次，避免 AOE 导致多次全额回复
 * - 仅对玩家真实攻击生物触发，排除盔甲架与同阵营实体
 * - 增加独特的治疗视觉与听觉反馈
 */
public class LifestealEventHandler {
    // 单次命中最大回复生命值（2心=4HP）
    public static final float MAX_HEAL_PER_HIT = 4.0f;

    // 每级效果的触发概率
    public static final float CHANCE_PER_LEVEL = 0.1f;

    // 每级效果对“目标实际损失生命值”的回复比例区间（5%~10%）
    public static final float MIN_RATIO_PER_LEVEL = 0.05f;
    /**
     * Both ratio bounds scale with level. Level 2 draws a ratio between 0.10 and 0.20 of the
     * health lost.
     */
    public static final float MAX_RATIO_PER_LEVEL = 0.10f;

    // 记录目标在本次伤害结算前的生命值（Pre裁剪后的 newDamage 阶段快照）
    private static final Map<UUID, Float> TARGET_PRE_HEALTH = new ConcurrentHashMap<>();

    // 每个玩家每 tick 最多触发 1 次，避免多目标 AOE 被连续结算
    private static final Map<UUID, Long> LAST_LIFESTEAL_TICK = new ConcurrentHashMap<>();

    /**
     * Every server-side damage event overwrites the victim's entry. Post reads that snapshot for
     * the same victim.
     */
    @SubscribeEvent
    public static void onLivingDamagePre(LivingDamageEvent.Pre event) {
        LivingEntity victim = event.getEntity();
        if (victim.level().isClientSide()) return;

        // Pre 事件此时适合记录“实际会生效”的伤害阶段生命值
        TARGET_PRE_HEALTH.put(victim.getUUID(), victim.getHealth());
    }

    @SubscribeEvent
    public static void onLivingDamagePost(LivingDamageEvent.Post event) {
        LivingEntity victim = event.getEntity();
        if (!(victim.level() instanceof ServerLevel serverLevel)) return;

        // The snapshot is removed before any early return, so the entry does not stay in the map
        // whatever the outcome. It may be null if Pre did not record one.
        Float preHealth = TARGET_PRE_HEALTH.remove(victim.getUUID());

        // 伤害来源必须是玩家
        if (!(event.getSource().getEntity() instanceof ServerPlayer player)) return;

        // 排除自身、盔甲架、同阵营实体
        if (victim == player) return;
        if (victim instanceof ArmorStand) return;
        // Entities allied to the player are skipped, just like the player itself and armour
        // stands.
        if (victim.isAlliedTo(player)) return;

        // 满血时不触发生命偷取（避免无意义刷粒子/音效）
        if (player.getHealth() >= player.getMaxHealth()) return;

        // 仅对钢剑、长柄斧、战斧生效
        ItemStack weapon = player.getMainHandItem();
        EquipmentCategory category = EquipmentCategory.fromItemStack(weapon);
        // Only these three categories can trigger, and the level is read from the main-hand item.
        if (category != EquipmentCategory.SWORD
                && category != EquipmentCategory.HATCHET
                && category != EquipmentCategory.BATTLE_AXE) {
            return;
        }

        // 获取生命偷取附魔等级
        Registry<Enchantment> enchantmentRegistry = serverLevel.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        Optional<Holder.Reference<Enchantment>> lifestealHolderOpt = enchantmentRegistry.get(ModEnchantments.LIFESTEAL);
        if (lifestealHolderOpt.isEmpty()) return;

        ItemEnchantments enchantments = weapon.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        int level = enchantments.getLevel(lifestealHolderOpt.get());
        if (level <= 0) return;

        // 同一tick内只允许触发一次
        long currentTick = serverLevel.getGameTime();
        Long lastTriggered = LAST_LIFESTEAL_TICK.get(player.getUUID());
        // A heal already landed this game tick blocks any further heal for this player until the
        // tick changes.
        if (lastTriggered != null && lastTriggered == currentTick) return;

        RandomSource random = serverLevel.getRandom();

        float triggerChance = Math.min(1.0f, level * CHANCE_PER_LEVEL);
        // Each level adds 0.1 to the trigger chance. Level 3 triggers on rolls below 0.3.
        if (random.nextFloat() >= triggerChance) return;

        // 使用“目标实际损失生命”而非预估攻击伤害，避免AOE重复吃满伤害
        float healthDamage = event.getHealthDamage();
        float actualLostHealth;
        if (preHealth != null) {
            // The loss is capped at the pre-damage health. A target at 3 health taking 10 damage
            // counts as losing 3.
            actualLostHealth = Math.max(0.0f, Math.min(preHealth, healthDamage));
        } else {
            // 兜底：若未记录到preHealth，仅使用healthDamage（在未减伤场景下可近似）
            actualLostHealth = Math.max(0.0f, healthDamage);
        }

        if (actualLostHealth <= 0) return;

        // 随机比例：每级 5%~10%（根据实际损失生命计算）
        float minRatio = level * MIN_RATIO_PER_LEVEL;
        float maxRatio = level * MAX_RATIO_PER_LEVEL;
        // The ratio is drawn uniformly between the bounds. At level 3 that is 0.15 to 0.30.
        float ratio = minRatio + random.nextFloat() * (maxRatio - minRatio);

        // The heal is capped at MAX_HEAL_PER_HIT. Level 3 with 20 health lost gives 3 to 6, which
        // is capped to 4.
        float healedAmount = Math.min(actualLostHealth * ratio, MAX_HEAL_PER_HIT);
        if (healedAmount <= 0) return;

        player.heal(healedAmount);
        // The tick is recorded only after a heal, so failed rolls or zero-damage hits do not use
        // up the player's heal for that tick.
        LAST_LIFESTEAL_TICK.put(player.getUUID(), currentTick);

        // 视觉：心形粒子效果
        serverLevel.sendParticles(ParticleTypes.HEART,
                player.getX(), player.getY() + 1.2, player.getZ(),
                Math.max(1, (int) healedAmount),
                0.2, 0.2, 0.2, 0.02);

        // 音效：治愈清脆声
        serverLevel.playSound(null, player.blockPosition(),
                SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.PLAYERS, 0.6f, 0.7f);
    }
}
