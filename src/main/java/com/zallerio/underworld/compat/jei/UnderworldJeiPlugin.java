package com.zallerio.underworld.compat.jei;

import com.zallerio.underworld.client.gui.TieredCraftingScreen;
import com.zallerio.underworld.crafting.recipe.UnderworldRecipeEntry;
import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.recipe.base.ISelectableRecipe;
import com.zallerio.underworld.crafting.recipe.base.UnderworldRecipeBase;
import com.zallerio.underworld.crafting.recipe.disable_recipes.DisabledRecipes;
import com.zallerio.underworld.registry.ModBlocks;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.gui.handlers.IGuiClickableArea;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import mezz.jei.api.recipe.IRecipeManager;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.display.RecipeDisplay;
import net.minecraft.world.level.Level;

/**
 * Underworld 的 JEI 集成插件。
 * <p>
 * 实现 {@link IModPlugin} 将 Underworld 的合成配方注册到 JEI 中。
 * <p>
 * 选择配方（{@link ISelectableRecipe}）为每种可能的结果变体注册为独立的 JEI 条目，
 * 使每种变体在查询时单独显示。此功能在 {@link #registerRecipes} 中完成，单一结果的配方直接注册。
 * <p>
 * 提供的功能：
 * <ul>
 *   <li>{@link #registerRecipes} — 将所有 Underworld 配方注册到 JEI，
 *       为每个 ISelectableRecipe 结果变体注册独立条目。</li>
 *   <li>{@link #registerRecipeCatalysts} — 将每层级工艺台注册为合成配方的催化剂。</li>
 *   <li>{@link #onRuntimeAvailable} — 在 JEI 启动后隐藏 {@link DisabledRecipes} 中列出的配方。</li>
 *   <li>{@link #registerGuiHandlers} — 为 {@link TieredCraftingScreen} 注册打开合成配方的可点击区域。</li>
 * </ul>
 *
 * @see DisabledRecipes JEI 隐藏哪些配方的配置
 */
@JeiPlugin
public class UnderworldJeiPlugin implements IModPlugin {

    /** 此 JEI 插件的唯一标识符 */
    public static final Identifier PLUGIN_UID = Identifier.fromNamespaceAndPath("underworld", "jei_plugin");

    @Override
    public Identifier getPluginUid() {
        return PLUGIN_UID;
    }

