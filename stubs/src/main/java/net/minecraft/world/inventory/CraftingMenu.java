// Stand-in for Minecraft: net.minecraft.world.inventory.CraftingMenu.
package net.minecraft.world.inventory;

import java.util.Optional;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Blocks;

public class CraftingMenu extends AbstractContainerMenu {
    public static final int RESULT_SLOT = 0;

    private final ContainerLevelAccess access;
    private final Player player;
    protected final CraftingContainer craftSlots;
    protected final ResultContainer resultSlots = new ResultContainer();

    public CraftingMenu(int containerId, Inventory inventory) {
        this(containerId, inventory, ContainerLevelAccess.NULL);
    }

    public CraftingMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(MenuType.CRAFTING, containerId);
        this.access = access;
        this.player = inventory.player;
        this.craftSlots = new TransientCraftingContainer(this, 3, 3);
        // A plain slot that only refuses placing; Minecraft uses a result slot whose taking
        // consumes the grid ingredients, which this one never does.
        addSlot(new Slot(resultSlots, 0, 124, 35) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }
        });
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 3; x++) {
                addSlot(new Slot(craftSlots, x + y * 3, 30 + x * 18, 17 + y * 18));
            }
        }
        addStandardInventorySlots(inventory, 8, 84);
    }

    static ItemStack computeResult(Player player, CraftingContainer grid) {
        if (!(player.level() instanceof ServerLevel level)) return ItemStack.EMPTY;
        CraftingInput input = grid.asCraftInput();
        Optional<RecipeHolder<CraftingRecipe>> recipe = level.getServer().getRecipeManager()
                .getRecipeFor(RecipeType.CRAFTING, input, level);
        return recipe.map(holder -> holder.value().assemble(input)).orElse(ItemStack.EMPTY);
    }

    @Override
    public void slotsChanged(Container container) {
        if (container == craftSlots) {
            resultSlots.setItem(0, computeResult(player, craftSlots));
        }
        super.slotsChanged(container);
    }

    public CraftingContainer getCraftSlots() {
        return craftSlots;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        access.execute((level, pos) -> clearContainer(player, craftSlots));
    }

    @Override
    public boolean stillValid(Player player) {
        return stillValid(access, player, Blocks.CRAFTING_TABLE);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack copy = stack.copy();
        // Minecraft also shifts inventory stacks between the main rows and the hotbar when the
        // grid has no room; here such moves just fail.
        boolean moved = index < 10 ? moveItemStackTo(stack, 10, 46, true) : moveItemStackTo(stack, 1, 10, false);
        if (!moved) return ItemStack.EMPTY;
        if (stack.isEmpty()) slot.set(ItemStack.EMPTY);
        else slot.setChanged();
        slot.onTake(player, stack);
        return copy;
    }
}
