/*
 * Server-side menu for a tiered 3x3 crafting table. Every grid change calls updateResult, which
 * finds a recipe, assembles the selected variant, may lower equipment quality, checks the result
 * against the station tier, sends the outcome to the player in a restriction packet and fills the
 * single result slot. TieredResultSlot reads the stored restriction result and experience flag to
 * refuse pickup, and cycleVariant steps through a selectable recipe's variants with the same
 * checks. Closing the menu either cancels a running craft or gives the grid items back.
 */
package com.zallerio.underworld.crafting.station;

import com.zallerio.underworld.crafting.CraftingManager;
import com.zallerio.underworld.crafting.CraftingReturnHandler;
import com.zallerio.underworld.crafting.recipe.RecipeResolver;
import com.zallerio.underworld.crafting.recipe.base.ISelectableRecipe;
import com.zallerio.underworld.crafting.recipe.base.UnderworldRecipeBase;
import com.zallerio.underworld.crafting.restriction.RestrictionResult;
import com.zallerio.underworld.crafting.restriction.StageRestrictionManager;
import com.zallerio.underworld.network.CraftingRestrictionPacket;
import com.zallerio.underworld.network.ModNetwork;
import com.zallerio.underworld.quality_equipment.EquipmentMaterialTier;
import com.zallerio.underworld.quality_equipment.EquipmentQuality;
import com.zallerio.underworld.quality_equipment.QualityExpCalculator;
import com.zallerio.underworld.quality_equipment.QualityStatApplier;
import com.zallerio.underworld.registry.ModMenus;

import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;

public class TieredCraftingMenu extends AbstractContainerMenu {
    private final CraftingTier tier;
    private final ContainerLevelAccess access;
    private final Inventory inventory;

    private final TieredCraftingContainer craftingContainer;
    private final TieredResultContainer resultContainer;

    /**
     * Null or SUCCESS lets the result be picked up; any other type makes TieredResultSlot refuse
     * it.
     */
    private RestrictionResult restrictionResult;
    /**
     * Set when the matched recipe needs more experience than the player has; it also blocks
     * pickup.
     */
    private boolean experienceBlocked = false;

    /**
     * Index into the variants of a selectable recipe. lastRecipeKey lets updateResult keep this
     * index while the same recipe stays matched and reset it to 0 when a different recipe appears.
     */
    private int selectedVariantIndex = 0;
    private ResourceKey<Recipe<?>> lastRecipeKey = null;

    /**
     * Used where no block is known. It falls back to FLINT and ContainerLevelAccess.NULL, whose
     * evaluate returns the fallback value, so stillValid is always true for such a menu.
     */
    public TieredCraftingMenu(int id, Inventory inventory) {
        this(id, inventory, CraftingTier.FLINT, ContainerLevelAccess.NULL);
    }

