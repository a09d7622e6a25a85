// Stand-in for Minecraft: net.minecraft.world.level.material.Fluid.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Fluid {
    private final FluidState defaultState;

    protected Fluid() {
        this.defaultState = new FluidState(this, 0, false);
    }

    public FluidState defaultFluidState() {
        return defaultState;
    }

    public boolean isSame(Fluid other) {
        return other == this;
    }

    public boolean is(TagKey<Fluid> tag) {
        return Fluids.isInTag(this, tag);
    }

    /**
     * Fixed results here and in the methods below stand in for what Minecraft leaves abstract;
     * they match Minecraft's empty fluid.
     */
    public boolean isSource(FluidState state) {
        return false;
    }

    public int getAmount(FluidState state) {
        return state.amountRaw();
    }

    public Item getBucket() {
        return Items.AIR;
    }

    public float getExplosionResistance() {
        return 0.0F;
    }

    protected BlockState createLegacyBlock(FluidState state) {
        return Blocks.AIR.defaultBlockState();
    }

    @Override
    public String toString() {
        return "Fluid{" + Fluids.nameOf(this) + "}";
    }
}
