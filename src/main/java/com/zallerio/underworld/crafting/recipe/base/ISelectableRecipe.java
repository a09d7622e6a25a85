/*
 * Lets a recipe offer several alternative outputs as a list of stack suppliers, and builds the one
 * chosen by index. Both the variant count and the stack for each index come from
 * getSelectableResults, which implementers supply.
 */
package com.zallerio.underworld.crafting.recipe.base;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;

/**
 * 允许在输出栏中循环切换显示与合成不同结果的配方标记接口。
 */
public interface ISelectableRecipe {

    /**
     * 获取该配方支持的所有结果输出。
     *
     * @return 结果提供者列表
     */
    List<Supplier<ItemStack>> getSelectableResults();

    /**
     * 获取输出变体的数量。
     *
     * @return 变体总数
     */
    default int getVariantCount() {
        return this.getSelectableResults().size();
    }

    /**
     * 根据索引组装指定的变体产物。
     *
     * @param input 合成棋盘输入
     * @param variantIndex 变体索引
     * @return 指定索引的输出物品堆叠
     */
    default ItemStack assembleVariant(CraftingInput input, int variantIndex) {
        List<Supplier<ItemStack>> list = this.getSelectableResults();
        if (list.isEmpty()) {
            return ItemStack.EMPTY;
        }
        // floorMod wraps any index into range, including negative ones. With three results, index
        // 4 gives 1 and index -1 gives 2.
        int safeIndex = Math.floorMod(variantIndex, list.size());
        return list.get(safeIndex).get().copy();
    }
}
