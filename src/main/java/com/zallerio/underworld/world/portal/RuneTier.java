/*
 * Two rune tiers with lowercase serialized names. RuneMatrixData gives mithril the shorter
 * distance range.
 */
package com.zallerio.underworld.world.portal;

import net.minecraft.util.StringRepresentable;

public enum RuneTier implements StringRepresentable {
    MITHRIL("mithril"),
    ADAMANTIUM("adamantium");

    private final String name;

    RuneTier(String name) {
        this.name = name;
    }

    @Override
    public String getSerializedName() {
        return name;
    }
}
