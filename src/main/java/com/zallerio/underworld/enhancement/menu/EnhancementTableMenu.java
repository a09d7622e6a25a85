/*
 * Runs the enhancement table screen on both server and client. Four input slots hold a war hammer,
 * coal, an enhancement stone and one single-item stack, all backed by one SimpleContainer, and the
 * 36 player inventory slots follow them. Any change routed through the container's setChanged
 * calls slotsChanged, which sends slot state to the client at once. Button id 0 runs
 * EnhancementManager.performEnhancement on the server against that same container. Shift-click
 * sends menu items back to the player and sorts player items into the matching input slot by type.
 * When the menu closes, the server gives the input items back to the player.
 */
package com.zallerio.underworld.enhancement.menu;

import com.zallerio.underworld.enhancement.EnhancementManager;
import com.zallerio.underworld.enhancement.EnhancementTier;
import com.zallerio.underworld.enhancement.EnhancementWhitelist;
import com.zallerio.underworld.registry.ModBlocks;
import com.zallerio.underworld.registry.ModMenus;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;

public class EnhancementTableMenu extends AbstractContainerMenu {

    private final ContainerLevelAccess access;
    /**
     * This container belongs to the menu instance, and removed() empties it back to the player, so
     * input items do not stay here after the screen closes.
     */
    private final SimpleContainer inputContainer;

    /** 客户端构造 */
    public EnhancementTableMenu(int containerId, Inventory playerInventory) {
        // ContainerLevelAccess.NULL marks the client copy of the menu; stillValid treats that copy
        // as always valid.
        this(containerId, playerInventory, ContainerLevelAccess.NULL);
    }

