/*
 * Holds the state of one timed crafting job: the recipe and the menu and input it came from, the
 * stacks taken from the grid and any leftovers, the station tier and position, and experience
 * settings. The owner is the ProcessOwner the job belongs to. A caller advances the job with tick
 * once per step until tick returns true, then reads the result and the item lists. Every field
 * except progress is fixed at construction, and only tick changes progress.
 */
package com.zallerio.underworld.crafting;

import com.zallerio.underworld.crafting.station.CraftingTier;
import com.zallerio.underworld.process.ProcessOwner;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;

public class CraftingProcess {

    private final ProcessOwner owner;

    /**
     * Private copy of the output stack, so changes to the caller's stack after construction do not
     * reach it.
     */
    private final ItemStack result;
    private final RecipeHolder<CraftingRecipe> recipe;
    private final AbstractContainerMenu menu;
    private final CraftingInput input;
    private final int totalTicks;
    /**
     * Counts tick calls from 0 and is never reset.
     */
    private int progress;

    /**
     * Stacks removed from the grid for this job, stored exactly as passed in; the list may be
     * null.
     */
    private final List<ItemStack> consumedItems;
    /**
     * Never null, because the constructor swaps a null argument for an empty list.
     */
    private final List<ItemStack> remainingItems;

    private final CraftingTier tier;
    private final BlockPos position;

    private final boolean requiresExperience;
    private final int experienceCost;

    private final boolean givesExperience;
    private final int experienceReward;

    /**
     * Returns the stored list itself, so a caller that adds to it changes this process.
     */
    public List<ItemStack> getRemainingItems() {
        return remainingItems;
    }

    public ProcessOwner getOwner() {
        return owner;
    }

    /**
     * Returns true once progress reaches totalTicks. With totalTicks 20, calls 1 to 19 return
     * false and call 20 returns true, and every later call also returns true. A totalTicks of 0 or
     * less finishes on the first call.
     */
    public boolean tick() {
        progress++;
        return progress >= totalTicks;
    }

    public CraftingProcess(
            ProcessOwner owner,
            ItemStack result,
            RecipeHolder<CraftingRecipe> recipe,
            AbstractContainerMenu menu,
            CraftingInput input,
            List<ItemStack> consumedItems,
            List<ItemStack> remainingItems,
            CraftingTier tier, BlockPos position,
            int totalTicks, boolean requiresExperience, int experienceCost, boolean givesExperience, int experienceReward) {

        this.owner = owner;

        this.result = result.copy();
        this.recipe = recipe;
        this.menu = menu;
        this.input = input;
        this.consumedItems = consumedItems;
        this.remainingItems = remainingItems != null ? remainingItems : new ArrayList<>();

        this.tier = tier;
        this.position = position;

        this.totalTicks = totalTicks;
        this.progress = 0;

        this.requiresExperience = requiresExperience;
        this.experienceCost = experienceCost;

        this.givesExperience = givesExperience;
        this.experienceReward = experienceReward;

    }

    /**
     * Returns a fresh copy on each call, so callers can change or consume it without touching the
     * stored result.
     */
    public ItemStack getResult() {
        return result.copy();
    }

    public AbstractContainerMenu getMenu() {
        return menu;
    }

    public CraftingInput getInput() {
        return input;
    }

    public RecipeHolder<CraftingRecipe> getRecipe() {
        return recipe;
    }

    public List<ItemStack> getConsumedItems() {
        return consumedItems;
    }

    public CraftingTier getTier() {
        return tier;
    }

    /**
     * Returns the same position as getPosition.
     */
    public BlockPos getCraftingPos() {
        return position;
    }

    public BlockPos getPosition() {
        return position;
    }

    public int getProgress() {
        return progress;
    }

    public int getTotalTicks() {
        return totalTicks;
    }

    /**
     * Fraction of the job done. For example, 5 of 20 ticks gives 0.25, and the value passes 1.0 if
     * tick keeps being called after completion. It needs totalTicks above zero to give a finite
     * value.
     */
    public float getProgressPercent() {
        return (float) progress / (float) totalTicks;
    }

    // ===== 经验相关 =====
    public boolean requiresExperience() {
        return requiresExperience;
    }

    public int getExperienceCost() {
        return experienceCost;
    }

    public boolean givesExperience() {
        return givesExperience;
    }

    public int getExperienceReward() {
        return experienceReward;
    }
}
