/*
 * Refills a player's main hand after they place its last block. A HEAD hook on useItemOn records a
 * copy of the main-hand block stack in a per-instance field. The RETURN hook reads and clears that
 * field and checks three things: the call consumed the action, and the main hand is now empty. It
 * then asks the finder for a slot, moves that stack into the hand and sends both changed slots to
 * the client. The two hooks must run as a pair on the same call, because the field is the only
 * link between them.
 */
package com.zallerio.underworld.mixin.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SolidBucketItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 方块放置后自动补充主手中的同类方块。
 * <p>
 * 在 {@link ServerPlayerGameMode#useItemOn} 执行前捕获主手方块物品的快照；
 * 方法返回后，若操作已生效（consumesAction）且主手槽位已清空，
 * 则从背包中寻找替换物品（优先找位于物品栏 9-35 的，
 * 找不到再从快捷栏其他槽位找）并放入主手。
 * 创造模式、副手以及桶类方块物品不处理。
 * </p>
 */
@Mixin(ServerPlayerGameMode.class)
public abstract class BlockPlacementAutoRefillMixin {

    /**
     * Set at HEAD and consumed at RETURN of the same useItemOn call; EMPTY means "nothing to
     * refill", so every early exit in the HEAD hook must store EMPTY rather than leave an older
     * value behind.
     */
    @Unique
    private ItemStack underworld$placedSnapshot = ItemStack.EMPTY;

    // ------------------------------------------------------------------
    // 捕获放置前的物品快照
    // ------------------------------------------------------------------
    @Inject(
        method = "useItemOn",
        at = @At("HEAD")
    )
    private void underworld$captureBlockBeforePlace(
        ServerPlayer player, Level level, ItemStack itemStack, InteractionHand hand,
        BlockHitResult hitResult, CallbackInfoReturnable<InteractionResult> cir
    ) {
        // 仅处理主手
        if (hand != InteractionHand.MAIN_HAND) {
            // Resetting here keeps a snapshot from an earlier main-hand placement from being used
            // for this off-hand call.
            underworld$placedSnapshot = ItemStack.EMPTY;
            return;
        }
        // 创造模式跳过
        if (player.hasInfiniteMaterials()) {
            underworld$placedSnapshot = ItemStack.EMPTY;
            return;
        }
        // 检查是否为方块物品（普通 BlockItem，不含桶等复合体）
        if (itemStack.isEmpty()
            || !(itemStack.getItem() instanceof BlockItem)
            || itemStack.getItem() instanceof SolidBucketItem) {
            // Bucket-like items are BlockItem subclasses too, so they need an explicit exclusion
            // on top of the BlockItem check.
            underworld$placedSnapshot = ItemStack.EMPTY;
            return;
        }
        // 保存快照
        underworld$placedSnapshot = itemStack.copy();
    }

    // ------------------------------------------------------------------
    // 放置后检查消耗状态，并从背包补充
    // ------------------------------------------------------------------
    @Inject(
        method = "useItemOn",
        at = @At("RETURN")
    )
    private void underworld$refillBlockAfterPlace(
        ServerPlayer player, Level level, ItemStack itemStack, InteractionHand hand,
        BlockHitResult hitResult, CallbackInfoReturnable<InteractionResult> cir
    ) {
        // Reading and clearing in one step means an early return below can never leave a snapshot
        // for the next call.
        ItemStack template = underworld$placedSnapshot;
        underworld$placedSnapshot = ItemStack.EMPTY;

        if (template.isEmpty()) {
            return;
        }

        InteractionResult result = cir.getReturnValue();
        // A null result or one that did not consume the action means nothing was placed, so no
        // refill.
        if (result == null || !result.consumesAction()) {
            return;
        }

        // 检查主手槽位是否已空
        if (!player.getMainHandItem().isEmpty()) {
            return;
        }

        Inventory inventory = player.getInventory();
        int targetSlot = underworld$findReplacementSlot(inventory, template);
        if (targetSlot == -1) {
            return;
        }

        // 把目标槽位的物品移到主手，并清空原槽位
        int selected = inventory.getSelectedSlot();
        ItemStack replacement = inventory.getItem(targetSlot);
        inventory.setItem(targetSlot, ItemStack.EMPTY);
        // Writing the main hand fills the selected hotbar slot, which is why the selected index is
        // synced below along with the emptied source slot.
        player.setItemInHand(InteractionHand.MAIN_HAND, replacement);

        // 同步到客户端
        player.connection.send(inventory.createInventoryUpdatePacket(targetSlot));
        player.connection.send(inventory.createInventoryUpdatePacket(selected));
        // Both slot packets plus a menu broadcast keep the client's hotbar and open inventory
        // screen in step with the server.
        player.inventoryMenu.broadcastChanges();
    }

    // ------------------------------------------------------------------
    // 工具方法：查找可用于补充的槽位，找不到返回 -1
    // ------------------------------------------------------------------
    @Unique
    private static int underworld$findReplacementSlot(Inventory inventory, ItemStack template) {
        // 优先在 9-35（非快捷栏）中查找物品与组件都相同的
        for (int i = 9; i < 36; ++i) {
            ItemStack candidate = inventory.getItem(i);
            if (!candidate.isEmpty() && ItemStack.isSameItemSameComponents(candidate, template)) {
                return i;
            }
        }
        // 其次在 9-35 中查找同种物品
        for (int i = 9; i < 36; ++i) {
            ItemStack candidate = inventory.getItem(i);
            if (!candidate.isEmpty() && candidate.is(template.getItem())) {
                return i;
            }
        }
        // 最后在快捷栏中查找（排除当前手持槽位）
        int currentSelected = inventory.getSelectedSlot();
        for (int i = 0; i < 9; ++i) {
            // The selected slot is the one just emptied and is the destination, so it cannot be
            // its own source.
            if (i == currentSelected) continue;
            ItemStack candidate = inventory.getItem(i);
            if (!candidate.isEmpty() && candidate.is(template.getItem())) {
                return i;
            }
        }
        return -1;
    }
}
