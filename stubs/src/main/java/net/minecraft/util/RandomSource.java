// Stand-in for Minecraft: net.minecraft.util.RandomSource.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() {
        return new JavaRandomSource(new Random().nextLong());
    }

    static RandomSource create(long seed) {
        return new JavaRandomSource(seed);
    }

    static RandomSource createNewThreadLocalInstance() {
        return create();
    }

    static RandomSource createThreadLocalInstance() {
        return create();
    }

    static RandomSource createThreadLocalInstance(long seed) {
        return create(seed);
    }

    /**
     * Every factory here returns the same java.util.Random-backed source, unlike Minecraft, which
     * gives separate single-threaded and thread-safe implementations.
     */
    static RandomSource createThreadSafe() {
        return create();
    }

    RandomSource fork();

    void setSeed(long seed);

    int nextInt();

    int nextInt(int bound);

    long nextLong();

    boolean nextBoolean();

    float nextFloat();

    double nextDouble();

    double nextGaussian();

    default int nextInt(int origin, int bound) {
        if (origin >= bound) {
            throw new IllegalArgumentException("bound - origin is non positive");
        }
        return origin + nextInt(bound - origin);
    }

    default int nextIntBetweenInclusive(int min, int max) {
        return nextInt(max - min + 1) + min;
    }

    default double triangle(double mean, double spread) {
        return mean + spread * (nextDouble() - nextDouble());
    }

    default float triangle(float mean, float spread) {
        return mean + spread * (nextFloat() - nextFloat());
    }

    default void consumeCount(int count) {
        for (int i = 0; i < count; i++) {
            nextInt();
        }
    }

    final class JavaRandomSource implements RandomSource {
        private final Random random;

        public JavaRandomSource(long seed) {
            this.random = new Random(seed);
        }

        @Override
        public RandomSource fork() {
            return new JavaRandomSource(random.nextLong());
        }

        @Override
        public void setSeed(long seed) {
            random.setSeed(seed);
        }

        @Override
        public int nextInt() {
            return random.nextInt();
        }

        @Override
        public int nextInt(int bound) {
            return random.nextInt(bound);
        }

        @Override
        public long nextLong() {
            return random.nextLong();
        }

        @Override
        public boolean nextBoolean() {
            return random.nextBoolean();
        }

        @Override
        public float nextFloat() {
            return random.nextFloat();
        }

        @Override
        public double nextDouble() {
            return random.nextDouble();
        }

        @Override
        public double nextGaussian() {
            return random.nextGaussian();
        }
    }
}
