// Stand-in for Minecraft: net.minecraft.advancements.CriteriaTriggers.
package net.minecraft.advancements;

import net.minecraft.advancements.criterion.EnchantedItemTrigger;
import net.minecraft.advancements.criterion.UsedTotemTrigger;

public final class CriteriaTriggers {
    /**
     * Created without registering, unlike Minecraft, which registers each trigger.
     */
    public static final EnchantedItemTrigger ENCHANTED_ITEM = new EnchantedItemTrigger();
    public static final UsedTotemTrigger USED_TOTEM = new UsedTotemTrigger();

    private CriteriaTriggers() {
    }
}
