/*
 * Holds the MachineType given at construction and returns it through getType.
 */
package com.zallerio.underworld.machine;

public class MachineData {
    private MachineType type;

    public MachineData(MachineType type) {
        this.type = type;
    }

    public MachineType getType() {
        return type;
    }

}