    public TieredCraftingMenu(int id, Inventory inventory, CraftingTier tier, ContainerLevelAccess access) {
        super(ModMenus.TIERED_CRAFTING.get(), id);
        this.tier = tier;
        this.access = access;
        this.inventory = inventory;

        this.craftingContainer = new TieredCraftingContainer(3, 3);
        this.resultContainer = new TieredResultContainer();

        // Registered before any slot exists, so every later change to the grid recalculates the
        // result.
        craftingContainer.setChangeListener(this::updateResult);

        // Slot order fixes the indices that quickMoveStack relies on: 0 is the result, 1–9 the
        // grid in row-major order, 10–36 the main inventory and 37–45 the hotbar.
        addSlot(new TieredResultSlot(resultContainer, 0, 124, 35));

        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 3; x++) {
                addSlot(new Slot(craftingContainer, x + y * 3, 30 + x * 18, 17 + y * 18));
            }
        }

        addPlayerInventory(inventory);
    }

    private void updateResult() {
        // Both flags are cleared first so that no block from an earlier arrangement survives, even
        // on the client where the method returns early.
        this.restrictionResult = null;
        this.experienceBlocked = false;

        // Recipe lookup needs the server's recipe manager, so on the client no recipe is found and
        // the result slot is left as it is.
        if (!(inventory.player.level() instanceof ServerLevel level)) return;

        Optional<RecipeHolder<CraftingRecipe>> optional = RecipeResolver.findRecipe(
                level.getServer().getRecipeManager(), craftingContainer.asCraftInput(), level);

        if (optional.isPresent()) {
            var recipe = optional.get();
            ResourceKey<Recipe<?>> currentKey = recipe.id();

            // Example: with variant 2 of recipe A selected, changing the grid to match recipe B
            // resets the index to 0, while another layout that still matches A keeps variant 2.
            if (lastRecipeKey == null || !lastRecipeKey.equals(currentKey)) {
                selectedVariantIndex = 0;
                lastRecipeKey = currentKey;
            }

            ItemStack result;
            if (recipe.value() instanceof ISelectableRecipe selectable) {
                result = selectable.assembleVariant(craftingContainer.asCraftInput(), selectedVariantIndex);
            } else {
                result = recipe.value().assemble(craftingContainer.asCraftInput());
            }

            var matTier = EquipmentMaterialTier.getTier(result.getItem());
            int ingotCount = QualityExpCalculator.getIngotCount(result.getItem());
            // An item with an equipment material tier and a positive ingot count becomes CRUDE
            // quality when the player's total experience is below -475, and the restriction check
            // below sees this lowered stack.
            if (matTier != EquipmentMaterialTier.NONE && ingotCount > 0 && inventory.player.totalExperience < -475) {
                result = QualityStatApplier.applyQuality(result, EquipmentQuality.CRUDE);
            }

            // The check runs on the final assembled stack, so one variant of a selectable recipe
            // can pass while another fails.
            RestrictionResult restriction = StageRestrictionManager.check(result, tier);
            if (!restriction.isSuccess()) {
                this.restrictionResult = restriction;
                // A packet is sent on every evaluation, success included, so the client replaces
                // whatever restriction it was showing before.
                if (inventory.player instanceof ServerPlayer serverPlayer) {
                    ModNetwork.sendRestriction(serverPlayer, CraftingRestrictionPacket.from(restriction));
                }
            } else {
                this.restrictionResult = null;
                if (inventory.player instanceof ServerPlayer serverPlayer) {
                    ModNetwork.sendRestriction(serverPlayer, CraftingRestrictionPacket.from(RestrictionResult.success()));
                }
            }

            // Only recipes extending UnderworldRecipeBase can set the experience flag; it was
            // cleared at the top, so all other recipes leave it false.
            if (recipe.value() instanceof UnderworldRecipeBase underworldRecipe) {
                if (underworldRecipe.requiresExperience() && inventory.player.totalExperience < underworldRecipe.getExperienceCost()) {
                    this.experienceBlocked = true;
                }
            }

            // The result is shown even when it is restricted or blocked by experience; only
            // picking it up is refused.
            resultContainer.setItem(0, result);
        } else {
            // With no match, the recipe and variant are forgotten, the result is emptied, both
            // flags are cleared and a success packet tells the client to stop showing a
            // restriction.
            lastRecipeKey = null;
            selectedVariantIndex = 0;
            resultContainer.setItem(0, ItemStack.EMPTY);
            this.restrictionResult = null;
            this.experienceBlocked = false;
            if (inventory.player instanceof ServerPlayer serverPlayer) {
                ModNetwork.sendRestriction(serverPlayer, CraftingRestrictionPacket.from(RestrictionResult.success()));
            }
        }
        
        broadcastChanges();
    }

    /**
     * Moves to the next variant of the matched selectable recipe and refreshes the result, the
     * restriction and the experience flag. It returns false and changes nothing when there is no
     * match, when the recipe is not selectable or when it has fewer than two variants; otherwise
     * it plays a click sound and returns true.
     */
    public boolean cycleVariant(ServerPlayer player) {
        if (!(player.level() instanceof ServerLevel level)) return false;

        Optional<RecipeHolder<CraftingRecipe>> optional = RecipeResolver.findRecipe(
                level.getServer().getRecipeManager(), craftingContainer.asCraftInput(), level);

        if (optional.isEmpty() || !(optional.get().value() instanceof ISelectableRecipe selectable)) {
            return false;
        }

        int count = selectable.getVariantCount();
        if (count <= 1) return false;

        // Wraps around: with 3 variants the index goes 0, 1, 2, then back to 0.
        selectedVariantIndex = (selectedVariantIndex + 1) % count;

        ItemStack newResult = selectable.assembleVariant(craftingContainer.asCraftInput(), selectedVariantIndex);

        RestrictionResult restriction = StageRestrictionManager.check(newResult, tier);
        if (!restriction.isSuccess()) {
            this.restrictionResult = restriction;
            ModNetwork.sendRestriction(player, CraftingRestrictionPacket.from(restriction));
        } else {
            this.restrictionResult = null;
            ModNetwork.sendRestriction(player, CraftingRestrictionPacket.from(RestrictionResult.success()));
        }

        // For recipes that do not extend UnderworldRecipeBase, the experience flag keeps its
        // previous value.
        if (optional.get().value() instanceof UnderworldRecipeBase underworldRecipe) {
            if (underworldRecipe.requiresExperience() && player.totalExperience < underworldRecipe.getExperienceCost()) {
                this.experienceBlocked = true;
            } else {
                this.experienceBlocked = false;
            }
        }

        resultContainer.setItem(0, newResult);
        broadcastChanges();

        // Passing null as the player sends the sound to every nearby player, including the one who
        // cycled.
        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.UI_BUTTON_CLICK.value(), SoundSource.PLAYERS, 0.4f, 1.2f);

        return true;
    }

    public int getSelectedVariantIndex() { return selectedVariantIndex; }
    public void setSelectedVariantIndex(int index) { this.selectedVariantIndex = index; }

    public void setRestrictionResult(RestrictionResult result) { this.restrictionResult = result; }
    public RestrictionResult getRestrictionResult() { return restrictionResult; }

    public void setExperienceBlocked(boolean blocked) { this.experienceBlocked = blocked; }
    public boolean isExperienceBlocked() { return experienceBlocked; }

    /**
     * Inventory indices 9–35 form the three main rows, and 0–8 form the hotbar row drawn below
     * them at y 142.
     */
    private void addPlayerInventory(Inventory inventory) {
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                addSlot(new Slot(inventory, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
            }
        }
        for (int x = 0; x < 9; x++) {
            addSlot(new Slot(inventory, x, 8 + x * 18, 142));
        }
    }

    public CraftingTier getTier() { return tier; }
    public TieredCraftingContainer getCraftingContainer() { return craftingContainer; }
    public TieredResultContainer getResultContainer() { return resultContainer; }

    @Override
    public boolean stillValid(Player player) {
        // The menu stays valid while the table block is still there and the player is within 4
        // blocks of it; without a bound position the fallback true applies.
        return access.evaluate((level, pos) -> !level.getBlockState(pos).isAir()
                && player.canInteractWithBlock(pos, 4.0), true);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // Returns a copy of the stack before the move, or EMPTY when nothing moved, which tells
        // the caller to stop repeating the move.
        ItemStack itemstack = ItemStack.EMPTY;
        Slot slot = slots.get(index);
        if (slot != null && slot.hasItem()) {
            ItemStack stackInSlot = slot.getItem();
            itemstack = stackInSlot.copy();

            // Shift-clicking the result slot moves nothing.
            if (index == 0) return ItemStack.EMPTY;

            // Grid items go to the inventory and hotbar range, 10–45.
            if (index >= 1 && index < 10) {
                if (!moveItemStackTo(stackInSlot, 10, 46, false)) return ItemStack.EMPTY;
            } else if (index >= 10 && index < 46) {
                // Inventory items go to the grid first; if that fails, main inventory items move
                // to the hotbar and hotbar items move to the main inventory.
                if (!moveItemStackTo(stackInSlot, 1, 10, false)) {
                    if (index < 37) {
                        if (!moveItemStackTo(stackInSlot, 37, 46, false)) return ItemStack.EMPTY;
                    } else {
                        if (!moveItemStackTo(stackInSlot, 10, 37, false)) return ItemStack.EMPTY;
                    }
                }
            }

            if (stackInSlot.isEmpty()) slot.setByPlayer(ItemStack.EMPTY); else slot.setChanged();
            // An unchanged count means nothing moved, so the method reports EMPTY.
            if (stackInSlot.getCount() == itemstack.getCount()) return ItemStack.EMPTY;
            slot.onTake(player, stackInSlot);
        }
        return itemstack;
    }

    /**
     * Example: an IRON table gives the key "container.underworld.iron_crafting_table".
     */
    public Component getDisplayName() {
        return Component.translatable("container.underworld." + tier.getNameKey() + "_crafting_table");
    }

    @Override
    public void removed(Player player) {
        // super.removed runs first, and the rest of the method runs only on the server.
        super.removed(player);
        if (player.level().isClientSide()) return;

        if (player instanceof ServerPlayer serverPlayer) {
            // When a craft is in progress, cancelCrafting is called instead of returnInputItems,
            // so only one of the two deals with the grid contents.
            if (CraftingManager.isCrafting(serverPlayer)) {
                CraftingManager.cancelCrafting(serverPlayer);
            } else {
                CraftingReturnHandler.returnInputItems(serverPlayer, this);
            }
        }
    }
}
