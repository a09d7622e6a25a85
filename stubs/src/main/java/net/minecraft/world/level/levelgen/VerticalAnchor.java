// Stand-in for Minecraft: net.minecraft.world.level.levelgen.VerticalAnchor.
package net.minecraft.world.level.levelgen;

public interface VerticalAnchor {
    VerticalAnchor BOTTOM = aboveBottom(0);
    VerticalAnchor TOP = belowTop(0);

    static VerticalAnchor absolute(int y) {
        return new Absolute(y);
    }

    static VerticalAnchor aboveBottom(int offset) {
        return new AboveBottom(offset);
    }

    static VerticalAnchor belowTop(int offset) {
        return new BelowTop(offset);
    }

    static VerticalAnchor bottom() {
        return BOTTOM;
    }

    static VerticalAnchor top() {
        return TOP;
    }

    // minY and height of the dimension the anchor is resolved in
    int resolveY(int minY, int height);

    record Absolute(int y) implements VerticalAnchor {
        @Override
        public int resolveY(int minY, int height) {
            return y;
        }
    }

    record AboveBottom(int offset) implements VerticalAnchor {
        @Override
        public int resolveY(int minY, int height) {
            return minY + offset;
        }
    }

    record BelowTop(int offset) implements VerticalAnchor {
        @Override
        public int resolveY(int minY, int height) {
            // Same result as Minecraft, which reads the bounds from a generation context instead:
            // for example, minY -64 and height 384 give 319 at offset 0.
            return minY + height - 1 - offset;
        }
    }
}
