/*
 * Reduces mouse-look sensitivity while the local player has Slowness, scaling it by the effect's
 * amplifier. The handler runs on each turn calculation and returns early when there is no player
 * or no effect.
 */
package com.zallerio.underworld.client;

import net.minecraft.client.Minecraft;
import net.minecraft.world.effect.MobEffects;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.CalculatePlayerTurnEvent;

@EventBusSubscriber(modid = "underworld", value = Dist.CLIENT)
public class SlownessTurnClientHandler {

  @SubscribeEvent
  public static void onCalculatePlayerTurn(CalculatePlayerTurnEvent event) {
    Minecraft mc = Minecraft.getInstance();
    // Checking hasEffect first ensures getEffect returns an instance on the next line.
    if (mc.player != null && mc.player.hasEffect(MobEffects.SLOWNESS)) {
            int amplifier = mc.player.getEffect(MobEffects.SLOWNESS).getAmplifier();
            // Each amplifier step removes 20%. Amplifier 0 gives factor 0.8 and amplifier 2 gives
            // 0.4. From amplifier 3 upward the 0.2 floor applies, so turning never stops entirely.
            float penalty = 0.2f * (amplifier + 1);
      float factor = Math.max(0.2f, 1.0f - penalty);
      event.setMouseSensitivity(event.getMouseSensitivity() * factor);
    }
  }
}
