// Stand-in for Minecraft: net.minecraft.client.player.LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.players.NameAndId;

public class LocalPlayer extends AbstractClientPlayer {
    public final ClientPacketListener connection;
    public ClientInput input = new ClientInput();
    protected final Minecraft minecraft;

    public LocalPlayer(Minecraft minecraft, ClientLevel level, ClientPacketListener connection) {
        super(level, new NameAndId(minecraft.getUser().getProfileId(), minecraft.getUser().getName()));
        this.minecraft = minecraft;
        this.connection = connection;
    }

    @Override
    public void aiStep() {
        if (!this.isSprinting() && this.input.sprint && this.canStartSprinting()) {
            this.setSprinting(true);
        }
        if (this.isSprinting() && this.shouldStopRunSprinting()) {
            this.setSprinting(false);
        }
        super.aiStep();
    }

    private boolean canStartSprinting() {
        return !this.isSprinting() && this.input.hasForwardImpulse() && this.isSprintingPossible(this.getAbilities().flying);
    }

    private boolean shouldStopRunSprinting() {
        return !this.isSprintingPossible(this.getAbilities().flying) || !this.input.hasForwardImpulse() || this.horizontalCollision;
    }

    /**
     * In this stub only the dead or dying check limits sprinting, unlike Minecraft, whose check
     * also covers hunger.
     */
    protected boolean isSprintingPossible(boolean flying) {
        return flying || !this.isDeadOrDying();
    }
}
