// Stand-in for Minecraft: net.minecraft.world.item.ShearsItem.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.world.item.component.Tool;

public class ShearsItem extends Item {
    public ShearsItem(Item.Properties properties) {
        super(properties);
    }

    public static Tool createToolProperties() {
        return new Tool(List.of(), 1.0F, 1, true);
    }

    // Shears are the right tool for cobweb.
    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, net.minecraft.world.level.block.state.BlockState state) {
        return state.is(net.minecraft.world.level.block.Blocks.COBWEB);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, net.neoforged.neoforge.common.ItemAbility ability) {
        // Only SHEARS_DIG here; NeoForge grants shears its whole default shears action set.
        return net.neoforged.neoforge.common.ItemAbilities.SHEARS_DIG == ability;
    }
}
