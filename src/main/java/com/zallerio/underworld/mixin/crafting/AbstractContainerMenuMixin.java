/*
 * Hands every server-side container click to CraftingManager.handleContainerClick before vanilla
 * slot handling runs. A true result cancels clicked, so vanilla logic never sees that click.
 */
package com.zallerio.underworld.mixin.crafting;

import com.zallerio.underworld.crafting.CraftingManager;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 在服务端拦截容器点击，交由合成管理器处理。
 */
@Mixin(AbstractContainerMenu.class)
public abstract class AbstractContainerMenuMixin {

    @Inject(
            method = "clicked",
            at = @At("HEAD"),
            cancellable = true
    )
    private void underworld$interceptCraft(int slotIndex, int buttonNum, ContainerInput containerInput, Player player, CallbackInfo ci) {
        // Client-side players return at once, so the vanilla click runs unchanged on the client.
        if (!(player instanceof ServerPlayer serverPlayer)) return;
        AbstractContainerMenu menu = (AbstractContainerMenu) (Object) this;
        // A false result lets the original clicked body run as usual.
        if (CraftingManager.handleContainerClick(serverPlayer, menu, slotIndex, buttonNum)) {
            ci.cancel();
        }
    }
}
