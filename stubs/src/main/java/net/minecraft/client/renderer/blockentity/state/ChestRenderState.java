// Stand-in for Minecraft: net.minecraft.client.renderer.blockentity.state.ChestRenderState.
package net.minecraft.client.renderer.blockentity.state;

public class ChestRenderState extends BlockEntityRenderState {
    public float open;
    public float angle;
    public ChestMaterialType material = ChestMaterialType.REGULAR;

    public enum ChestMaterialType {
        REGULAR,
        TRAPPED,
        ENDER_CHEST,
        CHRISTMAS,
        COPPER_UNAFFECTED
    }
}
