// Stand-in for Minecraft: net.minecraft.world.inventory.EnchantmentMenu.
package net.minecraft.world.inventory;

import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class EnchantmentMenu extends AbstractContainerMenu {
    private final Container enchantSlots = new SimpleContainer(2) {
        @Override
        public void setChanged() {
            super.setChanged();
            EnchantmentMenu.this.slotsChanged(this);
        }
    };
    private final ContainerLevelAccess access;
    private final RandomSource random = RandomSource.create();
    /**
     * Never seeded here; Minecraft sets it from the player's enchantment seed when the menu opens.
     */
    private final DataSlot enchantmentSeed = DataSlot.standalone();
    public final int[] costs = new int[3];
    public final int[] enchantClue = new int[]{-1, -1, -1};
    public final int[] levelClue = new int[]{-1, -1, -1};

    public EnchantmentMenu(int containerId, Inventory inventory) {
        this(containerId, inventory, ContainerLevelAccess.NULL);
    }

    public EnchantmentMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(MenuType.ENCHANTMENT, containerId);
        this.access = access;
        addSlot(new Slot(enchantSlots, 0, 15, 47) {
            @Override
            public int getMaxStackSize() {
                return 1;
            }
        });
        addSlot(new Slot(enchantSlots, 1, 35, 47) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.is(Items.LAPIS_LAZULI);
            }
        });
        addStandardInventorySlots(inventory, 8, 84);
        for (int i = 0; i < 3; i++) {
            addDataSlot(DataSlot.shared(costs, i));
            addDataSlot(DataSlot.shared(enchantClue, i));
            addDataSlot(DataSlot.shared(levelClue, i));
        }
        addDataSlot(enchantmentSeed);
    }

    @Override
    public void slotsChanged(Container container) {
        if (container == enchantSlots && enchantSlots.getItem(0).isEmpty()) {
            for (int i = 0; i < 3; i++) {
                costs[i] = 0;
                enchantClue[i] = -1;
                levelClue[i] = -1;
            }
        }
        broadcastChanges();
    }

    @Override
    public boolean clickMenuButton(Player player, int buttonId) {
        return false;
    }

    public int getGoldCount() {
        ItemStack lapis = enchantSlots.getItem(1);
        return lapis.isEmpty() ? 0 : lapis.getCount();
    }

    public int getEnchantmentSeed() {
        return enchantmentSeed.get();
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        access.execute((level, pos) -> clearContainer(player, enchantSlots));
    }

    @Override
    public boolean stillValid(Player player) {
        return stillValid(access, player, Blocks.ENCHANTING_TABLE);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack copy = stack.copy();
        boolean moved;
        if (index < 2) {
            moved = moveItemStackTo(stack, 2, 38, true);
        } else if (stack.is(Items.LAPIS_LAZULI)) {
            moved = moveItemStackTo(stack, 1, 2, true);
        } else {
            moved = !slots.get(0).hasItem() && moveItemStackTo(stack.split(1), 0, 1, false);
        }
        if (!moved) return ItemStack.EMPTY;
        if (stack.isEmpty()) slot.set(ItemStack.EMPTY);
        else slot.setChanged();
        slot.onTake(player, stack);
        return copy;
    }
}
