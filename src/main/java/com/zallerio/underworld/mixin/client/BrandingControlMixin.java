package com.zallerio.underworld.mixin.client;

import com.google.common.collect.ImmutableList;
import com.zallerio.underworld.client.UnderworldVersion;

import java.util.List;

import net.neoforged.neoforge.internal.BrandingControl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Appends "MITE-Underworld [version]" to the branding lines.
 *
 * <p>By injecting at the {@code RETURN} of NeoForge's
 * {@code BrandingControl.computeBranding()}, the mod entry is added to both
 * the "with Minecraft version" and "without" branding lists.</p>
 */
@Mixin(value = BrandingControl.class, remap = false)
public abstract class BrandingControlMixin {

    @Shadow private static List<String> brandings;
    @Shadow private static List<String> brandingsNoMC;

    /**
     * Runs after the lists are computed. A null list means nothing was computed, so nothing is
     * appended.
     */
    @Inject(method = "computeBranding", at = @At("RETURN"))
    private static void underworld$appendUnderworldBranding(CallbackInfo ci) {
        if (brandings != null) {
            String modLine = "MITE-Underworld " + UnderworldVersion.get();
            // The contains check stops repeated computeBranding calls from adding the line twice.
            if (!brandings.contains(modLine)) {
                ImmutableList.Builder<String> builder =
                        ImmutableList.builderWithExpectedSize(brandings.size() + 1);
                builder.addAll(brandings);
                builder.add(modLine);
                brandings = builder.build();
                // This rebuilds the no-Minecraft list as the new list minus its first entry.
                // Example: [MC, NeoForge, mod] becomes [NeoForge, mod].
                brandingsNoMC = brandings.subList(1, brandings.size());
            }
        }
    }
}
