/*
 * Handles server-side right-clicks on wolves. When the owner clicks a tamed wolf with the main
 * hand, the wolf is bound to that owner again in WolfRegistryManager. An owner holding a ghast
 * tear resets the wolf's active life ticks. Anyone holding a bone on an untamed wolf that is not
 * angry spends it on a taming attempt, limited per player by MAX_TAMED_WOLVES; a failed attempt
 * angers the wolf. Handled cases cancel the event with a server success result.
 */
package com.zallerio.underworld.animal.wolf.event;

import com.zallerio.underworld.animal.wolf.attachment.WolfAttachments;
import com.zallerio.underworld.animal.wolf.attachment.WolfData;
import com.zallerio.underworld.animal.wolf.util.WolfAttributeHelper;
import com.zallerio.underworld.animal.wolf.util.WolfRegistryManager;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * 灵狼交互事件处理器
 */
public class WolfInteractEventHandler {

    /** 驯服成功率 */
    public static final float TAME_SUCCESS_CHANCE = 0.33f;

    /** 驯服失败时恶化为仇恨的概率 */
    public static final float TAME_FAIL_ANGER_CHANCE = 1.0f;

    /** 玩家已驯服狼的上限 */
    public static final int MAX_TAMED_WOLVES = 2;

    /**
     * 玩家右键实体事件
     */
    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        // Server side only. The off-hand event fires only when the main hand was not handled, so
        // items held in either hand are processed; rebinding is done once, on the main hand.
        if (event.getLevel().isClientSide()) return;
        boolean mainHand = event.getHand() == InteractionHand.MAIN_HAND;

        if (!(event.getTarget() instanceof Wolf wolf)) return;
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        MinecraftServer server = player.level().getServer();
        ItemStack heldItem = event.getItemStack();
        // Runs before the item checks and does not return, so it happens on every such owner
        // click, whatever is held.
        if (mainHand && wolf.isTame() && wolf.isOwnedBy(player) && server != null) {
            WolfRegistryManager.bindWolf(server, player.getUUID(), wolf.getUUID());
        }

        // 给灵狼喂恶魂之泪（仅灵狼主人）
        if (wolf.isTame() && heldItem.is(Items.GHAST_TEAR) && wolf.isOwnedBy(player)) {
            WolfData wolfData = wolf.getData(WolfAttachments.WOLF_DATA);
            // When no data is found, no tear is spent and the event is left uncancelled.
            if (wolfData != null) {
                // Setting 0 restarts the count toward MAX_LIFESPAN_TICKS, so the wolf gets its
                // full tamed lifespan back for one tear.
                wolfData.setActiveLifeTicks(0); // 重置寿命计数器
                heldItem.consume(1, player);
                player.sendSystemMessage(Component.translatable("message.underworld.wolf.ghast_tear_reset"));

                wolf.playSound(SoundEvents.TOTEM_USE, 0.7F, 1.2F);
                // Sends the same entity event byte, 7, as a successful taming.
                wolf.level().broadcastEntityEvent(wolf, (byte) 7);

                event.setCancellationResult(InteractionResult.SUCCESS_SERVER);
                event.setCanceled(true);
                return;
            }
        }

        // 尝试驯服灵狼
        if (!wolf.isTame() && heldItem.is(Items.BONE) && !wolf.isAngry()) {
            // reconcilePlayerWolves returns the player's current wolf count; with a limit of 2, a
            // player who already has 2 wolves takes the branch below.
            int currentWolves = WolfRegistryManager.reconcilePlayerWolves(player);
            if (currentWolves >= MAX_TAMED_WOLVES) {
                // At the limit the bone is still used up, and the wolf turns on the player instead
                // of being tamed.
                heldItem.consume(1, player);
                player.sendSystemMessage(Component.translatable("message.underworld.wolf.limit_reached", currentWolves));
                angerWolfAtPlayer(wolf, player);
                event.setCancellationResult(InteractionResult.SUCCESS_SERVER);
                event.setCanceled(true);
                return;
            }

            // Consumed before the roll, so every attempt costs one bone whether it succeeds or
            // not.
            heldItem.consume(1, player);

            // nextFloat returns a value in [0, 1), so at 0.33 about one try in three succeeds.
            if (player.getRandom().nextFloat() < TAME_SUCCESS_CHANCE) {
                wolf.tame(player);
                // 驯服后强制停止任何移动导航
                wolf.getNavigation().stop();
                wolf.setTarget(null);
                // 驯服成功后立即坐下
                wolf.setOrderedToSit(true);
                wolf.level().broadcastEntityEvent(wolf, (byte) 7);
                // 驯服成功，登记归属，并重置寿命计数器
                if (server != null) {
                    WolfRegistryManager.bindWolf(server, player.getUUID(), wolf.getUUID());
                }
                // Tamed time is counted from this moment, not from any earlier value.
                WolfData wolfData = wolf.getData(WolfAttachments.WOLF_DATA);
                if (wolfData != null) wolfData.setActiveLifeTicks(0);
                WolfAttributeHelper.refreshAttributes(wolf);
            } else {
                wolf.level().broadcastEntityEvent(wolf, (byte) 6);
                // The chance is 1.0 and nextFloat is always below 1, so every failed attempt
                // angers the wolf.
                if (player.getRandom().nextFloat() < TAME_FAIL_ANGER_CHANCE) {
                    angerWolfAtPlayer(wolf, player);
                }
            }

            event.setCancellationResult(InteractionResult.SUCCESS_SERVER);
            event.setCanceled(true);
        }
    }

    private static void angerWolfAtPlayer(Wolf wolf, ServerPlayer player) {
        // Sets a stored anger target and timer as well as the current target, so the hostility
        // lasts past this tick; it also sends entity event byte 6, as a failed taming does.
        wolf.setPersistentAngerTarget(EntityReference.of(player));
        wolf.startPersistentAngerTimer();
        wolf.setTarget(player);
        wolf.level().broadcastEntityEvent(wolf, (byte) 6);
    }
}
