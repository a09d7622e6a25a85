/*
 * Applies the hardcore property enforcement to the incoming Properties at the start of
 * DedicatedServerProperties.reload. The reloaded settings are therefore built from values that
 * have already been corrected. Debug mode skips the enforcement.
 */
package com.zallerio.underworld.mixin.server;

import com.zallerio.underworld.server.UWServerPropertiesWhitelist;
import com.zallerio.underworld.world.worldgen.WorldCreationRestrictions;

import java.util.Properties;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.dedicated.DedicatedServerProperties;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 确保 server.properties 重新加载时 hardcore 相关属性不被覆盖。
 * 拦截 DedicatedServerProperties.reload()，在重新加载前对新属性强制执行 hardcore 设置。
 */
@Mixin(DedicatedServerProperties.class)
public abstract class DedicatedServerPropertiesMixin {

    @Inject(method = "reload", at = @At("HEAD"))
    private void underworld$enforceHardcoreOnReload(
            RegistryAccess registryAccess,
            Properties newProperties,
            CallbackInfoReturnable<DedicatedServerProperties> cir) {
        // In debug mode the reloaded properties pass through untouched.
        if (WorldCreationRestrictions.isDebug()) {
            return;
        }
        // A null properties object is handed on to reload unchanged instead of being enforced.
        if (newProperties != null) {
            UWServerPropertiesWhitelist.enforceHardcoreProperties(newProperties);
        }
    }
}
