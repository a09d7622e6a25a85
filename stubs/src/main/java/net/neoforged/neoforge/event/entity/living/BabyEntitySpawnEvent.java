// Stand-in for NeoForge: net.neoforged.neoforge.event.entity.living.BabyEntitySpawnEvent.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class BabyEntitySpawnEvent extends Event implements ICancellableEvent {
    private final Mob parentA;
    private final Mob parentB;
    private final Player causedByPlayer;
    private AgeableMob child;

    public BabyEntitySpawnEvent(Mob parentA, Mob parentB, AgeableMob proposedChild, Player causedByPlayer) {
        this.parentA = parentA;
        this.parentB = parentB;
        this.child = proposedChild;
        this.causedByPlayer = causedByPlayer;
    }

    public Mob getParentA() {
        return parentA;
    }

    public Mob getParentB() {
        return parentB;
    }

    public Player getCausedByPlayer() {
        return causedByPlayer;
    }

    public AgeableMob getChild() {
        return child;
    }

    public void setChild(AgeableMob child) {
        this.child = child;
    }
}
