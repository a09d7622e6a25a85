package com.zallerio.underworld.mixin.crafting;

import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * 通过 {@link Accessor} 暴露 CraftingMenu 私有的 {@link ContainerLevelAccess} 字段。
 */
@Mixin(CraftingMenu.class)
public interface CraftingMenuAccessor {
    /**
     * Exposes the level and block position the crafting table menu was opened with.
     */
    @Accessor("access")
    ContainerLevelAccess underworld$getAccess();
}
