/*
 * Forces commands off for the primary world data outside debug mode. The in-memory getter answers
 * false before its own body runs. After setTagData finishes writing the level tag, the
 * allowCommands entry is overwritten with false, so both the running game and the saved file see
 * commands disabled.
 */
package com.zallerio.underworld.mixin.server;

import com.zallerio.underworld.world.worldgen.WorldCreationRestrictions;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.storage.PrimaryLevelData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 防止通过内存 PrimaryLevelData 或存档 NBT 启用作弊。
 *
 * 两个拦截点：
 * 1. isAllowCommands → 始终返回 false
 * 2. setTagData（写入 NBT）→ 强制 allowCommands 为 false
 */
@Mixin(PrimaryLevelData.class)
public abstract class PrimaryLevelDataMixin {

    /**
     * 拦截 isAllowCommands getter，始终返回 false。
     */
    @Inject(method = "isAllowCommands", at = @At("HEAD"), cancellable = true)
    private void underworld$lockAllowCommandsInMemory(CallbackInfoReturnable<Boolean> cir) {
        if (!WorldCreationRestrictions.isDebug()) {
            // A value is set only outside debug mode. In debug mode the original getter runs and
            // returns the stored flag.
            cir.setReturnValue(false);
        }
    }

    /**
     * 拦截 setTagData（NBT 序列化写入存档时），强制将 allowCommands 写为 false。
     */
    @Inject(method = "setTagData", at = @At("TAIL"))
    private void underworld$enforceNoCommandsInSavedTag(
            CompoundTag levelTag,
            UUID singlePlayerUUID,
            CallbackInfo ci) {
        if (!WorldCreationRestrictions.isDebug()) {
            // The injection sits at TAIL, so this put replaces whatever value the method itself
            // wrote under the same key.
            levelTag.putBoolean("allowCommands", false);
        }
    }
}
