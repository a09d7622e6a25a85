/*
 * Tints underwater fog during a blood moon in the Overworld by replacing the computed fog colour
 * with fixed RGB components in the 0 to 1 range.
 */
package com.zallerio.underworld.client.bloodmoon;

import net.minecraft.client.Camera;
import net.minecraft.world.level.material.FogType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ViewportEvent;

@EventBusSubscriber(modid = "underworld", value = Dist.CLIENT)
public class BloodMoonWaterFogHandler {

    @SubscribeEvent
    public static void onComputeFogColor(ViewportEvent.ComputeFogColor event) {
        if (!BloodMoonClientState.isBloodMoonInOverworld()) return;
        Camera camera = event.getCamera();
        // Only water fog is changed; lava, powder snow and open-air fog keep their computed
        // colours.
        if (camera.getFluidInCamera() == FogType.WATER) {
            event.setRed(0.45F);
            event.setGreen(0.02F);
            event.setBlue(0.02F);
        }
    }
}
