/*
 * Applies the cow milk ration to goats. An empty bowl costs one point and a vanilla or metal
 * bucket costs four, taken from a four-point pool in AnimalData that resets each overworld day. A
 * shortfall returns FAIL, sends a chat message and resends the slot. Otherwise the data is charged
 * and stored back on the server. Bowls and metal buckets are filled here with the goat's own
 * milking sound, while a vanilla bucket goes on into the original goat interaction.
 */
package com.zallerio.underworld.mixin.animal;

import com.zallerio.underworld.animal.api.AnimalDataAPI;
import com.zallerio.underworld.animal.attachment.AnimalAttachments;
import com.zallerio.underworld.animal.data.AnimalData;
import com.zallerio.underworld.bucket.MetalBucketItem;
import com.zallerio.underworld.bucket.MetalBucketType;
import com.zallerio.underworld.registry.ModItems;
import com.zallerio.underworld.world.time.WorldTimeHelper;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Goat Mixin — 處理山羊擠奶邏輯。
 *
 * <p>邏輯與 {@link AbstractCowMilkMixin} 相同，
 * 差異在於山羊有獨立的擠奶音效（透過 {@code @Shadow} 取得）。
 */
@Mixin(Goat.class)
public abstract class GoatMilkMixin {

    /**
     * 取得山羊對應的擠奶音效。
     *
     * <p>{@code @Shadow} 指向 {@code net.minecraft.world.entity.animal.goat.Goat} 類別的同名方法，
     * Mixin 在執行時將其綁定至實際方法呼叫。
     */
    @Shadow
    protected abstract SoundEvent getMilkingSound();

    private static final boolean DEBUG = false;

    @Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
    private void underworld$onGoatMobInteract(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        Goat goat = (Goat) (Object) this;

        // 1. 檢查手持物品
        ItemStack heldItem = player.getItemInHand(hand);
        boolean isVanillaBucket = heldItem.is(Items.BUCKET);
        // A metal bucket of any type is treated as a bucket and later filled with its own type's
        // milk bucket.
        boolean isMetalBucket = heldItem.getItem() instanceof MetalBucketItem;
        boolean isBucket = isVanillaBucket || isMetalBucket;
        boolean isBowl = heldItem.is(Items.BOWL);

        // Other items, and babies on the next line, return without a result so the original goat
        // logic runs.
        if (!isBucket && !isBowl) return;
        if (goat.isBaby()) return; // 幼體不產奶

        // 2. 獲取實體資料
        AnimalData data = AnimalDataAPI.get(goat);
        // A goat with no AnimalData skips the ration, and bowls and metal buckets are still filled
        // below.
        if (data != null) {
            long currentDayTime = goat.level().getOverworldClockTime();
            long currentDay = currentDayTime / WorldTimeHelper.DAY_TICKS;
            long lastMilkTime = data.getLastMilkTime();
            // Day -1 marks a goat never milked. If the last milking fell in an earlier day number,
            // the pool starts again at 4.
            long lastMilkDay = (lastMilkTime > 0) ? (lastMilkTime / WorldTimeHelper.DAY_TICKS) : -1;

            // 若是新的一天（或從未擠過奶），每日乳汁重置為 4
            int remainingMilk = (lastMilkTime > 0 && currentDay <= lastMilkDay)
                    ? data.getRemainingMilk() : 4;

            // Four points for a bucket means it succeeds only before any bowl has been taken that
            // day.
            int requiredPoints = isBucket ? 4 : 1;

            // 3. 點數不足時拒絕
            if (remainingMilk < requiredPoints) {
                if (!goat.level().isClientSide()) {
                    // A pool of 0 gets the already-milked message; 1 to 3 points report the amount
                    // left to a bucket request.
                    if (remainingMilk <= 0) {
                        player.sendSystemMessage(Component.translatable("message.underworld.animal.already_milked"));
                    } else {
                        player.sendSystemMessage(Component.translatable("message.underworld.animal.not_enough_for_bucket", remainingMilk));
                    }

                    // 重新同步手持物品槽位至客戶端
                    if (player instanceof ServerPlayer serverPlayer) {
                        // The main hand is hotbar slot 36 plus the selected index, and the offhand
                        // is slot 45, in menu container 0.
                        int slot = (hand == InteractionHand.MAIN_HAND)
                                ? 36 + serverPlayer.getInventory().getSelectedSlot()  // MAIN_HAND
                                : 45;                                                  // OFF_HAND
                        serverPlayer.connection.send(
                                new ClientboundContainerSetSlotPacket(
                                        0,
                                        serverPlayer.inventoryMenu.getStateId(),
                                        slot,
                                        heldItem
                                )
                        );
                        // Resending the whole menu makes the client show the held stack exactly as
                        // the server has it.
                        serverPlayer.inventoryMenu.sendAllDataToRemote();
                    }
                }
                // FAIL cancels the original interaction, so a vanilla bucket is not filled either.
                cir.setReturnValue(InteractionResult.FAIL);
                return;
            }

            // 4. 更新資料（僅伺服器端寫回 Attachment）
            data.setLastMilkTime(currentDayTime);
            // For example, a bowl on a fresh day leaves 3, and the current time recorded here
            // makes that count apply until the day changes.
            data.setRemainingMilk(remainingMilk - requiredPoints);

            if (!goat.level().isClientSide()) {
                // Only the server stores the data into the attachment.
                goat.setData(AnimalAttachments.ANIMAL_DATA, data);
            }
        }

        if (isBowl) {
            // The shadowed getMilkingSound gives the goat's own milking sound instead of the cow
            // sound.
            player.playSound(this.getMilkingSound(), 1.0F, 1.0F);
            ItemStack milkBowl = new ItemStack(ModItems.BOWL_OF_MILK.get());
            // One empty bowl is taken and the filled bowl is returned or put into the inventory.
            ItemStack result = ItemUtils.createFilledResult(heldItem, player, milkBowl);
            player.setItemInHand(hand, result);
            cir.setReturnValue(InteractionResult.SUCCESS);
            return;
        }

        // A vanilla bucket is not handled here and ends with no result set, so the original method
        // fills it after the charge.
        if (isMetalBucket) {
            MetalBucketItem metalBucket = (MetalBucketItem) heldItem.getItem();
            player.playSound(this.getMilkingSound(), 1.0F, 1.0F);
            
            MetalBucketType type = metalBucket.getType();
            ItemStack milkBucket = new ItemStack(type.getMilkBucket().get());
            
            ItemStack result = ItemUtils.createFilledResult(heldItem, player, milkBucket);
            player.setItemInHand(hand, result);
            cir.setReturnValue(InteractionResult.SUCCESS);
            return;
        }
    }
}
