/*
 * Exposes AbstractContainerMenu's protected addDataSlot, so code can register a DataSlot on any
 * menu by casting it to this interface.
 */
package com.zallerio.underworld.mixin.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(AbstractContainerMenu.class)
public interface AbstractContainerMenuInvoker {
    @Invoker("addDataSlot")
    DataSlot callAddDataSlot(DataSlot dataSlot);
}
