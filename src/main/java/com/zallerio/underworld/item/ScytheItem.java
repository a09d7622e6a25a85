package com.zallerio.underworld.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

/**
 * A long blade: sword stats from the material, with its own durability.
 */
public class ScytheItem extends Item {

    public ScytheItem(ToolMaterial material, int durability, float attackDamage, float attackSpeed, Properties properties) {
        // durability is set after sword(), which would otherwise apply the material's own value.
        super(properties.sword(material, attackDamage, attackSpeed).durability(durability));
    }
}
