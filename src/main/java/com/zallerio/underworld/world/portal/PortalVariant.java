/*
 * Lists four portal variants, each returning a fixed lowercase name from getSerializedName for
 * StringRepresentable serialization.
 */
package com.zallerio.underworld.world.portal;

import net.minecraft.util.StringRepresentable;

public enum PortalVariant implements StringRepresentable {
    /** 默认紫色冥界传送门 */
    UNDERWORLD_PURPLE("underworld_purple"),
    /** 下界风格传送门 (红色) */
    NETHER_RED("nether_red"),
    RUNE_STONE("rune_stone"),
    /** 冥界 -> 主世界 */
    OVERWORLD_RETURN("overworld_return");

    private final String name;
    PortalVariant(String name) { this.name = name; }

    @Override
    public String getSerializedName() { return this.name; }
}
