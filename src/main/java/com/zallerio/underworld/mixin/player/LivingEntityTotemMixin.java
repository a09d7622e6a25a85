/*
 * Takes over totem-of-undying handling for players, and leaves other entities to vanilla. It
 * searches both hands, then inventory slots 0-35, for any stack carrying the death-protection
 * component. The NeoForge use-totem event may veto it, and then one item is consumed. Server
 * players get stats, the advancement trigger and a vibration. Health is set to 1, all effects are
 * cleared, and the effects listed in TotemConfig are applied. Every player path cancels vanilla by
 * setting a return value.
 */
package com.zallerio.underworld.mixin.player;

import com.zallerio.underworld.item.TotemConfig;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.gameevent.GameEvent;
import net.neoforged.neoforge.common.CommonHooks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 不死图腾触发逻辑 Mixin。
 *
 * 玩家手持或背包（0-35 槽位）中带有死亡保护组件的物品均可触发。
 * 触发后生命恢复为 1，清除所有效果，再施加自定义效果。
 *
 * 自定义效果的持续时间和等级由 {@link TotemConfig} 控制。
 */
@Mixin(LivingEntity.class)
public abstract class LivingEntityTotemMixin {

    @Inject(method = "checkTotemDeathProtection", at = @At("HEAD"), cancellable = true)
    private void underworld$onCheckTotemDeathProtection(DamageSource killingDamage, CallbackInfoReturnable<Boolean> cir) {
        // Non-players fall through to vanilla's checkTotemDeathProtection unchanged.
        if (!((Object) this instanceof Player player)) return;
        // 绕过无敌的伤害不触发图腾
        if (killingDamage.is(DamageTypeTags.BYPASSES_INVULNERABILITY)) {
            // Returning false rather than just returning stops vanilla from running its own totem
            // check for this damage.
            cir.setReturnValue(false);
            return;
        }

        ItemStack totemStack = ItemStack.EMPTY;
        InteractionHand usedHand = null;
        int invSlot = -1;
        // Hands are tried in enum order, main hand before off hand, and the first match wins.
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.getItemInHand(hand);
            if (underworld$isDeathProtectionItem(stack)) {
                totemStack = stack;
                usedHand = hand;
                break;
            }
        }
        // Only searched when neither hand holds one; the selected hotbar slot can be found again
        // here but already failed the hand check.
        if (totemStack.isEmpty()) {
            Inventory inv = player.getInventory();
            for (int i = 0; i < 36; i++) {
                ItemStack stack = inv.getItem(i);
                if (underworld$isDeathProtectionItem(stack)) {
                    totemStack = stack;
                    invSlot = i;
                    break;
                }
            }
        }

        if (totemStack.isEmpty()) {
            cir.setReturnValue(false);
            return;
        }

        // Inventory totems have no hand, so the event is reported as main-hand use.
        InteractionHand eventHand = usedHand != null ? usedHand : InteractionHand.MAIN_HAND;
        if (!CommonHooks.onLivingUseTotem(player, killingDamage, totemStack, eventHand)) {
            cir.setReturnValue(false);
            return;
        }

        // The copy is taken before shrinking so the stat, trigger and vibration still see the item
        // with its original count.
        ItemStack protectionItem = totemStack.copy();
        totemStack.shrink(1);
        // Held stacks are shrunk in place; an emptied inventory slot is also overwritten with
        // EMPTY so the slot holds the shared empty stack.
        if (invSlot != -1 && totemStack.isEmpty()) {
            player.getInventory().setItem(invSlot, ItemStack.EMPTY);
        }

        // Stats, advancement criteria and game-event vibrations are server-side only, so a client
        // player skips them.
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.awardStat(Stats.ITEM_USED.get(protectionItem.getItem()));
            CriteriaTriggers.USED_TOTEM.trigger(serverPlayer, protectionItem);
            protectionItem.causeUseVibration(player, GameEvent.ITEM_INTERACT_FINISH);
        }

        LivingEntity self = (LivingEntity) (Object) this;
        self.setHealth(1.0F);
        // Effects are cleared before the custom ones are added, so only TotemConfig's effects
        // remain afterwards.
        self.removeAllEffects();

        // 施加自定义效果（参照 TotemConfig）
        for (TotemConfig.TotemEffectConfig effectConfig : TotemConfig.CUSTOM_TOTEM_EFFECTS) {
            self.addEffect(new MobEffectInstance(
                effectConfig.effect(),
                effectConfig.durationTicks(),
                effectConfig.amplifier()
            ));
        }

        self.level().broadcastEntityEvent(self, (byte) 35);
        cir.setReturnValue(true);
    }

    private static boolean underworld$isDeathProtectionItem(ItemStack stack) {
        // Any item with the death-protection component counts, not just the totem; empty stacks
        // are ruled out first.
        return !stack.isEmpty() && stack.has(DataComponents.DEATH_PROTECTION);
    }
}
