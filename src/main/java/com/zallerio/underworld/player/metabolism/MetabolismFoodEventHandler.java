/*
 * Listens for a finished item use and adds vanilla nausea and sometimes weakness when a
 * server-side player consumes a registered food with positive insulin. It decides what to add by
 * checking whether the player currently has the diabetes or insulin-resistance effect. Those
 * effects are kept in place by MetabolismEffectManager. Players without either effect, client-side
 * entities and unregistered items get nothing.
 */
package com.zallerio.underworld.player.metabolism;

import com.zallerio.underworld.effect.ModEffects;
import com.zallerio.underworld.food.FoodData;
import com.zallerio.underworld.food.FoodRegistry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

/**
 * 胰岛素食物事件处理器。
 * 在玩家食用食物后，检查该食物的 insulin 数据：
 * - insulin > 0 且玩家有糖尿病效果 → 恶心 + 虚弱（内置效果，画面晃动）
 * - insulin > 0 且玩家有胰岛素抵抗 → 恶心（内置效果，画面晃动）
 * - 普通玩家 → 无额外效果
 */
@EventBusSubscriber
public final class MetabolismFoodEventHandler {

    private MetabolismFoodEventHandler() {}

    @SubscribeEvent
    public static void onItemUseFinish(LivingEntityUseItemEvent.Finish event) {
        // Only server-side players pass; other living entities and client copies return early.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        ItemStack itemStack = event.getItem();
        Identifier itemId = BuiltInRegistries.ITEM.getKey(itemStack.getItem());
        // The item's registry id is the lookup key, so an item with no entry in FoodRegistry gives
        // null and is ignored below.
        FoodData food = FoodRegistry.get(itemId);

        // Zero or negative insulin foods never trigger a reaction, whatever the player's status.
        if (food == null || food.insulin() <= 0) return;

        // Diabetes is checked first, so a player holding both effects gets only the stronger
        // reaction. Durations are in ticks: 1200 is 60 seconds of nausea and 3600 is 180 seconds
        // of weakness at 20 ticks per second.
        if (player.hasEffect(ModEffects.DIABETES.getDelegate())) {
            player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 1200, 0, false, true, true));
            player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 3600, 0, false, true, true));
        } else if (player.hasEffect(ModEffects.INSULIN_RESISTANCE.getDelegate())) {
            // Insulin resistance alone gives a shorter 600-tick, or 30-second, nausea and no
            // weakness.
            player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 600, 0, false, true, true));
        }
    }
}
