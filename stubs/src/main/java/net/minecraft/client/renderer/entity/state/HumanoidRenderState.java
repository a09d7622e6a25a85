// Stand-in for Minecraft: net.minecraft.client.renderer.entity.state.HumanoidRenderState.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.item.ItemStack;

public class HumanoidRenderState extends ArmedEntityRenderState {
    public boolean isCrouching;
    public boolean isFallFlying;
    public boolean isVisuallySwimming;
    public ItemStack headEquipment = ItemStack.EMPTY;
    public ItemStack chestEquipment = ItemStack.EMPTY;
    public ItemStack legsEquipment = ItemStack.EMPTY;
    public ItemStack feetEquipment = ItemStack.EMPTY;
}
