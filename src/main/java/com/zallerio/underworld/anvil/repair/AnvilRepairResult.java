/*
 * Immutable pair of ints, a repair amount and a count of material used, fixed in the constructor
 * and read through getters.
 */
package com.zallerio.underworld.anvil.repair;

public class AnvilRepairResult {

    private final int repairAmount;
    private final int materialUsed;

    public AnvilRepairResult(int repairAmount, int materialUsed) {
        this.repairAmount = repairAmount;
        this.materialUsed = materialUsed;
    }

    public int getRepairAmount() { return repairAmount; }
    public int getMaterialUsed() { return materialUsed; }
}
