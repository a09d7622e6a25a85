// Stand-in for Minecraft: net.minecraft.client.player.ClientInput.
package net.minecraft.client.player;

public class ClientInput {
    public boolean forward;
    public boolean backward;
    public boolean left;
    public boolean right;
    public boolean jump;
    public boolean shift;
    public boolean sprint;

    public void tick() {
    }

    /**
     * In this stub the forward flag is read, unlike Minecraft, which tests the movement vector.
     */
    public boolean hasForwardImpulse() {
        return this.forward;
    }
}
