package com.zallerio.underworld.mixin.worldgen.feature;

import com.zallerio.underworld.world.worldgen.feature.RegistryInfoLookupHolder;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.RegistryOps;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Publishes the lookup that the loader builds over the registries it loads, so the Java bootstrap
 * that MappedRegistryMixin runs at their freeze resolves other data registries to their real
 * holders. The lookup is cleared once loading has ended.
 */
@Mixin(RegistryDataLoader.class)
public abstract class RegistryDataLoaderMixin {
    @Inject(method = "createContext", at = @At("RETURN"))
    private static void underworld$setRegistryInfoLookup(
            CallbackInfoReturnable<RegistryOps.RegistryInfoLookup> cir
    ) {
        RegistryInfoLookupHolder.set(cir.getReturnValue());
    }

    @Inject(method = "load", at = @At("RETURN"))
    private static void underworld$clearRegistryInfoLookup(
            CallbackInfoReturnable<RegistryAccess.Frozen> cir
    ) {
        RegistryInfoLookupHolder.clear();
    }
}
