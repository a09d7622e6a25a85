package com.zallerio.underworld.crafting.recipe.base;

import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.PlacementInfo;
import net.minecraft.world.item.crafting.RecipeSerializer;

/**
 * 整个 Mod 合成配方的基类。
 * 实现 CraftingRecipe，额外提供消耗经验、赠予经验及耗时等逻辑开关。
 */
public abstract class UnderworldRecipeBase implements CraftingRecipe {

    /**
     * 构造函数。
     */
    public UnderworldRecipeBase() {
    }

    /** @inheritDoc */
    @Override
    public boolean showNotification() {
        return true;
    }

    /** @inheritDoc */
    @Override
    public String group() {
        // Every recipe built on this base reports the same "underworld" group unless a subclass
        // overrides it.
        return "underworld";
    }

    /** @inheritDoc */
    @Override
    public RecipeSerializer<? extends CraftingRecipe> getSerializer(){
        return null;
    }

    /** @inheritDoc */
    @Override
    public CraftingBookCategory category() {
        return CraftingBookCategory.MISC;
    }

    /** @inheritDoc */
    @Override
    public PlacementInfo placementInfo() {
        // Marked not placeable, so the recipe book will not try to fill the grid for these
        // recipes.
        return PlacementInfo.NOT_PLACEABLE;
    }

    /**
     * 该合成过程是否需要消耗经验值。
     * 默认为不消耗。
     *
     * @return true 如果需要消耗经验
     */
    public boolean requiresExperience() {
        // The flag and the amount are separate overrides. The shaped recipes derive the flag from
        // a cost above zero, while the currency break recipe sets its reward flag to true whatever
        // the amount.
        return false;
    }

    /**
     * 获取合成过程中需要消耗的经验成本。
     *
     * @return 经验成本
     */
    public int getExperienceCost() {
        return 0;
    }

    /**
     * 该合成过程是否会赠予合成者经验值。
     * 默认为不赠予。
     *
     * @return true 如果赠予经验
     */
    public boolean givesExperience() {
        // The base grants no experience. Subclasses that do must override both this flag and
        // getExperienceReward.
        return false;
    }

    /**
     * 获取合成完成后赠予合成者的经验。
     *
     * @return 经验赠予
     */
    public int getExperienceReward() {
        return 0;
    }

    /**
     * 获取配方的合成耗时，以游戏刻 (Tick) 为单位。
     * 默认为 0。
     *
     * @return 合成耗时
     */
    public int getCraftTime() {
        return 0;
    }

    /**
     * 该配方是否为工作台风格的有序配方。
     * 默认为无序。
     *
     * @return true 如果是有序配方
     */
    public boolean isShaped() {
        return false;
    }
}
