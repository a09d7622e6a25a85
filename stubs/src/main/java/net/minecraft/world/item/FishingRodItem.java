// Stand-in for Minecraft: net.minecraft.world.item.FishingRodItem.
package net.minecraft.world.item;

/**
 * Vanilla's use is absent here, so the rod never casts.
 */
public class FishingRodItem extends Item {
    public FishingRodItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, net.neoforged.neoforge.common.ItemAbility ability) {
        return net.neoforged.neoforge.common.ItemAbilities.FISHING_ROD_CAST == ability;
    }
}
