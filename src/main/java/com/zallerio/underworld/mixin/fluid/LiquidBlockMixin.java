/*
 * Hooks the lava block's spread check so that lava touching water above or beside it turns to
 * obsidian or cobblestone, depending on its level. With soul soil below and blue ice beside or
 * above, it turns to basalt instead. Directions are tested in turn and the first match wins: the
 * placement event fires, the block is set, it fizzes, and the vanilla check is cancelled with
 * false. Other fluids, and lava with no such neighbour, fall through to vanilla.
 */
package com.zallerio.underworld.mixin.fluid;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.event.EventHooks;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 将岩浆与水接触生成的物质改为直接转换为黑曜石/圆石。
 * 保留玄武岩生成逻辑（下方为灵魂土且旁边为蓝冰）。
 */
@Mixin(LiquidBlock.class)
public abstract class LiquidBlockMixin {

    @Shadow
    @Final
    protected FlowingFluid fluid;

    @Shadow
    protected abstract void fizz(LevelAccessor level, BlockPos pos);

    @Inject(method = "shouldSpreadLiquid", at = @At("HEAD"), cancellable = true)
    private void underworld_handleLavaWaterSolidification(Level level, BlockPos pos, BlockState state,
            CallbackInfoReturnable<Boolean> cir) {
        if (!this.fluid.is(FluidTags.LAVA)) {
            return;
        }

        // Read once before the loop, since the block below is the same for every direction.
        boolean isSoulSoilBelow = level.getBlockState(pos.below()).is(Blocks.SOUL_SOIL);

        for (Direction direction : Direction.values()) {
            // Water or blue ice underneath never converts this lava; only up and the four
            // horizontal neighbours count.
            if (direction == Direction.DOWN) {
                continue;
            }

            BlockPos neighborPos = pos.relative(direction);
            FluidState neighborFluid = level.getFluidState(neighborPos);

            // Water is tested before blue ice in each direction, so a water neighbour gives
            // obsidian or cobblestone even above soul soil.
            if (neighborFluid.is(FluidTags.WATER)) {
                int rawLevel = state.hasProperty(LiquidBlock.LEVEL)
                        ? state.getValue(LiquidBlock.LEVEL)
                        : 0;
                // Levels 0 to 3 give obsidian and 4 to 7 give cobblestone. Levels of 8 or more
                // wrap, so 10 % 8 = 2 gives obsidian. A state without LEVEL counts as 0.
                boolean canFormObsidian = rawLevel % 8 <= 3;
                Block resultBlock = canFormObsidian ? Blocks.OBSIDIAN : Blocks.COBBLESTONE;

                // Event listeners may swap the result; the liquid's position is both source and
                // target.
                BlockState resultState = EventHooks.fireFluidPlaceBlockEvent(
                        level, pos, pos, resultBlock.defaultBlockState());
                level.setBlockAndUpdate(pos, resultState);
                this.fizz(level, pos);
                cir.setReturnValue(false);
                return;
            }

            if (isSoulSoilBelow && level.getBlockState(neighborPos).is(Blocks.BLUE_ICE)) {
                BlockState resultState = EventHooks.fireFluidPlaceBlockEvent(
                        level, pos, pos, Blocks.BASALT.defaultBlockState());
                level.setBlockAndUpdate(pos, resultState);
                this.fizz(level, pos);
                cir.setReturnValue(false);
                return;
            }
        }
    }
}
