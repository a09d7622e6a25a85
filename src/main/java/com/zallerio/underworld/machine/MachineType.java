/*
 * The four machine kinds that MachineBlockEntity and MachineData store.
 */
package com.zallerio.underworld.machine;

public enum MachineType {
    CRAFTING_TABLE,
    FURNACE,
    ANVIL,
    ENCHANTING_TABLE
}
