package com.zallerio.underworld.item;

import net.minecraft.world.item.BowItem;

/**
 * A metal bow with a draw speed bonus and an arrow velocity bonus, each a fraction (0.25f is 25%).
 */
public class UnderworldBowItem extends BowItem {

    private final float drawSpeedBonus;
    private final float velocityBonus;

    public UnderworldBowItem(Properties properties, float drawSpeedBonus, float velocityBonus) {
        super(properties);
        this.drawSpeedBonus = drawSpeedBonus;
        this.velocityBonus = velocityBonus;
    }

    public int getDrawSpeedBonusPercent() {
        return Math.round(drawSpeedBonus * 100.0f);
    }

    public int getVelocityBonusPercent() {
        return Math.round(velocityBonus * 100.0f);
    }
}
