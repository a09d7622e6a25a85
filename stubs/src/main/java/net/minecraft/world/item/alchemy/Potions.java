// Stand-in for Minecraft: net.minecraft.world.item.alchemy.Potions.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Potions {
    public static final Holder<Potion> WATER = register("water");
    public static final Holder<Potion> HEALING = register("healing");
    public static final Holder<Potion> HARMING = register("harming");
    public static final Holder<Potion> REGENERATION = register("regeneration");
    public static final Holder<Potion> POISON = register("poison");
    public static final Holder<Potion> SLOWNESS = register("slowness");
    public static final Holder<Potion> WEAKNESS = register("weakness");

    /**
     * Registers bare names here, so HEALING and the rest carry none of Minecraft's potion effects.
     */
    private static Holder<Potion> register(String name) {
        return Registry.registerForHolder(BuiltInRegistries.POTION,
                ResourceKey.create(Registries.POTION, Identifier.withDefaultNamespace(name)), new Potion(name));
    }
}
