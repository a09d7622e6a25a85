/*
 * Applies hardcore enforcement to the Properties returned by Settings.loadFromFile. When store
 * writes to disk, a whitelist-filtered set is substituted as the first argument of the
 * SortedProperties.store call. Debug mode disables both steps, and the load hook also skips a null
 * result.
 */
package com.zallerio.underworld.mixin.server;

import com.zallerio.underworld.server.UWServerPropertiesWhitelist;
import com.zallerio.underworld.world.worldgen.WorldCreationRestrictions;

import java.nio.file.Path;
import java.util.Properties;

import net.minecraft.server.dedicated.Settings;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 确保 server.properties 始终维持 hardcore 设置。
 * 挂载在 Settings.loadFromFile 进行加载时强制校验，
 * 写入磁盘时通过白名单过滤属性。
 */
@Mixin(Settings.class)
public abstract class SettingsMixin {

    /**
     * At RETURN the loaded Properties object is already built, so the enforcement edits the same
     * object the caller receives.
     */
    @Inject(method = "loadFromFile", at = @At("RETURN"))
    private static void underworld$enforceHardcoreOnLoad(
            Path file,
            CallbackInfoReturnable<Properties> cir) {
        Properties props = cir.getReturnValue();
        if (props != null && !WorldCreationRestrictions.isDebug()) {
            UWServerPropertiesWhitelist.enforceHardcoreProperties(props);
        }
    }

    @ModifyArg(
            method = "store",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/neoforged/neoforge/common/util/SortedProperties;store(Ljava/util/Properties;Ljava/io/Writer;Ljava/lang/String;)V"),
            index = 0)
    private Properties underworld$filterServerPropertiesForDisk(Properties original) {
        if (WorldCreationRestrictions.isDebug()) {
            return original;
        }
        // Only the argument of the inner store call is swapped, so the file that is written holds
        // the filtered properties.
        return UWServerPropertiesWhitelist.filter(original);
    }
}
