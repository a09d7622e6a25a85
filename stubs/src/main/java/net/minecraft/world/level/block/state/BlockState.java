// Stand-in for Minecraft: net.minecraft.world.level.block.state.BlockState.
package net.minecraft.world.level.block.state;

public class BlockState {
}
