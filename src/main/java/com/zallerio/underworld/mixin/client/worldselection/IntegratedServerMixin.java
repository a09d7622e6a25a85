/*
 * Rewrites the game mode and command flag that publishServer receives, before its body runs, so a
 * LAN-published integrated server opens in survival with commands off. Both overrides pass the
 * caller's values through unchanged when WorldCreationRestrictions.isDebug() is true.
 */
package com.zallerio.underworld.mixin.client.worldselection;

import com.zallerio.underworld.world.worldgen.WorldCreationRestrictions;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.level.GameType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * 强制局域网开放设置。
 */
@Mixin(IntegratedServer.class)
public abstract class IntegratedServerMixin {

    /**
     * With argsOnly, ordinal 0 selects the first GameType parameter of publishServer.
     */
    @ModifyVariable(method = "publishServer", at = @At("HEAD"), ordinal = 0, argsOnly = true)
    private GameType underworld$forcePublishGameMode(GameType mode) {
        if (WorldCreationRestrictions.isDebug()) return mode;
        return GameType.SURVIVAL;
    }

    /**
     * Same lookup for the first boolean parameter, the commands flag.
     */
    @ModifyVariable(method = "publishServer", at = @At("HEAD"), ordinal = 0, argsOnly = true)
    private boolean underworld$forcePublishCommands(boolean allowCommands) {
        if (WorldCreationRestrictions.isDebug()) return allowCommands;
        return false;
    }
}
