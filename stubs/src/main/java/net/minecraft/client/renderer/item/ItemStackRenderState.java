// Stand-in for Minecraft: net.minecraft.client.renderer.item.ItemStackRenderState.
package net.minecraft.client.renderer.item;

public class ItemStackRenderState {
    private boolean empty = true;

    public void clear() {
        this.empty = true;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
}
