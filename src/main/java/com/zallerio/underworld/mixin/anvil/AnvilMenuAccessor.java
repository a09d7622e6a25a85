/*
 * Exposes the menu's private ContainerLevelAccess, so the anvil mixins can reach the anvil's level
 * and position.
 */
package com.zallerio.underworld.mixin.anvil;

import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ItemCombinerMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ItemCombinerMenu.class)
public interface AnvilMenuAccessor {

    @Accessor("access")
    ContainerLevelAccess underworld$getAccess();
}
