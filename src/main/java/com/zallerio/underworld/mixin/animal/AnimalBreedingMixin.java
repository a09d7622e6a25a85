/*
 * Stops breeding food from being fed to three kinds of animal: babies, animals marked diseased in
 * their AnimalData, and animals still in breeding cooldown. It returns PASS before the original
 * mobInteract runs and resends the held slot to the client. Tamed wolves below full health are
 * exempt so that food can heal them. Non-food items and healthy adults go straight to the original
 * logic.
 */
package com.zallerio.underworld.mixin.animal;

import com.zallerio.underworld.animal.api.AnimalDataAPI;
import com.zallerio.underworld.animal.data.AnimalData;

import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Animal Mixin — 控制動物繁殖與餵食邏輯。
 *
 * <p>攔截動物被食物喂食的行為，防止：
 * <ul>
 *   <li>幼體被餵食</li>
 *   <li>疾病動物被餵食</li>
 *   <li>繁殖冷卻中的動物被餵食（age > 0）</li>
 * </ul>
 *
 * <p>狼類例外：未滿血的馴服狼可被餵食回復血量，故不攔截。
 */
@Mixin(Animal.class)
public abstract class AnimalBreedingMixin {

    /**
     * 攔截動物互動（餵食）事件。
     *
     * <p>檢查順序：
     * <ol>
     *   <li>玩家手持食物 → 繼續檢查條件</li>
     *   <li>是幼體 / 疾病 / 冷卻中 → 攔截原版（回傳 PASS）</li>
     *   <li>正常成體動物 → 允許原版邏輯進行繁殖</li>
     * </ol>
     */
    @Inject(
        method = "mobInteract",
        at = @At("HEAD"),
        cancellable = true
    )
    private void underworld$onAnimalInteract(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        Animal animal = (Animal)(Object) this;
        ItemStack heldItem = player.getItemInHand(hand);

        // 特判：馴服狼未滿血時放行（餵食可回復血量，不應被攔截）
        if (animal instanceof Wolf wolf) {
            // This check comes before the food check, so an injured tame wolf is never blocked,
            // whatever it is fed.
            if (wolf.isTame() && wolf.getHealth() < wolf.getMaxHealth()) {
                return;
            }
        }

        if (animal.isFood(heldItem)) {
            boolean isBaby  = animal.isBaby();
            // In an adult, a positive age is the breeding cooldown counting down to 0; babies have
            // negative ages and are caught by isBaby.
            boolean isInCooldown = animal.getAge() > 0;
            AnimalData data = AnimalDataAPI.get(animal);
            // An animal with no AnimalData counts as healthy.
            boolean isDiseased = data != null && data.isDisease();

            if (isBaby || isDiseased || isInCooldown) {
                if (!animal.level().isClientSide()) {
                    // 重新同步手持物品槽位至客戶端
                    syncPlayerInventory(player, hand, heldItem);
                }
                // PASS cancels the original mobInteract, so the food is not used up and no love
                // mode starts.
                cir.setReturnValue(InteractionResult.PASS);
            }
        }
    }

    /**
     * 重新傳送玩家手持物品的槽位資料，使客戶端與伺服器同步。
     *
     * @param player    互動玩家
     * @param hand      手部
     * @param heldItem  手持物品
     */
    private void syncPlayerInventory(Player player, InteractionHand hand, ItemStack heldItem) {
        if (player instanceof ServerPlayer serverPlayer) {
            // The main hand maps to hotbar menu slots 36 to 44 of container 0, and the offhand
            // maps to slot 45.
            int slot = (hand == InteractionHand.MAIN_HAND)
                    ? 36 + serverPlayer.getInventory().getSelectedSlot()  // MAIN_HAND
                    : 45;                                                 // OFF_HAND
            serverPlayer.connection.send(
                    new ClientboundContainerSetSlotPacket(
                            0,
                            serverPlayer.inventoryMenu.getStateId(),
                            slot,
                            heldItem
                    )
            );
            serverPlayer.inventoryMenu.sendAllDataToRemote();
        }
    }
}
