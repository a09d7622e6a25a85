// Stand-in for Minecraft: net.minecraft.core.Direction.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.phys.Vec3;

public enum Direction implements StringRepresentable {
    DOWN(0, 1, -1, "down", AxisDirection.NEGATIVE, Axis.Y, 0, -1, 0),
    UP(1, 0, -1, "up", AxisDirection.POSITIVE, Axis.Y, 0, 1, 0),
    NORTH(2, 3, 2, "north", AxisDirection.NEGATIVE, Axis.Z, 0, 0, -1),
    SOUTH(3, 2, 0, "south", AxisDirection.POSITIVE, Axis.Z, 0, 0, 1),
    WEST(4, 5, 1, "west", AxisDirection.NEGATIVE, Axis.X, -1, 0, 0),
    EAST(5, 4, 3, "east", AxisDirection.POSITIVE, Axis.X, 1, 0, 0);

    private final int data3d;
    private final int oppositeIndex;
    private final int data2d;
    private final String name;
    private final AxisDirection axisDirection;
    private final Axis axis;
    private final Vec3i normal;

    Direction(int data3d, int oppositeIndex, int data2d, String name, AxisDirection axisDirection, Axis axis, int x, int y, int z) {
        this.data3d = data3d;
        this.oppositeIndex = oppositeIndex;
        this.data2d = data2d;
        this.name = name;
        this.axisDirection = axisDirection;
        this.axis = axis;
        this.normal = new Vec3i(x, y, z);
    }

    public int get3DDataValue() {
        return data3d;
    }

    public int get2DDataValue() {
        return data2d;
    }

    public AxisDirection getAxisDirection() {
        return axisDirection;
    }

    public Axis getAxis() {
        return axis;
    }

    public Direction getOpposite() {
        return values()[oppositeIndex];
    }

    public Direction getClockWise() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public Direction getCounterClockWise() {
        return switch (this) {
            case NORTH -> WEST;
            case EAST -> NORTH;
            case SOUTH -> EAST;
            case WEST -> SOUTH;
            default -> throw new IllegalStateException("Unable to get CCW facing of " + this);
        };
    }

    public int getStepX() {
        return normal.getX();
    }

    public int getStepY() {
        return normal.getY();
    }

    public int getStepZ() {
        return normal.getZ();
    }

    public Vec3i getUnitVec3i() {
        return normal;
    }

    public Vec3 getUnitVec3() {
        return new Vec3(normal.getX(), normal.getY(), normal.getZ());
    }

    public float toYRot() {
        return (data2d & 3) * 90.0F;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getSerializedName() {
        return name;
    }

    public static Direction byName(String name) {
        for (Direction d : values()) {
            if (d.name.equals(name)) {
                return d;
            }
        }
        return null;
    }

    public static Direction from3DDataValue(int v) {
        // Negative input wraps by floorMod here, while Minecraft takes the absolute remainder, so
        // -1 gives EAST here but UP there.
        return values()[Math.floorMod(v, 6)];
    }

    public static Direction from2DDataValue(int v) {
        // Negative input wraps by floorMod here, while Minecraft takes the absolute remainder, so
        // -1 gives EAST here but WEST there.
        int i = Math.floorMod(v, 4);
        for (Direction d : values()) {
            if (d.data2d == i) {
                return d;
            }
        }
        return NORTH;
    }

    public static Direction fromYRot(double yRot) {
        return from2DDataValue((int) Math.floor(yRot / 90.0 + 0.5) & 3);
    }

    public static Direction fromAxisAndDirection(Axis axis, AxisDirection dir) {
        for (Direction d : values()) {
            if (d.axis == axis && d.axisDirection == dir) {
                return d;
            }
        }
        throw new IllegalArgumentException("No such direction: " + axis + " " + dir);
    }

    public static Direction getRandom(RandomSource random) {
        return values()[random.nextInt(6)];
    }

    public static Direction getApproximateNearest(double x, double y, double z) {
        Direction best = NORTH;
        // Starting from negative infinity makes a zero vector give DOWN, the first value;
        // Minecraft starts from the smallest positive float, so a zero vector gives NORTH there.
        double bestDot = Double.NEGATIVE_INFINITY;
        for (Direction d : values()) {
            double dot = x * d.getStepX() + y * d.getStepY() + z * d.getStepZ();
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }

    public static Direction getApproximateNearest(Vec3 v) {
        return getApproximateNearest(v.x, v.y, v.z);
    }

    public static Stream<Direction> stream() {
        return Arrays.stream(values());
    }

    @Override
    public String toString() {
        return name;
    }

    public enum Axis implements StringRepresentable, Predicate<Direction> {
        X("x"),
        Y("y"),
        Z("z");

        private final String name;

        Axis(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Override
        public String getSerializedName() {
            return name;
        }

        public boolean isVertical() {
            return this == Y;
        }

        public boolean isHorizontal() {
            return this != Y;
        }

        public Plane getPlane() {
            return this == Y ? Plane.VERTICAL : Plane.HORIZONTAL;
        }

        public int choose(int x, int y, int z) {
            return switch (this) {
                case X -> x;
                case Y -> y;
                case Z -> z;
            };
        }

        public double choose(double x, double y, double z) {
            return switch (this) {
                case X -> x;
                case Y -> y;
                case Z -> z;
            };
        }

        public Direction getPositive() {
            return fromAxisAndDirection(this, AxisDirection.POSITIVE);
        }

        public Direction getNegative() {
            return fromAxisAndDirection(this, AxisDirection.NEGATIVE);
        }

        public static Axis getRandom(RandomSource random) {
            return values()[random.nextInt(3)];
        }

        @Override
        public boolean test(Direction d) {
            return d != null && d.getAxis() == this;
        }
    }

    public enum AxisDirection {
        POSITIVE(1),
        NEGATIVE(-1);

        private final int step;

        AxisDirection(int step) {
            this.step = step;
        }

        public int getStep() {
            return step;
        }

        public AxisDirection opposite() {
            return this == POSITIVE ? NEGATIVE : POSITIVE;
        }
    }

    public enum Plane implements Iterable<Direction>, Predicate<Direction> {
        HORIZONTAL(new Direction[]{NORTH, EAST, SOUTH, WEST}),
        VERTICAL(new Direction[]{UP, DOWN});

        private final Direction[] faces;

        Plane(Direction[] faces) {
            this.faces = faces;
        }

        public Direction getRandomDirection(RandomSource random) {
            return faces[random.nextInt(faces.length)];
        }

        public Axis getRandomAxis(RandomSource random) {
            return getRandomDirection(random).getAxis();
        }

        @Override
        public boolean test(Direction d) {
            return d != null && Arrays.asList(faces).contains(d);
        }

        @Override
        public Iterator<Direction> iterator() {
            return List.of(faces).iterator();
        }

        public Stream<Direction> stream() {
            return Arrays.stream(faces);
        }

        public int length() {
            return faces.length;
        }
    }
}
