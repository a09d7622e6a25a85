/*
 * Abstract block entity base that stores a MachineType fixed at construction; subclasses supply it
 * alongside the usual block entity type, position and state, and getMachineType reads it back.
 */
package com.zallerio.underworld.machine;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class MachineBlockEntity extends BlockEntity {
    private final MachineType machineType;

    protected MachineBlockEntity(MachineType machineType, BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        this.machineType = machineType;
    }

    public MachineType getMachineType() {
        return machineType;
    }

}