    /**
     * 将所有 Underworld 合成配方注册到 JEI。
     * <p>
     * 对于 {@link ISelectableRecipe}，每个可能的结果变体注册为独立的 JEI 条目，
     * 其 ID 为原配方 ID 加上 {@code "_" + 序号} 后缀。其他配方直接注册。
     *
     * @param registration JEI 的配方注册接口
     */
    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        List<RecipeHolder<CraftingRecipe>> recipes = new java.util.ArrayList<>();
        for (UnderworldRecipeEntry entry : UnderworldRecipeRegistry.getRecipes()) {
            CraftingRecipe recipe = entry.recipe();
            // Selectable recipes are split into one entry per variant so each outcome shows on its
            // own.
            if (recipe instanceof ISelectableRecipe selectable) {
                // 为每种可能的结果变体注册单独的 JEI 条目
                int variantCount = selectable.getVariantCount();
                List<RecipeDisplay> displays = recipe.display();
                for (int i = 0; i < variantCount; i++) {
                    // Results are built from an empty grid, so each variant's result must depend
                    // on the index alone.
                    ItemStack variantResult = selectable.assembleVariant(CraftingInput.EMPTY, i);
                    // If there are fewer displays than variants, later variants reuse the first
                    // display. An empty display list throws here.
                    RecipeDisplay variantDisplay = i < displays.size() ? displays.get(i) : displays.get(0);
                    // The index is appended to the path, e.g. underworld:foo becomes
                    // underworld:foo_0, underworld:foo_1. The hiding step in onRuntimeAvailable
                    // compares these suffixed IDs, not the parent ID.
                    ResourceKey<Recipe<?>> variantId = ResourceKey.create(Registries.RECIPE,
                            Identifier.fromNamespaceAndPath(entry.id().identifier().getNamespace(),
                                    entry.id().identifier().getPath() + "_" + i));
                    recipes.add(new RecipeHolder<>(variantId, new SelectableVariantRecipe(recipe, variantResult, variantDisplay)));
                }
            } else {
                recipes.add(new RecipeHolder<>(entry.id(), recipe));
            }
        }
        // Every recipe, split or not, goes into the vanilla crafting category.
        registration.addRecipes(RecipeTypes.CRAFTING, recipes);
    }

    /**
     * 在 JEI 启动后从其配方列表中隐藏禁用配方。
     * <p>
     * 将每个合成配方的 ID 与 {@link DisabledRecipes} 比对，匹配的配方被隐藏。
     *
     * @param jeiRuntime 可用的 JEI 运行时，用于隐藏配方
     */
    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
        IRecipeManager recipeManager = jeiRuntime.getRecipeManager();

        // 匹配禁用配方集中的所有配方 ID
        List<RecipeHolder<CraftingRecipe>> toHide = recipeManager
                .createRecipeLookup(RecipeTypes.CRAFTING)
                .get()
                .filter(holder -> DisabledRecipes.contains(holder.id().identifier().toString()))
                .toList();

        // The hide call is skipped when nothing matches.
        if (!toHide.isEmpty()) {
            recipeManager.hideRecipes(RecipeTypes.CRAFTING, toHide);
        }
    }

    /**
     * 注册 JEI 在其中显示配方的工艺方块。
     * <p>
     * 将每个层级的 Underworld 工艺台注册为合成配方的催化剂。
     *
     * @param registration JEI 的配方催化剂注册接口
     */
    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // All eight tiered tables are listed so each of them leads to the crafting category.
        registration.addCraftingStation(RecipeTypes.CRAFTING,
                ModBlocks.FLINT_CRAFTING_TABLE.get(),
                ModBlocks.COPPER_CRAFTING_TABLE.get(),
                ModBlocks.SILVER_CRAFTING_TABLE.get(),
                ModBlocks.GOLD_CRAFTING_TABLE.get(),
                ModBlocks.IRON_CRAFTING_TABLE.get(),
                ModBlocks.ANCIENT_METAL_CRAFTING_TABLE.get(),
                ModBlocks.MITHRIL_CRAFTING_TABLE.get(),
                ModBlocks.ADAMANTIUM_CRAFTING_TABLE.get());
    }

    /**
     * 为 {@link TieredCraftingScreen} 注册 JEI GUI 处理器。
     * <p>
     * 在界面的矩形区域 x∈[88,112), y∈[34,51) 上放置可点击区域，点击后显示 JEI 合成配方。
     *
     * @param registration JEI 的 GUI 处理器注册接口
     */
    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        registration.addGuiContainerHandler(TieredCraftingScreen.class, new IGuiContainerHandler<TieredCraftingScreen>() {
            @Override
            public java.util.Collection<IGuiClickableArea> getGuiClickableAreas(TieredCraftingScreen screen, double mouseX, double mouseY) {
                // x=88, y=34, w=24, h=17
                return java.util.List.of(IGuiClickableArea.createBasic(88, 34, 24, 17, RecipeTypes.CRAFTING));
            }
        });
    }

    // ==================== 内部帮助类 ====================

    /**
     * 具有固定结果的单个 {@link ISelectableRecipe} 结果变体的 {@link CraftingRecipe} 包装器。
     * <p>
     * 忽略提供的 {@link CraftingInput}（始终返回相同的结果），
     * 使每种变体在 JEI 中显示为独立的条目。
     */
    private static class SelectableVariantRecipe extends UnderworldRecipeBase {
        private final CraftingRecipe parent;
        private final ItemStack result;
        private final RecipeDisplay display;

        /**
         * The parent supplies the grid matching, while result and display fix this one variant.
         */
        public SelectableVariantRecipe(CraftingRecipe parent, ItemStack result, RecipeDisplay display) {
            this.parent = parent;
            this.result = result;
            this.display = display;
        }

        @Override
        public boolean matches(CraftingInput input, Level level) {
            // Matching defers to the parent, so the variant accepts exactly the grids the real
            // recipe accepts.
            return parent.matches(input, level);
        }

        @Override
        public ItemStack assemble(CraftingInput input) {
            // A copy is returned so a caller that changes the stack cannot alter the stored
            // result.
            return result.copy();
        }

        @Override
        public List<RecipeDisplay> display() {
            // Returning a single display makes JEI draw only this variant.
            return List.of(display);
        }

        @Override
        public boolean isShaped() {
            // A parent outside UnderworldRecipeBase counts as shaped.
            if (parent instanceof UnderworldRecipeBase base) {
                return base.isShaped();
            }
            return true;
        }

        @Override
        public int getCraftTime() {
            // A parent outside UnderworldRecipeBase reports a craft time of 0.
            if (parent instanceof UnderworldRecipeBase base) {
                return base.getCraftTime();
            }
            return 0;
        }
    }
}
