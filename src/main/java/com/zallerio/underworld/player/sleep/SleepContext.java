/*
 * Holds a player, a bed position and a sleeping flag as final fields set once in the constructor
 * and exposed through getters.
 */
package com.zallerio.underworld.player.sleep;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;

public class SleepContext {

    private final ServerPlayer player;
    private final BlockPos bedPos;
    private final boolean sleeping;

    /**
     * Stores the arguments exactly as given, with no null checks.
     */
    public SleepContext(ServerPlayer player, BlockPos bedPos, boolean sleeping) {
        this.player = player;
        this.bedPos = bedPos;
        this.sleeping = sleeping;
    }

    public ServerPlayer getPlayer() {
        return player;
    }

    public BlockPos getBedPos() {
        return bedPos;
    }

    public boolean isSleeping() {
        return sleeping;
    }
}
