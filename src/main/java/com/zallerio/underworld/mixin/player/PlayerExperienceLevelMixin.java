/*
 * Sends server-side level changes from giveExperienceLevels to UnderworldExperienceHelper and
 * cancels vanilla there. Client-side players keep vanilla behaviour.
 */
package com.zallerio.underworld.mixin.player;

import com.zallerio.underworld.player.experience.UnderworldExperienceHelper;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 控制玩家经验等级的增减。
 * <p>
 * 服务端玩家的 giveExperienceLevels() 交由 UnderworldExperienceHelper 处理，
 * 并取消原版逻辑。
 * </p>
 */
@Mixin(Player.class)
public abstract class PlayerExperienceLevelMixin {

    private static final boolean DEBUG = false;

    /**
     * 覆盖等级增减逻辑。
     */
    @Inject(
        method = "giveExperienceLevels",
        at = @At("HEAD"),
        cancellable = true
    )
    private void underworld$overrideLevelChange(int amount, CallbackInfo ci) {
        Player player = (Player) (Object) this;

        // Non-server players return without cancelling, so vanilla's level change still runs on
        // the client copy.
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return;
        }

        // The amount is passed through unchanged, including negative values, and cancelling after
        // the call leaves the helper as the only thing that changes the level.
        UnderworldExperienceHelper.addLevels(serverPlayer, amount);
        ci.cancel();
    }
}
