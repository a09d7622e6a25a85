/*
 * Holds the client's blood moon flag, which the sky and fog handlers read through
 * isBloodMoonInOverworld. setBloodMoon only acts on a real change, queuing a renderer rebuild, and
 * logging out clears the flag so it does not carry into the next session.
 */
package com.zallerio.underworld.client.bloodmoon;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;

@EventBusSubscriber(modid = "underworld", value = Dist.CLIENT)
public class BloodMoonClientState {
    private static boolean active = false;

    public static void setBloodMoon(boolean value) {
        if (active != value) {
            active = value;
            Minecraft mc = Minecraft.getInstance();
            // With no level renderer yet, the flag still changes but no rebuild is scheduled.
            if (mc.levelRenderer != null) {
                // allChanged is queued onto the client thread through execute rather than run on
                // the caller's thread.
                mc.execute(() -> mc.levelRenderer.allChanged());
            }
        }
    }

    public static boolean isBloodMoon() {
        return active;
    }

    public static boolean isBloodMoonInOverworld() {
        if (!active) return false;
        Minecraft mc = Minecraft.getInstance();
        return mc.level != null && mc.level.dimension() == Level.OVERWORLD;
    }

    public static void reset() {
        active = false;
    }

    @SubscribeEvent
    public static void onClientLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        reset();
    }
}
