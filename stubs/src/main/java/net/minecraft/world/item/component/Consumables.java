// Stand-in for Minecraft: net.minecraft.world.item.component.Consumables.
package net.minecraft.world.item.component;

public final class Consumables {
    public static final Consumable DEFAULT_FOOD = Consumable.builder().build();
    public static final Consumable DEFAULT_DRINK = Consumable.builder().animation("drink").hasConsumeParticles(false).build();
    /**
     * Clears no effects here, unlike Minecraft's milk bucket.
     */
    public static final Consumable MILK_BUCKET = Consumable.builder().animation("drink").hasConsumeParticles(false).build();

    private Consumables() {
    }
}
