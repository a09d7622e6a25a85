// Stand-in for Minecraft: net.minecraft.world.level.material.Fluids.
package net.minecraft.world.level.material;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class Fluids {
    public static final Fluid EMPTY = new Fluid() {
    };
    public static final FlowingFluid FLOWING_WATER = new Kind(false, true);
    public static final FlowingFluid WATER = new Kind(true, true);
    public static final FlowingFluid FLOWING_LAVA = new Kind(false, false);
    public static final FlowingFluid LAVA = new Kind(true, false);

    private Fluids() {
    }

    /**
     * Only tag paths water and lava match, in any namespace; Minecraft reads tag membership from
     * loaded data instead.
     */
    static boolean isInTag(Fluid fluid, TagKey<Fluid> tag) {
        String path = tag.location().getPath();
        if ("water".equals(path)) return fluid == WATER || fluid == FLOWING_WATER;
        if ("lava".equals(path)) return fluid == LAVA || fluid == FLOWING_LAVA;
        return false;
    }

    static String nameOf(Fluid fluid) {
        if (fluid == WATER) return "minecraft:water";
        if (fluid == FLOWING_WATER) return "minecraft:flowing_water";
        if (fluid == LAVA) return "minecraft:lava";
        if (fluid == FLOWING_LAVA) return "minecraft:flowing_lava";
        return "minecraft:empty";
    }

    private static final class Kind extends FlowingFluid {
        private final boolean water;

        Kind(boolean source, boolean water) {
            super(source);
            this.water = water;
        }

        @Override
        public Fluid getFlowing() {
            return water ? FLOWING_WATER : FLOWING_LAVA;
        }

        @Override
        public Fluid getSource() {
            return water ? WATER : LAVA;
        }

        @Override
        protected Block legacyBlock() {
            return water ? Blocks.WATER : Blocks.LAVA;
        }

        @Override
        protected boolean canConvertToSource(ServerLevel level) {
            return water;
        }

        @Override
        protected int getDropOff(ServerLevel level) {
            return water || level.dimension() == Level.NETHER ? 1 : 2;
        }

        @Override
        public Item getBucket() {
            return water ? Items.WATER_BUCKET : Items.LAVA_BUCKET;
        }

        @Override
        public float getExplosionResistance() {
            return 100.0F;
        }
    }
}
