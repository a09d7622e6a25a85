// Stand-in for Minecraft: net.minecraft.world.level.material.FluidState.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public final class FluidState {
    public static final int AMOUNT_MAX = 9;
    public static final int AMOUNT_FULL = 8;
    private final Fluid fluid;
    private final int amount;
    private final boolean falling;

    FluidState(Fluid fluid, int amount, boolean falling) {
        this.fluid = fluid;
        this.amount = amount;
        this.falling = falling;
    }

    int amountRaw() {
        return amount;
    }

    public Fluid getType() {
        return fluid;
    }

    public boolean isEmpty() {
        return fluid == Fluids.EMPTY;
    }

    public boolean isSource() {
        return fluid.isSource(this);
    }

    public boolean isFalling() {
        return falling;
    }

    public int getAmount() {
        return fluid.getAmount(this);
    }

    public float getOwnHeight() {
        return getAmount() / 9.0F;
    }

    public boolean is(Fluid other) {
        return fluid == other;
    }

    public boolean is(TagKey<Fluid> tag) {
        return fluid.is(tag);
    }

    public float getExplosionResistance() {
        return fluid.getExplosionResistance();
    }

    public BlockState createLegacyBlock() {
        return fluid.createLegacyBlock(this);
    }

    @Override
    public boolean equals(Object o) {
        // Compares by value here; Minecraft shares one instance per state and compares states by
        // identity.
        return o instanceof FluidState s && s.fluid == fluid && s.getAmount() == getAmount() && s.falling == falling;
    }

    @Override
    public int hashCode() {
        return fluid.hashCode() * 31 + getAmount() * 2 + (falling ? 1 : 0);
    }

    @Override
    public String toString() {
        return "FluidState{" + fluid + ", amount=" + amount + ", falling=" + falling + "}";
    }
}
