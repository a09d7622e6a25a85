// Stand-in for Minecraft: net.minecraft.advancements.criterion.EnchantedItemTrigger.
package net.minecraft.advancements.criterion;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class EnchantedItemTrigger {
    private int triggerCount;

    /**
     * Only counts calls and awards no advancement criteria, unlike Minecraft.
     */
    public void trigger(ServerPlayer player, ItemStack stack, int levels) {
        triggerCount++;
    }

    public int getTriggerCount() {
        return triggerCount;
    }
}