    /** 服务端构造 */
    public EnhancementTableMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) {
        super(ModMenus.ENHANCEMENT_TABLE_MENU.get(), containerId);
        this.access = access;

        // 创建输入容器（4个槽位）
        this.inputContainer = new SimpleContainer(4) {
            @Override
            public void setChanged() {
                super.setChanged();
                // Routing the container's setChanged to the outer menu means every change that
                // calls setChanged reaches slotsChanged, which broadcasts it immediately.
                EnhancementTableMenu.this.slotsChanged(this);
            }
        };

        // 槽位 0: 武器槽位（居中）
        this.addSlot(new Slot(inputContainer, 0, 80, 11) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return EnhancementTier.isWarHammer(stack.getItem());
            }

            @Override
            public int getMaxStackSize() {
                // The slot holds at most one item, so only a single weapon sits in it even when
                // the stack could hold more.
                return 1;
            }
        });

        // 槽位 1: 煤炭槽位
        this.addSlot(new Slot(inputContainer, 1, 80, 31) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.is(Items.COAL);
            }
        });

        // 槽位 2: 强化石槽位
        this.addSlot(new Slot(inputContainer, 2, 80, 51) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return EnhancementTier.isEnhancementStone(stack.getItem());
            }
        });

        // 槽位 3: 不可堆叠物品槽位（居右）
        this.addSlot(new Slot(inputContainer, 3, 134, 11) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                // This accepts any item whose own max stack size is 1. With the cap of 1 below,
                // the slot holds exactly one item.
                return stack.getMaxStackSize() == 1;
            }
            @Override
            public int getMaxStackSize() {
                return 1;
            }
        });

        // Player slots are added after the four input slots. This fixes menu indices 4-30 for the
        // main inventory and 31-39 for the hotbar, and quickMoveStack relies on those ranges.
        this.addPlayerInventory(playerInventory);
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Inventory indices 9-35 form the main grid. For example, row 1, col 2 maps to
                // inventory index 20, drawn at x 44, y 102.
                this.addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; ++col) {
            // Inventory indices 0-8 are the hotbar, drawn as one row under the main grid at y 142.
            this.addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    /** 获取输入容器 */
    public Container getInputContainer() {
        return inputContainer;
    }

    /** 检查是否满足强化条件 */
    public boolean canEnhance() {
        return EnhancementManager.canEnhance(inputContainer);
    }

    /** 执行强化 */
    @Override
    public boolean clickMenuButton(Player player, int id) {
        // Only button id 0 is handled, and only when the player is a ServerPlayer, so the
        // client-side call always returns false.
        if (id == 0 && player instanceof ServerPlayer serverPlayer) {
            if (EnhancementManager.performEnhancement(serverPlayer, inputContainer)) {
                // The enhancement's changes to the container are pushed to the client right away.
                // Only a successful enhancement returns true.
                broadcastChanges();
                return true;
            }
        }
        return false;
    }

    @Override
    public void slotsChanged(Container container) {
        super.slotsChanged(container);
        this.broadcastChanges();
    }

    @Override
    public boolean stillValid(Player player) {
        if (access == ContainerLevelAccess.NULL) return true;
        // On the server, the menu closes once the player moves out of range of the enhancement
        // table or the block there is no longer that table.
        return stillValid(access, player, ModBlocks.ENHANCEMENT_TABLE.get());
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack quickMovedStack = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);
        if (slot != null && slot.hasItem()) {
            ItemStack rawStack = slot.getItem();
            // moveItemStackTo shrinks rawStack in place. The copy keeps the starting count, so the
            // method can check afterwards whether anything moved.
            quickMovedStack = rawStack.copy();

            // 槽位范围：
            //   0-3: 菜单槽位 (weapon:0, coal:1, stone:2, extra:3)
            //   4-30: 玩家背包 (27格)
            //   31-39: 玩家快捷栏 (9格)
            if (index >= 0 && index < 4) {
                // 从菜单槽位 shift-click → 移到玩家背包
                if (!this.moveItemStackTo(rawStack, 4, 40, true)) {
                    // Returning EMPTY when nothing fits tells the caller to stop repeating the
                    // shift-click.
                    return ItemStack.EMPTY;
                }
            } else if (index >= 4 && index < 40) {
                // 从玩家侧 shift-click → 根据物品类型自动分配到对应槽位
                if (rawStack.is(Items.COAL)) {
                    // 煤炭 → 槽位 1
                    if (!this.moveItemStackTo(rawStack, 1, 2, false)) {
                        // Coal that cannot enter slot 1 stops here and is never shuffled between
                        // inventory and hotbar. Each typed branch below behaves the same way.
                        return ItemStack.EMPTY;
                    }
                } else if (EnhancementTier.isEnhancementStone(rawStack.getItem())) {
                    // 强化石 → 槽位 2
                    if (!this.moveItemStackTo(rawStack, 2, 3, false)) {
                        return ItemStack.EMPTY;
                    }
                } else if (EnhancementTier.isWarHammer(rawStack.getItem())) {
                    // 武器 → 槽位 0（优先），或槽位 3（备用）
                    if (((Slot) this.slots.get(0)).getItem().isEmpty()) {
                        if (!this.moveItemStackTo(rawStack, 0, 1, false)) {
                            return ItemStack.EMPTY;
                        }
                    } else if (!this.moveItemStackTo(rawStack, 3, 4, false)) {
                        return ItemStack.EMPTY;
                    }
                } else if (EnhancementWhitelist.isWhitelisted(rawStack.getItem())
                        || rawStack.getMaxStackSize() == 1) {
                    // 白名单物品或不可堆叠物品 → 槽位 3
                    if (!this.moveItemStackTo(rawStack, 3, 4, false)) {
                        return ItemStack.EMPTY;
                    }
                } else if (index >= 4 && index < 31) {
                    // 主背包 → 快捷栏
                    if (!this.moveItemStackTo(rawStack, 31, 40, false)) {
                        return ItemStack.EMPTY;
                    }
                } else if (index >= 31 && index < 40) {
                    // 快捷栏 → 主背包
                    if (!this.moveItemStackTo(rawStack, 4, 31, false)) {
                        return ItemStack.EMPTY;
                    }
                }
            }

            // An emptied source slot is cleared with setByPlayer. A partly moved stack only marks
            // the slot changed, and for input slots that reaches slotsChanged.
            if (rawStack.isEmpty()) {
                slot.setByPlayer(ItemStack.EMPTY);
            } else {
                slot.setChanged();
            }

            // If the count is unchanged, nothing moved, and returning EMPTY stops the caller from
            // looping.
            if (rawStack.getCount() == quickMovedStack.getCount()) {
                return ItemStack.EMPTY;
            }

            slot.onTake(player, rawStack);
        }
        return quickMovedStack;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // Only the server hands items back. clearContainer puts them in the player's inventory, or
        // drops them if the player can no longer receive them.
        if (!player.level().isClientSide()) {
            this.clearContainer(player, inputContainer);
        }
    }
}
