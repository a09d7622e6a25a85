// Stand-in for NeoForge: net.neoforged.neoforge.common.CommonHooks.
package net.neoforged.neoforge.common;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.living.LivingUseTotemEvent;

public class CommonHooks {
    // True when the totem may be used (the event was not cancelled).
    public static boolean onLivingUseTotem(LivingEntity entity, DamageSource source, ItemStack totem, InteractionHand hand) {
        return !NeoForge.EVENT_BUS.post(new LivingUseTotemEvent(entity, source, totem, hand)).isCanceled();
    }
}
