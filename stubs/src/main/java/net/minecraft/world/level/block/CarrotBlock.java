// Stand-in for Minecraft: net.minecraft.world.level.block.CarrotBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class CarrotBlock extends CropBlock {
    public CarrotBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
