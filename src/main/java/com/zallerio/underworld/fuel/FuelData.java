/*
 * Immutable pair of a burn time and a fuel tier, both set once in the constructor and read through
 * getters.
 */
package com.zallerio.underworld.fuel;

public class FuelData {
    private final int burnTime;
    private final int fuelTier;

    public FuelData(int burnTime, int fuelTier) {
        this.burnTime = burnTime;
        this.fuelTier = fuelTier;
    }

    public int getBurnTime() {
        return burnTime;
    }

    public int getFuelTier() {
        return fuelTier;
    }
}
