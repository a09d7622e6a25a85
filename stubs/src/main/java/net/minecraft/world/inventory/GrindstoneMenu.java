// Stand-in for Minecraft: net.minecraft.world.inventory.GrindstoneMenu.
package net.minecraft.world.inventory;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class GrindstoneMenu extends AbstractContainerMenu {
    private final Container resultSlots = new ResultContainer();
    private final Container repairSlots = new SimpleContainer(2) {
        @Override
        public void setChanged() {
            super.setChanged();
            GrindstoneMenu.this.slotsChanged(this);
        }
    };
    private final ContainerLevelAccess access;

    public GrindstoneMenu(int containerId, Inventory inventory) {
        this(containerId, inventory, ContainerLevelAccess.NULL);
    }

    public GrindstoneMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(MenuType.GRINDSTONE, containerId);
        this.access = access;
        // Both input slots accept any item, while Minecraft only allows damageable or enchanted
        // ones.
        addSlot(new Slot(repairSlots, 0, 49, 19));
        addSlot(new Slot(repairSlots, 1, 49, 40));
        addSlot(new Slot(resultSlots, 2, 129, 34) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }

            @Override
            public void onTake(Player player, ItemStack carried) {
                repairSlots.setItem(0, ItemStack.EMPTY);
                repairSlots.setItem(1, ItemStack.EMPTY);
            }
        });
        addStandardInventorySlots(inventory, 8, 84);
    }

    @Override
    public void slotsChanged(Container container) {
        super.slotsChanged(container);
        if (container == repairSlots) {
            createResult();
        }
    }

    private void createResult() {
        resultSlots.setItem(0, computeResult(repairSlots.getItem(0), repairSlots.getItem(1)));
        broadcastChanges();
    }

    // Plain grindstone: one enchanted input loses its enchantments.
    private ItemStack computeResult(ItemStack input, ItemStack additional) {
        // Minecraft also merges two same-item inputs and keeps curses; here two inputs give
        // nothing and every enchantment is removed.
        boolean oneInput = input.isEmpty() != additional.isEmpty();
        if (!oneInput) return ItemStack.EMPTY;
        ItemStack source = input.isEmpty() ? additional : input;
        if (!EnchantmentHelper.hasAnyEnchantments(source)) return ItemStack.EMPTY;
        ItemStack result = source.copyWithCount(1);
        result.set(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        result.set(DataComponents.REPAIR_COST, 0);
        return result;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        access.execute((level, pos) -> clearContainer(player, repairSlots));
    }

    @Override
    public boolean stillValid(Player player) {
        return access.evaluate((level, pos) ->
                player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0, true);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack copy = stack.copy();
        boolean moved = index < 3 ? moveItemStackTo(stack, 3, 39, true) : moveItemStackTo(stack, 0, 2, false);
        if (!moved) return ItemStack.EMPTY;
        if (stack.isEmpty()) slot.set(ItemStack.EMPTY);
        else slot.setChanged();
        slot.onTake(player, stack);
        return copy;
    }
}
