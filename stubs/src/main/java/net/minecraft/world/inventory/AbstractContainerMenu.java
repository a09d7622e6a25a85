// Stand-in for Minecraft: net.minecraft.world.inventory.AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public static final int SLOT_CLICKED_OUTSIDE = -999;

    public final NonNullList<Slot> slots = NonNullList.create();
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private final NonNullList<ItemStack> remoteSlots = NonNullList.create();
    private ItemStack carried = ItemStack.EMPTY;
    private final MenuType<?> menuType;
    public final int containerId;
    private int stateId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).is(block)
                && player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0, true);
    }

    public MenuType<?> getType() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected void addInventoryHotbarSlots(Container container, int left, int top) {
        for (int i = 0; i < 9; i++) {
            addSlot(new Slot(container, i, left + i * 18, top));
        }
    }

    protected void addInventoryExtendedSlots(Container container, int left, int top) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                addSlot(new Slot(container, col + (row + 1) * 9, left + col * 18, top + row * 18));
            }
        }
    }

    protected void addStandardInventorySlots(Container container, int left, int top) {
        addInventoryExtendedSlots(container, left, top);
        addInventoryHotbarSlots(container, left, top + 58);
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        remoteSlots.add(ItemStack.EMPTY);
        return slot;
    }

    protected DataSlot addDataSlot(DataSlot dataSlot) {
        dataSlots.add(dataSlot);
        return dataSlot;
    }

    protected void addDataSlots(ContainerData data) {
        for (int i = 0; i < data.getCount(); i++) {
            addDataSlot(DataSlot.forContainer(data, i));
        }
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    public List<ItemStack> getItems() {
        List<ItemStack> items = new ArrayList<>();
        for (Slot slot : slots) items.add(slot.getItem());
        return items;
    }

    /**
     * Only copies each slot's item into remoteSlots and clears the data-slot flags; unlike
     * Minecraft, nothing is sent to listeners or a synchronizer, so no remote side sees the
     * change.
     */
    public void broadcastChanges() {
        for (int i = 0; i < slots.size(); i++) {
            remoteSlots.set(i, slots.get(i).getItem().copy());
        }
        for (DataSlot dataSlot : dataSlots) {
            dataSlot.checkAndClearUpdateFlag();
        }
    }

    /**
     * Just reruns broadcastChanges here, whereas Minecraft pushes the full slot, carried and data
     * state to the remote side.
     */
    public void broadcastFullState() {
        broadcastChanges();
    }

    public void sendAllDataToRemote() {
        broadcastChanges();
    }

    public void setRemoteSlot(int slot, ItemStack stack) {
        remoteSlots.set(slot, stack.copy());
    }

    /**
     * Empty body in this stub; Minecraft keeps a copy of the stack as the remote carried item.
     */
    public void setRemoteCarried(ItemStack stack) {
    }

    public int getStateId() {
        return stateId;
    }

    public int incrementStateId() {
        stateId = (stateId + 1) & 32767;
        return stateId;
    }

    public boolean clickMenuButton(Player player, int buttonId) {
        return false;
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    public boolean isValidSlotIndex(int index) {
        return index == -1 || index == SLOT_CLICKED_OUTSIDE || index < slots.size();
    }

    // Plain click handling: pick up / place / swap with the carried stack, and shift-click moves.
    public void clicked(int slotIndex, int buttonNum, ContainerInput containerInput, Player player) {
        if (slotIndex < 0 || slotIndex >= slots.size()) {
            if (slotIndex == SLOT_CLICKED_OUTSIDE && !carried.isEmpty()) {
                player.drop(buttonNum == 0 ? carried : carried.split(1), true);
                if (buttonNum == 0) carried = ItemStack.EMPTY;
            }
            return;
        }
        Slot slot = slots.get(slotIndex);
        if (containerInput == ContainerInput.QUICK_MOVE) {
            ItemStack moved = quickMoveStack(player, slotIndex);
            while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved)) {
                moved = quickMoveStack(player, slotIndex);
            }
            return;
        }
        // Only PICKUP and QUICK_MOVE are handled; SWAP, CLONE, THROW, QUICK_CRAFT and PICKUP_ALL
        // do nothing here, unlike Minecraft, which acts on each.
        if (containerInput != ContainerInput.PICKUP) return;
        ItemStack inSlot = slot.getItem();
        if (inSlot.isEmpty()) {
            if (!carried.isEmpty() && slot.mayPlace(carried)) {
                int count = buttonNum == 0 ? carried.getCount() : 1;
                carried = slot.safeInsert(carried, count);
            }
        } else if (slot.mayPickup(player)) {
            if (carried.isEmpty()) {
                int count = buttonNum == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2;
                carried = slot.safeTake(count, Integer.MAX_VALUE, player);
            } else if (slot.mayPlace(carried)) {
                if (ItemStack.isSameItemSameComponents(inSlot, carried)) {
                    int count = buttonNum == 0 ? carried.getCount() : 1;
                    carried = slot.safeInsert(carried, count);
                } else if (carried.getCount() <= slot.getMaxStackSize(carried)) {
                    ItemStack old = inSlot;
                    slot.set(carried);
                    carried = old;
                }
            } else if (ItemStack.isSameItemSameComponents(inSlot, carried)) {
                int room = carried.getMaxStackSize() - carried.getCount();
                ItemStack taken = slot.safeTake(inSlot.getCount(), room, player);
                carried.grow(taken.getCount());
            }
        }
        slot.setChanged();
    }

    public void removed(Player player) {
        if (!carried.isEmpty()) {
            if (!player.getInventory().add(carried)) {
                player.drop(carried, false);
            }
            carried = ItemStack.EMPTY;
        }
    }

    /**
     * Minecraft drops every stack when the player is dead or disconnected; this stub has no such
     * check and always tries the inventory first.
     */
    protected void clearContainer(Player player, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack stack = container.removeItemNoUpdate(i);
            if (!stack.isEmpty() && !player.getInventory().add(stack)) {
                player.drop(stack, false);
            }
        }
    }

    public void slotsChanged(Container container) {
        broadcastChanges();
    }

    public void setItem(int slot, int stateId, ItemStack stack) {
        getSlot(slot).set(stack);
        this.stateId = stateId;
    }

    public void setData(int id, int value) {
        dataSlots.get(id).set(value);
    }

    public boolean canTakeItemForPickAll(ItemStack stack, Slot slot) {
        return true;
    }

    public boolean canDragTo(Slot slot) {
        return true;
    }

    protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean backwards) {
        boolean moved = false;
        if (stack.isStackable()) {
            int i = backwards ? endIndex - 1 : startIndex;
            while (!stack.isEmpty() && (backwards ? i >= startIndex : i < endIndex)) {
                Slot slot = slots.get(i);
                ItemStack target = slot.getItem();
                if (!target.isEmpty() && ItemStack.isSameItemSameComponents(stack, target)) {
                    int max = slot.getMaxStackSize(target);
                    int total = target.getCount() + stack.getCount();
                    if (total <= max) {
                        stack.setCount(0);
                        target.setCount(total);
                        slot.setChanged();
                        moved = true;
                    } else if (target.getCount() < max) {
                        stack.shrink(max - target.getCount());
                        target.setCount(max);
                        slot.setChanged();
                        moved = true;
                    }
                }
                i += backwards ? -1 : 1;
            }
        }
        if (!stack.isEmpty()) {
            int i = backwards ? endIndex - 1 : startIndex;
            while (backwards ? i >= startIndex : i < endIndex) {
                Slot slot = slots.get(i);
                if (slot.getItem().isEmpty() && slot.mayPlace(stack)) {
                    int max = slot.getMaxStackSize(stack);
                    slot.setByPlayer(stack.split(Math.min(stack.getCount(), max)));
                    slot.setChanged();
                    moved = true;
                    break;
                }
                i += backwards ? -1 : 1;
            }
        }
        return moved;
    }

    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack stack) {
        this.carried = stack;
    }

    /**
     * Always 0 in this stub, while Minecraft scales the container's fill level to a signal from 0
     * to 15.
     */
    public static int getRedstoneSignalFromContainer(Container container) {
        return 0;
    }
}
