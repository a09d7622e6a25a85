package com.zallerio.underworld.item;

import net.minecraft.world.item.ShieldItem;

/**
 * A shield with its own durability and the share of a blocked hit it absorbs
 * (ShieldBlockEventHandler), e.g. 0.3f blocks 30%.
 */
public class ModShieldItem extends ShieldItem {

    private final float blockPercentage;

    public ModShieldItem(int durability, float blockPercentage, Properties properties) {
        super(properties.durability(durability));
        this.blockPercentage = blockPercentage;
    }

    public float getBlockPercentage() {
        return blockPercentage;
    }
}
