// Stand-in for Minecraft: net.minecraft.world.inventory.AnvilMenu.
package net.minecraft.world.inventory;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.state.BlockState;

public class AnvilMenu extends ItemCombinerMenu {
    private final DataSlot cost = DataSlot.standalone();
    private int repairItemCountCost;

    public AnvilMenu(int containerId, Inventory inventory) {
        this(containerId, inventory, ContainerLevelAccess.NULL);
    }

    public AnvilMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(MenuType.ANVIL, containerId, inventory, access);
        addDataSlot(cost);
    }

    @Override
    protected boolean isValidBlock(BlockState state) {
        return true;
    }

    @Override
    protected boolean mayPickup(Player player, boolean hasItem) {
        return (player.hasInfiniteMaterials() || player.experienceLevel >= cost.get()) && cost.get() > 0;
    }

    @Override
    protected void onTake(Player player, ItemStack carried) {
        inputSlots.setItem(0, ItemStack.EMPTY);
        ItemStack addition = inputSlots.getItem(1);
        if (repairItemCountCost > 0 && addition.getCount() > repairItemCountCost) {
            addition.shrink(repairItemCountCost);
            inputSlots.setItem(1, addition);
        } else {
            inputSlots.setItem(1, ItemStack.EMPTY);
        }
        cost.set(0);
    }

    @Override
    public void createResult() {
        createResultInternal();
    }

    // Plain merge: a book's stored enchantments or a same-item's enchantments and durability go onto a copy.
    private void createResultInternal() {
        ItemStack input = inputSlots.getItem(0);
        ItemStack addition = inputSlots.getItem(1);
        repairItemCountCost = 0;
        if (input.isEmpty() || addition.isEmpty()) {
            resultSlots.setItem(0, ItemStack.EMPTY);
            cost.set(0);
            return;
        }
        ItemStack result = input.copy();
        boolean changed = false;
        ItemEnchantments extra = EnchantmentHelper.getEnchantmentsForCrafting(addition);
        if (!extra.isEmpty()) {
            EnchantmentHelper.updateEnchantments(result, mutable -> extra.entrySet()
                    .forEach(e -> mutable.upgrade(e.getKey(), e.getValue())));
            changed = true;
        }
        if (result.isDamageableItem() && ItemStack.isSameItem(input, addition)) {
            int remaining = addition.getMaxDamage() - addition.getDamageValue();
            result.setDamageValue(result.getDamageValue() - remaining);
            repairItemCountCost = 1;
            changed = true;
        }
        if (!changed) {
            resultSlots.setItem(0, ItemStack.EMPTY);
            cost.set(0);
            return;
        }
        // Minecraft also charges for renaming and enchantments and refuses costs of 40 or more;
        // here the cost is only the prior repair cost plus one.
        result.set(DataComponents.REPAIR_COST, input.getOrDefault(DataComponents.REPAIR_COST, 0) * 2 + 1);
        resultSlots.setItem(0, result);
        cost.set(1 + input.getOrDefault(DataComponents.REPAIR_COST, 0));
        broadcastChanges();
    }

    public void setCost(int value) {
        cost.set(value);
    }

    public int getCost() {
        return cost.get();
    }

    public boolean setItemName(String name) {
        // Ignores the name; Minecraft stores it and rebuilds the result.
        return true;
    }
}
