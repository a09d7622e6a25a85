// Stand-in for Minecraft: net.minecraft.client.renderer.LevelRenderer.
package net.minecraft.client.renderer;

public class LevelRenderer {
    private int changes;

    /**
     * In this stub calls are only counted and nothing is rebuilt.
     */
    public void allChanged() {
        changes++;
    }

    public int getChangeCount() {
        return changes;
    }
}
