// Stand-in for Minecraft: net.minecraft.core.Vec3i.
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i> {
    public static final Vec3i ZERO = new Vec3i(0, 0, 0);
    private int x;
    private int y;
    private int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    protected Vec3i setX(int x) {
        this.x = x;
        return this;
    }

    protected Vec3i setY(int y) {
        this.y = y;
        return this;
    }

    protected Vec3i setZ(int z) {
        this.z = z;
        return this;
    }

    public Vec3i offset(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new Vec3i(x + dx, y + dy, z + dz);
    }

    public Vec3i offset(Vec3i v) {
        return offset(v.getX(), v.getY(), v.getZ());
    }

    public Vec3i subtract(Vec3i v) {
        return offset(-v.getX(), -v.getY(), -v.getZ());
    }

    /**
     * This stub always builds a new vector. Minecraft's returns the same instance for factor 1 and
     * ZERO for factor 0, so identity comparisons can differ.
     */
    public Vec3i multiply(int f) {
        return new Vec3i(x * f, y * f, z * f);
    }

    public Vec3i above() {
        return above(1);
    }

    public Vec3i above(int n) {
        return relative(Direction.UP, n);
    }

    public Vec3i below() {
        return below(1);
    }

    public Vec3i below(int n) {
        return relative(Direction.DOWN, n);
    }

    public Vec3i north() {
        return north(1);
    }

    public Vec3i north(int n) {
        return relative(Direction.NORTH, n);
    }

    public Vec3i south() {
        return south(1);
    }

    public Vec3i south(int n) {
        return relative(Direction.SOUTH, n);
    }

    public Vec3i west() {
        return west(1);
    }

    public Vec3i west(int n) {
        return relative(Direction.WEST, n);
    }

    public Vec3i east() {
        return east(1);
    }

    public Vec3i east(int n) {
        return relative(Direction.EAST, n);
    }

    public Vec3i relative(Direction d) {
        return relative(d, 1);
    }

    public Vec3i relative(Direction d, int n) {
        return n == 0 ? this : new Vec3i(x + d.getStepX() * n, y + d.getStepY() * n, z + d.getStepZ() * n);
    }

    public Vec3i cross(Vec3i v) {
        return new Vec3i(y * v.getZ() - z * v.getY(), z * v.getX() - x * v.getZ(), x * v.getY() - y * v.getX());
    }

    public double distSqr(Vec3i v) {
        return distToLowCornerSqr(v.getX(), v.getY(), v.getZ());
    }

    public double distToLowCornerSqr(double px, double py, double pz) {
        double dx = x - px;
        double dy = y - py;
        double dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distToCenterSqr(double px, double py, double pz) {
        return distToLowCornerSqr(px - 0.5, py - 0.5, pz - 0.5);
    }

    public boolean closerThan(Vec3i v, double dist) {
        return distSqr(v) < dist * dist;
    }

    public int distManhattan(Vec3i v) {
        return Math.abs(v.getX() - x) + Math.abs(v.getY() - y) + Math.abs(v.getZ() - z);
    }

    public int distChessboard(Vec3i v) {
        return Math.max(Math.max(Math.abs(x - v.getX()), Math.abs(y - v.getY())), Math.abs(z - v.getZ()));
    }

    public int get(Direction.Axis axis) {
        return axis.choose(x, y, z);
    }

    @Override
    public int compareTo(Vec3i o) {
        if (y != o.getY()) {
            return y - o.getY();
        }
        return z == o.getZ() ? x - o.getX() : z - o.getZ();
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof Vec3i v && x == v.getX() && y == v.getY() && z == v.getZ();
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    public String toShortString() {
        return x + ", " + y + ", " + z;
    }

    /**
     * This stub prints "[x, y, z]", but Minecraft's Vec3i prints the class name with labelled
     * fields, as in "BlockPos{x=1, y=2, z=3}".
     */
    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
