// Stand-in for Minecraft: net.minecraft.world.item.component.DeathProtection.
package net.minecraft.world.item.component;

public record DeathProtection() {
    /**
     * Carries no death effects, unlike Minecraft's totem entry.
     */
    public static final DeathProtection TOTEM_OF_UNDYING = new DeathProtection();
}
