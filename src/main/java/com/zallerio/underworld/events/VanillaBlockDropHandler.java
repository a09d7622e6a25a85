/*
 * On server-side block drops, swaps each dropped stack that the replacement manager flags for the
 * stack it returns. The existing item entities are edited in place, so their positions and their
 * order in the list stay as they were.
 */
package com.zallerio.underworld.events;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.BlockDropsEvent;

/**
 * 原版方块掉落替换：dropped vanilla crafting tables, crafters and furnaces come out as their
 * replacements.
 */
public class VanillaBlockDropHandler {

    @SubscribeEvent
    public static void onBlockDrops(BlockDropsEvent event) {
        if (event.getLevel().isClientSide()) return;

        for (ItemEntity drop : event.getDrops()) {
            ItemStack stack = drop.getItem();
            if (VanillaReplacementManager.isVanillaForbiddenItem(stack)) {
                drop.setItem(VanillaReplacementManager.replace(stack));
            }
        }
    }
}
