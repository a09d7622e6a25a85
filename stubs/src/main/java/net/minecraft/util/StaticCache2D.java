// Stand-in for Minecraft: net.minecraft.util.StaticCache2D.
package net.minecraft.util;

import java.util.function.Consumer;

public final class StaticCache2D<T> {
    private final int minX;
    private final int minZ;
    private final int sizeX;
    private final int sizeZ;
    private final Object[] cache;

    private StaticCache2D(int centerX, int centerZ, int range, Initializer<T> initializer) {
        this.minX = centerX - range;
        this.minZ = centerZ - range;
        this.sizeX = 2 * range + 1;
        this.sizeZ = 2 * range + 1;
        this.cache = new Object[sizeX * sizeZ];
        for (int x = minX; x < minX + sizeX; x++) {
            for (int z = minZ; z < minZ + sizeZ; z++) {
                cache[(x - minX) * sizeZ + (z - minZ)] = initializer.get(x, z);
            }
        }
    }

    public static <T> StaticCache2D<T> create(int centerX, int centerZ, int range, Initializer<T> initializer) {
        return new StaticCache2D<>(centerX, centerZ, range, initializer);
    }

    @SuppressWarnings("unchecked")
    public T get(int x, int z) {
        if (!contains(x, z)) {
            throw new IllegalArgumentException("Requested out of range value (" + x + "," + z + ")");
        }
        return (T) cache[(x - minX) * sizeZ + (z - minZ)];
    }

    public boolean contains(int x, int z) {
        return x >= minX && x < minX + sizeX && z >= minZ && z < minZ + sizeZ;
    }

    @SuppressWarnings("unchecked")
    public void forEach(Consumer<T> consumer) {
        for (Object o : cache) {
            consumer.accept((T) o);
        }
    }

    @FunctionalInterface
    public interface Initializer<T> {
        T get(int x, int z);
    }
}
