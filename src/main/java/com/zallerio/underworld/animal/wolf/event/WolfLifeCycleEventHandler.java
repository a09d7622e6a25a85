/*
 * On every server tick for a living wolf with WolfData, lowers the eat cooldown by one. Every 20th
 * tick it adds 20 life ticks to each tamed wolf, binds tamed wolves that WolfRegistryManager does
 * not yet hold, and kills those that have reached old age. Adult wolves whose base max health is
 * still 2.0 get their attributes refreshed and their health refilled. Tamed wolves that die are
 * reported to the registry.
 */
package com.zallerio.underworld.animal.wolf.event;

import com.zallerio.underworld.animal.wolf.attachment.WolfAttachments;
import com.zallerio.underworld.animal.wolf.attachment.WolfData;
import com.zallerio.underworld.animal.wolf.util.WolfAttributeHelper;
import com.zallerio.underworld.animal.wolf.util.WolfRegistryManager;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * 灵狼生命周期事件处理器
 * <p>
 * 1. 每20 tick（1秒）累计已驯服灵狼的活跃时间
 * 2. 达到最大寿命时灵狼寿终正寝（主人收到告别通知）
 * 3. 已驯服灵狼死亡时通知注册管理器
 */
public class WolfLifeCycleEventHandler {

    /**
     * 每 tick 处理灵狼生命周期
     */
    @SubscribeEvent
    public static void onWolfTick(EntityTickEvent.Post event) {
        if (!(event.getEntity() instanceof Wolf wolf)) return;
        if (wolf.level().isClientSide() || !wolf.isAlive()) return;

        // The cooldown counts down before the 20-tick check below, so a cooldown of 200 clears in
        // 200 ticks, not 4000.
        WolfData data = wolf.getData(WolfAttachments.WOLF_DATA);
        if (data == null) return;

        // 每 tick 更新进食冷却
        data.tickEatCooldown();

        // 每秒（20 tick）更新一次属性和生命周期
        if (wolf.tickCount % 20 != 0) return;

        // 生命周期累计只针对已驯服的灵狼生效（野生和未驯服均不计时）
        if (wolf.isTame()) {
            // Adds the 20 ticks that passed since the last check, so 144000 such checks reach
            // MAX_LIFESPAN_TICKS.
            data.addActiveLifeTicks(20);

            // 兜底：若已驯服灵狼尚未注册，按归属者补录注册
            MinecraftServer server = wolf.level().getServer();
            if (server != null && !WolfRegistryManager.isWolfRegistered(server, wolf.getUUID())) {
                UUID ownerUuid = WolfRegistryManager.resolveOwnerUuid(wolf);
                if (ownerUuid != null) {
                    WolfRegistryManager.bindWolf(server, ownerUuid, wolf.getUUID());
                }
            }

            // 寿命检测：只对已驯服的灵狼生效
            if (data.isOldAge()) {
                handleOldAgeDeath(wolf);
                // Returning skips the health check below for a wolf that has just been killed.
                return;
            }
        }

        // 兜底：成体灵狼最大生命值若仍为2，补刷新一次属性并回满血量
        if (!wolf.isBaby()) {
            AttributeInstance maxHealthAttr = wolf.getAttribute(Attributes.MAX_HEALTH);
            if (maxHealthAttr != null && maxHealthAttr.getBaseValue() == 2.0) {
                WolfAttributeHelper.refreshAttributes(wolf);
                // Health is set after the refresh, so it uses the new maximum.
                wolf.setHealth(wolf.getMaxHealth());
            }
        }
    }

    /**
     * 处理灵狼寿终正寝。
     */
    private static void handleOldAgeDeath(Wolf wolf) {
        if (!(wolf.level() instanceof ServerLevel serverLevel)) return;

        if (wolf.getOwner() instanceof ServerPlayer owner) {
            owner.sendSystemMessage(Component.translatable("message.underworld.wolf.old_age_death"));
        }
        // The owner is told first, and only when the owner is a ServerPlayer. The out-of-world hit
        // is then dealt at Float.MAX_VALUE, far above any health the wolf has left.
        wolf.hurtServer(serverLevel, wolf.damageSources().fellOutOfWorld(), Float.MAX_VALUE);
    }

    /**
     * 已驯服灵狼死亡时通知注册管理器。
     */
    @SubscribeEvent
    public static void onWolfDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Wolf wolf)) return;
        if (wolf.level().isClientSide()) return;

        if (wolf.isTame() && wolf.level() instanceof ServerLevel serverLevel) {
            MinecraftServer server = serverLevel.getServer();
            // Only tamed wolves are reported; wild wolf deaths leave the registry unchanged.
            if (server != null) WolfRegistryManager.onWolfKilled(server, wolf);
        }
    }
}
