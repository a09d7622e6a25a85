// Stand-in for Minecraft: net.minecraft.world.level.block.MultifaceSpreadeableBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class MultifaceSpreadeableBlock extends Block {
    public MultifaceSpreadeableBlock(BlockBehaviour.Properties properties) {
        super(properties.noOcclusion().noCollision());
    }
}
