/*
 * Adds a daily milk ration to cow-type animals. An adult cow can be used with an empty bowl, a
 * vanilla bucket or a metal bucket. A pool of four points is kept in its AnimalData and is reset
 * whenever the overworld day number changes. A bucket costs four points and a bowl costs one. A
 * shortfall returns FAIL, sends a message and resends the held slot. Otherwise the points are
 * charged and the data is stored back on the server. Bowls and metal buckets are filled here,
 * while a vanilla bucket goes on to the original interaction.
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
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.cow.AbstractCow;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * AbstractCow Mixin — 處理牛類擠奶邏輯。
 *
 * <p>攔截右鍵互動，檢查玩家是否手持空桶/碗，
 * 並根據乳汁點數（一桶需要 4 個點數，一碗需要 1 個點數）完成擠奶。
 */
@Mixin(AbstractCow.class)
public abstract class AbstractCowMilkMixin {

    private static final boolean DEBUG = false;

    /**
     * 攔截牛類互動事件。
     *
     * <p>流程：
     * <ol>
     *   <li>檢查手持物品是否為空桶（原版或自製金屬桶）或空碗。</li>
     *   <li>讀取 AnimalData，根據 MC 天數判斷是否重置每日乳汁。</li>
     *   <li>檢查剩餘點數是否足夠（空碗 1 點，空桶 4 點）。</li>
     *   <li>足夠則更新資料並完成擠奶，否則回傳 FAIL。</li>
     * </ol>
     */
    @Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
    private void underworld$onCowMobInteract(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        AbstractCow cow = (AbstractCow) (Object) this;
        
        // 1. 檢查手持物品
        ItemStack heldItem = player.getItemInHand(hand);
        boolean isVanillaBucket = heldItem.is(Items.BUCKET);
        // Every MetalBucketItem counts as a bucket, whatever its type; the matching milk bucket is
        // looked up from that type further down.
        boolean isMetalBucket = heldItem.getItem() instanceof MetalBucketItem;
        boolean isBucket = isVanillaBucket || isMetalBucket;
        boolean isBowl = heldItem.is(Items.BOWL);

        // Any other held item returns without a result, so the original mobInteract runs
        // untouched.
        if (!isBucket && !isBowl) return;

        if (cow.isBaby()) return; // 幼體不產奶

        // 2. 獲取實體資料
        AnimalData data = AnimalDataAPI.get(cow);
        // Without AnimalData the whole point check is skipped, and bowls and metal buckets below
        // are filled with no limit.
        if (data != null) {
            long currentDayTime = cow.level().getOverworldClockTime();
            long currentDay = currentDayTime / WorldTimeHelper.DAY_TICKS;
            long lastMilkTime = data.getLastMilkTime();
            // A stored time of 0 or less means never milked and maps to day -1. With day length D,
            // times 2D+100 and 2D+900 share day 2, so the stored count is kept; an earlier day
            // gives a fresh 4.
            long lastMilkDay = (lastMilkTime > 0) ? (lastMilkTime / WorldTimeHelper.DAY_TICKS) : -1;

            // 若是新的一天（或從未擠過奶），每日乳汁重置為 4
            int remainingMilk = (lastMilkTime > 0 && currentDay <= lastMilkDay)
                    ? data.getRemainingMilk() : 4;

            // A bucket needs the whole pool, so it only works on an untouched day: after one bowl
            // the pool is 3 and a bucket is refused.
            int requiredPoints = isBucket ? 4 : 1;

            // 3. 點數不足時拒絕
            if (remainingMilk < requiredPoints) {
                if (!cow.level().isClientSide()) {
                    // With nothing left, the already-milked message is sent; otherwise the
                    // remaining count is passed as the translation argument.
                    if (remainingMilk <= 0) {
                        player.sendSystemMessage(Component.translatable("message.underworld.animal.already_milked"));
                    } else {
                        player.sendSystemMessage(Component.translatable("message.underworld.animal.not_enough_for_bucket", remainingMilk));
                    }

                    // 重新同步手持物品槽位至客戶端
                    if (player instanceof ServerPlayer serverPlayer) {
                        // In container 0, the player's inventory menu, hotbar slots are 36 to 44
                        // and the offhand is 45.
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
                        // The full menu is resent too, so the client's inventory view matches the
                        // server after the refused interaction.
                        serverPlayer.inventoryMenu.sendAllDataToRemote();
                    }
                }
                // FAIL cancels the original mobInteract, so vanilla bucket milking does not run
                // either.
                cir.setReturnValue(InteractionResult.FAIL);
                return;
            }

            // 4. 更新資料（僅伺服器端寫回 Attachment）
            data.setLastMilkTime(currentDayTime);
            // Storing the current time keeps later interactions on the same day working from the
            // reduced count.
            data.setRemainingMilk(remainingMilk - requiredPoints);

            if (!cow.level().isClientSide()) {
                // Only the server writes the changed data into the ANIMAL_DATA attachment; the
                // client computes the result only to pick its return value.
                cow.setData(AnimalAttachments.ANIMAL_DATA, data);
            }
        }

        if (isBowl) {
            player.playSound(SoundEvents.COW_MILK, 1.0F, 1.0F);
            ItemStack milkBowl = new ItemStack(ModItems.BOWL_OF_MILK.get());
            // createFilledResult takes one empty item and returns the filled one, putting it into
            // the inventory when empties remain.
            ItemStack result = ItemUtils.createFilledResult(heldItem, player, milkBowl);
            player.setItemInHand(hand, result);
            cir.setReturnValue(InteractionResult.SUCCESS);
            return;
        }

        // A vanilla bucket reaches the end with no result set, so the original mobInteract fills
        // it after the four points were charged above.
        if (isMetalBucket) {
            MetalBucketItem metalBucket = (MetalBucketItem) heldItem.getItem();
            player.playSound(SoundEvents.COW_MILK, 1.0F, 1.0F);
            
            MetalBucketType type = metalBucket.getType();
            ItemStack milkBucket = new ItemStack(type.getMilkBucket().get());
            
            ItemStack result = ItemUtils.createFilledResult(heldItem, player, milkBucket);
            player.setItemInHand(hand, result);
            cir.setReturnValue(InteractionResult.SUCCESS);
            return;
        }
    }
}
