// Stand-in for Minecraft: net.minecraft.world.level.levelgen.heightproviders.ConstantHeight.
package net.minecraft.world.level.levelgen.heightproviders;

import net.minecraft.world.level.levelgen.VerticalAnchor;

/**
 * No sample method, unlike Minecraft; only the anchor is kept.
 */
public class ConstantHeight extends HeightProvider {
    public static final ConstantHeight ZERO = new ConstantHeight(VerticalAnchor.absolute(0));

    private final VerticalAnchor value;

    private ConstantHeight(VerticalAnchor value) {
        this.value = value;
    }

    public static ConstantHeight of(VerticalAnchor value) {
        return new ConstantHeight(value);
    }

    public VerticalAnchor getValue() {
        return this.value;
    }
}
