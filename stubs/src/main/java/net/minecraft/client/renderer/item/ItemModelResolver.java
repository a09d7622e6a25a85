// Stand-in for Minecraft: net.minecraft.client.renderer.item.ItemModelResolver.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemModelResolver {
    /**
     * Only records whether the stack is empty; Minecraft also resolves the item's model into the
     * output.
     */
    public void updateForLiving(ItemStackRenderState output, ItemStack stack, ItemDisplayContext displayContext, LivingEntity entity) {
        output.clear();
        output.setEmpty(stack.isEmpty());
    }
}
