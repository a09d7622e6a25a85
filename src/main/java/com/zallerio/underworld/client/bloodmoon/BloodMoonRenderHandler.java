/*
 * Overwrites the sky colour in the extracted level render state with a fixed ARGB value, but only
 * while the blood moon flag is set, the client is in the Overworld and a sky state exists.
 */
package com.zallerio.underworld.client.bloodmoon;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ExtractLevelRenderStateEvent;

@EventBusSubscriber(modid = "underworld", value = Dist.CLIENT)
public class BloodMoonRenderHandler {

    @SubscribeEvent
    public static void onExtractLevelRenderState(ExtractLevelRenderStateEvent event) {
        if (!BloodMoonClientState.isBloodMoonInOverworld()) return;
        if (event.getRenderState().skyRenderState == null) return;
        event.getRenderState().skyRenderState.skyColor = 0xFF3D0303;
    }
}
