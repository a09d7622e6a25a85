// Stand-in for Minecraft: net.minecraft.world.level.block.PotatoBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class PotatoBlock extends CropBlock {
    public PotatoBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
