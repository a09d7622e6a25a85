/*
 * Builds the furnace screen's slots and syncs the block entity's seven data values to the client.
 * The server constructor gets the block entity and its live data. The client constructor reads a
 * block position from the buffer and looks up the block entity in the client level. It pairs that
 * with an empty seven-value holder, which the synced values fill. The getters read from that data.
 * Shift-click sends registered materials to the input slot and fuel to the fuel slot, and moves
 * everything else between the main inventory and the hotbar.
 */
package com.zallerio.underworld.furnace.menu;

import com.zallerio.underworld.fuel.UnderworldFuelRegistry;
import com.zallerio.underworld.furnace.FurnaceMaterialRegistry;
import com.zallerio.underworld.furnace.FurnaceWarningType;
import com.zallerio.underworld.furnace.block.entity.FurnaceBlockEntity;
import com.zallerio.underworld.registry.ModMenus;

import java.util.Locale;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Slot 0 input, 1 fuel, 2 output, then 27 inventory slots (3-29) and the hotbar (30-38). The
 * data slots are the block entity's: burn, max burn, cook, cook total, warning count and two
 * warning ids.
 */
public class FurnaceMenu extends AbstractContainerMenu {

    private final FurnaceBlockEntity blockEntity;
    private final ContainerData data;

    /** 客户端构造：缓冲区里只有方块位置 */
    public FurnaceMenu(int containerId, Inventory inventory, RegistryFriendlyByteBuf buffer) {
        // The position read here is the one the block entity writes when the menu opens. The
        // seven-value holder must match the layout: indices 0-4 are values, 5-6 are warning ids.
        this(containerId, inventory,
                (FurnaceBlockEntity) inventory.player.level().getBlockEntity(buffer.readBlockPos()),
                new SimpleContainerData(7));
    }

    /** 服务端构造 */
    public FurnaceMenu(int containerId, Inventory inventory, FurnaceBlockEntity blockEntity, ContainerData data) {
        super(ModMenus.FURNACE_MENU.get(), containerId);
        this.blockEntity = blockEntity;
        this.data = data;

        this.addSlot(new Slot(blockEntity, FurnaceBlockEntity.INPUT_SLOT, 56, 17));
        this.addSlot(new Slot(blockEntity, FurnaceBlockEntity.FUEL_SLOT, 56, 53));
        // Taking from the output goes through the block entity's removeItem, which releases the
        // stored experience.
        this.addSlot(new Slot(blockEntity, FurnaceBlockEntity.OUTPUT_SLOT, 116, 35) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }
        });

        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                // Inventory indices 9-35 form the main grid: row y, column x gives x + y * 9 + 9.
                // For example, x = 0, y = 2 gives index 27, drawn at (8, 120).
                this.addSlot(new Slot(inventory, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
            }
        }
        for (int x = 0; x < 9; x++) {
            // Inventory indices 0-8 are the hotbar, placed below the main grid at y 142.
            this.addSlot(new Slot(inventory, x, 8 + x * 18, 142));
        }

        // Registers the data slots, so the server sends their values to the client whenever they
        // change.
        this.addDataSlots(data);
    }

    public int getBurnTime() { return data.get(0); }
    public int getMaxBurnTime() { return data.get(1); }
    public int getCookTime() { return data.get(2); }
    public int getCookTimeTotal() { return data.get(3); }
    public int getWarningCount() { return data.get(4); }

    public Component getWarning(int index) {
        // An index of 0 or 1 reads data slot 5 or 6. The enum name, in lower case, completes the
        // translation key.
        FurnaceWarningType type = FurnaceWarningType.byId(data.get(5 + index));
        return Component.translatable("gui.underworld.furnace.warning." + type.name().toLowerCase(Locale.ROOT));
    }

    @Override
    public boolean stillValid(Player player) {
        return blockEntity.stillValid(player);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack result = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);
        if (slot == null || !slot.hasItem()) return result;

        ItemStack stack = slot.getItem();
        result = stack.copy();

        if (index < 3) {
            // Furnace slots go back to the player, hotbar last.
            if (!this.moveItemStackTo(stack, 3, 39, true)) return ItemStack.EMPTY;
            slot.onQuickCraft(stack, result);
        } else if (FurnaceMaterialRegistry.isRegistered(stack.getItem())) {
            if (!this.moveItemStackTo(stack, 0, 1, false)) return ItemStack.EMPTY;
        } else if (UnderworldFuelRegistry.getFuel(stack.getItem()) != null) {
            if (!this.moveItemStackTo(stack, 1, 2, false)) return ItemStack.EMPTY;
        } else if (index < 30) {
            if (!this.moveItemStackTo(stack, 30, 39, false)) return ItemStack.EMPTY;
        } else if (!this.moveItemStackTo(stack, 3, 30, false)) {
            return ItemStack.EMPTY;
        }

        if (stack.isEmpty()) slot.setByPlayer(ItemStack.EMPTY); else slot.setChanged();
        // An unchanged count means nothing moved. Returning EMPTY then tells the caller to stop
        // repeating the move.
        if (stack.getCount() == result.getCount()) return ItemStack.EMPTY;
        slot.onTake(player, stack);
        return result;
    }
}
