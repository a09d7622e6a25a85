// Stand-in for Minecraft: net.minecraft.world.item.alchemy.Potion.
package net.minecraft.world.item.alchemy;

/**
 * Holds no effects, unlike Minecraft's potions.
 */
public class Potion {
    private final String name;

    public Potion(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return "Potion[" + name + "]";
    }
}
