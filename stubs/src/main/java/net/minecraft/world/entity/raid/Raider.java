// Stand-in for Minecraft: net.minecraft.world.entity.raid.Raider.
package net.minecraft.world.entity.raid;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

// Vanilla: extends PatrollingMonster; raids are not run here.
public abstract class Raider extends Monster {
    private boolean canJoinRaid;
    private boolean celebrating;

    protected Raider(EntityType<? extends Raider> type, Level level) {
        super(type, level);
    }

    public boolean canJoinRaid() { return canJoinRaid; }
    public void setCanJoinRaid(boolean canJoinRaid) { this.canJoinRaid = canJoinRaid; }
    public boolean isCelebrating() { return celebrating; }
    public void setCelebrating(boolean celebrating) { this.celebrating = celebrating; }
}
