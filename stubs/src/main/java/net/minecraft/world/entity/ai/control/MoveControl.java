// Stand-in for Minecraft: net.minecraft.world.entity.ai.control.MoveControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class MoveControl {
    protected final Mob mob;
    protected double wantedX, wantedY, wantedZ;
    protected double speedModifier;
    protected float strafeForwards, strafeRight;
    protected Operation operation = Operation.WAIT;

    public MoveControl(Mob mob) { this.mob = mob; }

    public boolean hasWanted() { return operation == Operation.MOVE_TO; }
    public double getSpeedModifier() { return speedModifier; }

    public void setWantedPosition(double x, double y, double z, double speed) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        speedModifier = speed;
        if (operation != Operation.JUMPING) {
            operation = Operation.MOVE_TO;
        }
    }

    public void strafe(float forwards, float right) {
        operation = Operation.STRAFE;
        strafeForwards = forwards;
        strafeRight = right;
        speedModifier = 0.25;
    }

    /**
     * Empty, unlike Minecraft's tick, which steers the mob toward the wanted point or strafes it;
     * here no operation moves anything.
     */
    public void tick() { }

    public double getWantedX() { return wantedX; }
    public double getWantedY() { return wantedY; }
    public double getWantedZ() { return wantedZ; }

    public enum Operation {
        WAIT,
        MOVE_TO,
        STRAFE,
        JUMPING
    }
}
