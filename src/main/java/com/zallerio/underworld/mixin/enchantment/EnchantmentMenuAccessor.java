/*
 * Exposes four private fields of the vanilla enchantment menu to mixin code: the input container,
 * the level access, the random source and the per-slot cost array. The accessor returns the array
 * reference itself, so writes to it change the menu.
 */
package com.zallerio.underworld.mixin.enchantment;

import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.EnchantmentMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(EnchantmentMenu.class)
public interface EnchantmentMenuAccessor {

    @Accessor("enchantSlots")
    Container underworld$getEnchantSlots();

    @Accessor("access")
    ContainerLevelAccess underworld$getAccess();

    @Accessor("random")
    RandomSource underworld$getRandom();

    @Accessor("costs")
    int[] underworld$getCosts();
}
