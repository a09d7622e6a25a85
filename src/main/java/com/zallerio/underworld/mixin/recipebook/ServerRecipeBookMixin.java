/*
 * Keeps the server recipe book empty. Every addRecipes call is cancelled at its head with a result
 * of 0, and the initial recipe-book sync to a joining player is cancelled outright. Neither
 * injection reads its arguments, so these two paths never record or send a recipe.
 */
package com.zallerio.underworld.mixin.recipebook;

import com.mojang.logging.LogUtils;

import java.util.Collection;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.world.item.crafting.RecipeHolder;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 拦截服务端配方书添加。
 *
 * 禁用配方书后不应有任何配方被解锁，因此拦截 addRecipes
 * 使所有配方添加请求无效化。
 */
@Mixin(ServerRecipeBook.class)
public abstract class ServerRecipeBookMixin {

    private static final boolean DEBUG = false;

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * 阻止服务端添加配方到配方书。
     * 调用方传入的配方集合将被丢弃，返回值为 0（零个新配方添加）。
     *
     * @param recipes 试图添加的配方集合
     * @param player  目标玩家
     * @param cir     返回值回调：始终写入 0
     */
    @Inject(method = "addRecipes", at = @At("HEAD"), cancellable = true)
    private void underworld$blockAddRecipes(
            Collection<RecipeHolder<?>> recipes,
            ServerPlayer player,
            CallbackInfoReturnable<Integer> cir) {
        // Setting a return value on a cancellable HEAD injection cancels the method. The recipes
        // collection is therefore ignored whatever its contents, and the caller sees 0 new
        // recipes.
        cir.setReturnValue(0);
    }

    /**
     * 阻止初始配方书发送。
     *
     * sendInitialRecipeBook 在玩家进入世界时将服务端已解锁
     * 的所有配方同步给客户端。已解锁集合始终为空，因此
     * 该方法无需执行实际发送操作。
     *
     * @param player 目标玩家
     * @param ci     取消回调
     */
    @Inject(method = "sendInitialRecipeBook", at = @At("HEAD"), cancellable = true)
    private void underworld$blockInitialRecipeBookSync(ServerPlayer player, CallbackInfo ci) {
        // The cancel is unconditional, so the whole sync is skipped for every player.
        ci.cancel();
    }
}
