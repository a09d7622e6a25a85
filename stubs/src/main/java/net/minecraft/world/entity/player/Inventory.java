// Stand-in for Minecraft: net.minecraft.world.entity.player.Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.network.protocol.game.ClientboundSetPlayerInventoryPacket;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

// Slots 0-35 are the main inventory (0-8 the hotbar); 36-39 armor (feet..head) and 40 the offhand
// are the player's equipment.
public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    public static final int SELECTION_SIZE = 9;
    public static final int SLOT_OFFHAND = 40;
    private static final EquipmentSlot[] EQUIPMENT_SLOTS = {
        EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD, EquipmentSlot.OFFHAND
    };

    public final Player player;
    private final NonNullList<ItemStack> items = NonNullList.withSize(INVENTORY_SIZE, ItemStack.EMPTY);
    private int selected;
    private int timesChanged;

    public Inventory(Player player) {
        this.player = player;
    }

    public static int getSelectionSize() { return SELECTION_SIZE; }
    public static boolean isHotbarSlot(int slot) { return slot >= 0 && slot < SELECTION_SIZE; }

    public int getSelectedSlot() { return selected; }

    public void setSelectedSlot(int slot) {
        if (!isHotbarSlot(slot)) {
            throw new IllegalArgumentException("Invalid selected slot");
        }
        selected = slot;
    }

    public ItemStack getSelectedItem() { return items.get(selected); }
    public ItemStack setSelectedItem(ItemStack stack) { return items.set(selected, stack); }
    public NonNullList<ItemStack> getNonEquipmentItems() { return items; }

    @Override
    public int getContainerSize() { return INVENTORY_SIZE + EQUIPMENT_SLOTS.length; }

    @Override
    public boolean isEmpty() {
        for (int i = 0; i < getContainerSize(); i++) {
            if (!getItem(i).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack getItem(int slot) {
        if (slot >= 0 && slot < INVENTORY_SIZE) {
            return items.get(slot);
        }
        if (slot >= INVENTORY_SIZE && slot < getContainerSize()) {
            return player.getItemBySlot(EQUIPMENT_SLOTS[slot - INVENTORY_SIZE]);
        }
        return ItemStack.EMPTY;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        if (slot >= 0 && slot < INVENTORY_SIZE) {
            items.set(slot, stack);
        } else if (slot >= INVENTORY_SIZE && slot < getContainerSize()) {
            player.setItemSlot(EQUIPMENT_SLOTS[slot - INVENTORY_SIZE], stack);
        }
        setChanged();
    }

    @Override
    public ItemStack removeItem(int slot, int count) {
        ItemStack stack = getItem(slot);
        if (stack.isEmpty() || count <= 0) {
            return ItemStack.EMPTY;
        }
        ItemStack taken = stack.split(count);
        setChanged();
        return taken;
    }

    public void removeItem(ItemStack stack) {
        for (int i = 0; i < getContainerSize(); i++) {
            if (getItem(i) == stack) {
                setItem(i, ItemStack.EMPTY);
                return;
            }
        }
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack stack = getItem(slot);
        if (slot >= 0 && slot < INVENTORY_SIZE) {
            items.set(slot, ItemStack.EMPTY);
        } else if (slot >= INVENTORY_SIZE && slot < getContainerSize()) {
            player.setItemSlot(EQUIPMENT_SLOTS[slot - INVENTORY_SIZE], ItemStack.EMPTY);
        }
        return stack;
    }

    @Override
    public void setChanged() { timesChanged++; }
    public int getTimesChanged() { return timesChanged; }

    @Override
    public boolean stillValid(Player player) { return player.isAlive(); }

    @Override
    public void clearContent() {
        for (int i = 0; i < getContainerSize(); i++) {
            removeItemNoUpdate(i);
        }
    }

    public int getFreeSlot() {
        for (int i = 0; i < INVENTORY_SIZE; i++) {
            if (items.get(i).isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    public int findSlotMatchingItem(ItemStack stack) {
        for (int i = 0; i < INVENTORY_SIZE; i++) {
            if (!items.get(i).isEmpty() && ItemStack.isSameItemSameComponents(stack, items.get(i))) {
                return i;
            }
        }
        return -1;
    }

    private boolean hasRemainingSpaceForItem(ItemStack target, ItemStack stack) {
        return !target.isEmpty() && ItemStack.isSameItemSameComponents(target, stack) && target.isStackable()
                && target.getCount() < getMaxStackSize(target);
    }

    public int getSlotWithRemainingSpace(ItemStack stack) {
        if (hasRemainingSpaceForItem(getSelectedItem(), stack)) {
            return selected;
        }
        if (hasRemainingSpaceForItem(getItem(SLOT_OFFHAND), stack)) {
            return SLOT_OFFHAND;
        }
        for (int i = 0; i < INVENTORY_SIZE; i++) {
            if (hasRemainingSpaceForItem(items.get(i), stack)) {
                return i;
            }
        }
        return -1;
    }

    public boolean add(ItemStack stack) { return add(-1, stack); }

    // Merges into matching stacks, then fills free slots; what fits is taken from the given stack.
    public boolean add(int slot, ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }
        // When the items do not all fit, the unplaced remainder stays in the stack and false is
        // returned, even for a player with infinite materials. Vanilla empties the stack and
        // returns true for such a player.
        if (slot >= 0 && getItem(slot).isEmpty()) {
            setItem(slot, stack.copyAndClear());
            return true;
        }
        while (!stack.isEmpty()) {
            int target = getSlotWithRemainingSpace(stack);
            if (target == -1) {
                target = getFreeSlot();
                if (target == -1) {
                    break;
                }
                int moved = Math.min(stack.getCount(), getMaxStackSize(stack));
                setItem(target, stack.split(moved));
                continue;
            }
            ItemStack existing = getItem(target);
            int moved = Math.min(stack.getCount(), getMaxStackSize(existing) - existing.getCount());
            existing.grow(moved);
            stack.shrink(moved);
            setChanged();
        }
        return stack.isEmpty();
    }

    public void placeItemBackInInventory(ItemStack stack) { placeItemBackInInventory(stack, true); }

    /**
     * The sendPacket argument is ignored here and no slot update is sent, while vanilla sends one
     * when it is true. What add cannot place is still dropped at the player.
     */
    public void placeItemBackInInventory(ItemStack stack, boolean sendPacket) {
        add(stack);
        if (!stack.isEmpty()) {
            player.drop(stack, false);
        }
    }

    public boolean contains(ItemStack stack) {
        for (int i = 0; i < getContainerSize(); i++) {
            if (!getItem(i).isEmpty() && ItemStack.isSameItemSameComponents(getItem(i), stack)) {
                return true;
            }
        }
        return false;
    }

    public boolean contains(TagKey<Item> tag) {
        for (int i = 0; i < getContainerSize(); i++) {
            if (!getItem(i).isEmpty() && getItem(i).is(tag)) {
                return true;
            }
        }
        return false;
    }

    public ClientboundSetPlayerInventoryPacket createInventoryUpdatePacket(int slot) {
        return new ClientboundSetPlayerInventoryPacket(slot, getItem(slot).copy());
    }

    /**
     * The body is empty here, so held stacks get no inventoryTick and no pickup animation timer
     * counts down, unlike vanilla, which ticks every stack each game tick.
     */
    public void tick() { }
}
