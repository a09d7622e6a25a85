// Stand-in for Minecraft: net.minecraft.advancements.criterion.UsedTotemTrigger.
package net.minecraft.advancements.criterion;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class UsedTotemTrigger {
    private int triggerCount;

    /**
     * Only counts calls and awards no advancement criteria.
     */
    public void trigger(ServerPlayer player, ItemStack stack) {
        triggerCount++;
    }

    public int getTriggerCount() {
        return triggerCount;
    }
}
