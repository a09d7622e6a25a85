package com.zallerio.underworld.monster.ability.combat;

import com.mojang.logging.LogUtils;
import com.zallerio.underworld.monster.ability.MonsterAbility;
import com.zallerio.underworld.player.experience.UnderworldExperienceHelper;

import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;

/**
 * 偷取经验能力 (ExperienceStealAbility)
 * 怪物攻击玩家时，偷取玩家10点经验。
 * 穿戴任意一件“银护甲”即可免疫经验窃取。
 */
public class ExperienceStealAbility implements MonsterAbility {
    private static final Logger LOGGER = LogUtils.getLogger();
    public static boolean DEBUG = false;
    public static final ExperienceStealAbility INSTANCE = new ExperienceStealAbility();

    /**
     * Matched by item registry id, so only these four items grant immunity.
     */
    private static final Set<Identifier> SILVER_ARMORS = Set.of(
            Identifier.fromNamespaceAndPath("underworld", "silver_helmet"),
            Identifier.fromNamespaceAndPath("underworld", "silver_chestplate"),
            Identifier.fromNamespaceAndPath("underworld", "silver_leggings"),
            Identifier.fromNamespaceAndPath("underworld", "silver_boots")
    );

    private ExperienceStealAbility() {
    }

    @Override
    public void onAttack(Mob attacker, LivingEntity target) {
        // Experience changes only on the server.
        if (attacker.level().isClientSide()) {
            return;
        }

        // Only server players lose experience; other targets are ignored.
        if (target instanceof ServerPlayer serverPlayer) {
            // One silver piece in any armor slot is enough to block the theft.
            if (isWearingSilverArmor(serverPlayer)) {
                if (DEBUG) {
                    LOGGER.info("[ExperienceStealAbility] 玩家 [{}] 穿戴了银护甲，抵抗了 [{}] 的经验偷取！", serverPlayer.getName().getString(), attacker.getName().getString());
                }
                return;
            }

            // 扣除玩家 10 点经验
            UnderworldExperienceHelper.addExperience(serverPlayer, -10);

            if (DEBUG) {
                LOGGER.info("[ExperienceStealAbility] [{}] 成功偷取玩家 [{}] 10 点经验！玩家剩余总经验: {}, 当前等级: {}",
                        attacker.getName().getString(), serverPlayer.getName().getString(), 
                        UnderworldExperienceHelper.getTotalExperience(serverPlayer), 
                        UnderworldExperienceHelper.getLevel(serverPlayer));
            }
        }
    }

    private boolean isWearingSilverArmor(ServerPlayer player) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.isArmor()) {
                ItemStack stack = player.getItemBySlot(slot);
                if (!stack.isEmpty()) {
                    Identifier itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
                    if (SILVER_ARMORS.contains(itemId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
