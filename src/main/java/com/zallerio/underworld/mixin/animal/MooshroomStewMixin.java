/*
 * Limits how often an empty bowl can take stew from an adult mooshroom. It uses the same daily
 * four-point pool and lastMilkTime fields in AnimalData that the milking mixins use. Each bowl
 * costs one point, and with none left the interaction is refused with FAIL, a message and a slot
 * resend. When points remain they are charged and no result is set, so the original MushroomCow
 * interaction goes on to give the stew.
 */
package com.zallerio.underworld.mixin.animal;

import com.zallerio.underworld.animal.api.AnimalDataAPI;
import com.zallerio.underworld.animal.attachment.AnimalAttachments;
import com.zallerio.underworld.animal.data.AnimalData;
import com.zallerio.underworld.world.time.WorldTimeHelper;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.cow.MushroomCow;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * MushroomCow Mixin — 處理哞菇（蘑菇牛）蘑菇湯擷取邏輯。
 *
 * <p>此 Mixin 只處理空碗擷取蘑菇湯，
 * 並套用與牛/碗相同的每日乳汁點數限制。
 */
@Mixin(MushroomCow.class)
public abstract class MooshroomStewMixin {

    private static final boolean DEBUG = false;

    /**
     * 攔截哞菇互動事件。
     *
     * <p>哞菇特殊邏輯：
     * <ul>
     *   <li>只有空碗（{@code Items.BOWL}）會被處理</li>
     *   <li>每次消耗 1 點乳汁點數；點數足夠時交由原版給予蘑菇湯</li>
     * </ul>
     */
    @Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
    private void underworld$onMooshroomInteract(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        MushroomCow mooshroom = (MushroomCow) (Object) this;
        
        // 1. 檢查手持物品
        ItemStack heldItem = player.getItemInHand(hand);
        if (!heldItem.is(Items.BOWL)) {
            // 非空碗時保留原版邏輯
            return;
        }

        // Babies fall through to the original interaction without any charge.
        if (mooshroom.isBaby()) return;

        // 2. 獲取實體資料
        AnimalData data = AnimalDataAPI.get(mooshroom);
        // Without AnimalData nothing is limited and the original interaction carries on.
        if (data != null) {
            long currentDayTime = mooshroom.level().getOverworldClockTime();
            long currentDay = currentDayTime / WorldTimeHelper.DAY_TICKS;
            long lastMilkTime = data.getLastMilkTime();
            // For example, four bowls in one day take the pool from 4 to 3, 2, 1 and 0. The fifth
            // finds 0 and is refused until the day number goes up.
            long lastMilkDay = (lastMilkTime > 0) ? (lastMilkTime / WorldTimeHelper.DAY_TICKS) : -1;

            // 若是新的一天（或從未擠過奶），每日乳汁重置為 4
            int remainingCapacity = (lastMilkTime > 0 && currentDay <= lastMilkDay)
                    ? data.getRemainingMilk() : 4;

            // 3. 點數不足時拒絕
            if (remainingCapacity < 1) {
                if (!mooshroom.level().isClientSide()) {
                    // Only the already-milked message is needed, because a bowl costs exactly one
                    // point.
                    player.sendSystemMessage(Component.translatable("message.underworld.animal.already_milked"));

                    // 重新同步手持物品槽位至客戶端
                    if (player instanceof ServerPlayer serverPlayer) {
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
                        serverPlayer.inventoryMenu.sendAllDataToRemote();
                    }
                }
                // FAIL stops the original interaction, so no stew is given.
                cir.setReturnValue(InteractionResult.FAIL);
                return;
            }

            // 4. 更新資料（僅伺服器端寫回 Attachment）
            data.setLastMilkTime(currentDayTime);
            // The reduced count is stored with the current time, so later bowls the same day read
            // it back.
            data.setRemainingMilk(remainingCapacity - 1);

            if (!mooshroom.level().isClientSide()) {
                // Only the server stores the data; the client just mirrors the accept or refuse
                // decision.
                mooshroom.setData(AnimalAttachments.ANIMAL_DATA, data);
            }
        }
    }
}
