// Stand-in for Minecraft: net.minecraft.world.level.border.WorldBorder.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
    private double centerX;
    private double centerZ;
    private double size = 5.9999968E7;

    public double getCenterX() { return centerX; }
    public double getCenterZ() { return centerZ; }
    public double getSize() { return size; }
    public double getMinX() { return centerX - size / 2; }
    public double getMaxX() { return centerX + size / 2; }
    public double getMinZ() { return centerZ - size / 2; }
    public double getMaxZ() { return centerZ + size / 2; }

    /**
     * This only stores the values; Minecraft's border also tells its listeners about a new center
     * or size.
     */
    public void setCenter(double x, double z) {
        this.centerX = x;
        this.centerZ = z;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public boolean isWithinBounds(double x, double z) {
        return x >= getMinX() && x < getMaxX() && z >= getMinZ() && z < getMaxZ();
    }

    public boolean isWithinBounds(BlockPos pos) {
        return isWithinBounds(pos.getX(), pos.getZ()) && isWithinBounds(pos.getX() + 1, pos.getZ() + 1);
    }

    public BlockPos clampToBounds(BlockPos pos) {
        return clampToBounds(pos.getX(), pos.getY(), pos.getZ());
    }

    public BlockPos clampToBounds(double x, double y, double z) {
        int cx = (int) Math.floor(Math.max(getMinX(), Math.min(getMaxX() - 1, x)));
        int cz = (int) Math.floor(Math.max(getMinZ(), Math.min(getMaxZ() - 1, z)));
        return new BlockPos(cx, (int) Math.floor(y), cz);
    }
}
