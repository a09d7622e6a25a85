// Stand-in for Minecraft: net.minecraft.world.item.ItemCooldowns.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    /**
     * Keyed by Item here, unlike Minecraft, which keys cooldowns by the stack's cooldown group.
     */
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    private int tickCount;

    public boolean isOnCooldown(ItemStack stack) { return getCooldownPercent(stack, 0.0F) > 0.0F; }

    public float getCooldownPercent(ItemStack stack, float partialTick) {
        int[] cooldown = cooldowns.get(stack.getItem());
        if (cooldown == null) {
            return 0.0F;
        }
        float total = cooldown[1] - cooldown[0];
        float left = cooldown[1] - (tickCount + partialTick);
        return Math.max(0.0F, Math.min(1.0F, left / total));
    }

    public void tick() {
        tickCount++;
        cooldowns.values().removeIf(cooldown -> cooldown[1] <= tickCount);
    }

    public void addCooldown(ItemStack stack, int ticks) { cooldowns.put(stack.getItem(), new int[] {tickCount, tickCount + ticks}); }
    public void removeCooldown(ItemStack stack) { cooldowns.remove(stack.getItem()); }
}
