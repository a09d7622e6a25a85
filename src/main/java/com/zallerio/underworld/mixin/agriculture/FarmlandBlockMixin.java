/*
 * Adds a fertile flag to farmland that is off by default and wears away: after each vanilla random
 * tick, fertile farmland has a 5% chance of losing it. isFertile reads the flag.
 */
package com.zallerio.underworld.mixin.agriculture;

import com.zallerio.underworld.agriculture.AgricultureBlockProperties;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FarmlandBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 为耕地添加肥力状态属性
 */
@Mixin(FarmlandBlock.class)
public abstract class FarmlandBlockMixin extends Block {

    /**
     * Present so the mixin can extend Block and set the default state.
     */
    public FarmlandBlockMixin(Properties properties) {
        super(properties);
    }

    @Inject(method = "createBlockStateDefinition", at = @At("TAIL"))
    private void underworld$addFertileProperty(StateDefinition.Builder<Block, BlockState> builder, CallbackInfo ci) {
        // Appended after vanilla's moisture property.
        builder.add(AgricultureBlockProperties.UNDERWORLD_FERTILE);
    }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void underworld$setDefaultFertileState(BlockBehaviour.Properties properties, CallbackInfo ci) {
        // The flag was just added to this block's definition, so setValue finds it here.
        this.registerDefaultState(this.defaultBlockState().setValue(AgricultureBlockProperties.UNDERWORLD_FERTILE, false));
    }

    /**
     * A state without the flag counts as infertile; level and pos are not read.
     */
    public boolean isFertile(BlockState state, BlockGetter level, BlockPos pos) {
        return state.hasProperty(AgricultureBlockProperties.UNDERWORLD_FERTILE) && state.getValue(AgricultureBlockProperties.UNDERWORLD_FERTILE);
    }
    
    // 实现肥力随机衰减逻辑
    @Inject(method = "randomTick", at = @At("TAIL"))
    private void underworld$onFertileRandomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random, CallbackInfo ci) {
        // Runs after vanilla's tick, which can change moisture or turn the farmland to dirt. The
        // current state is therefore read instead of the stale parameter, which keeps vanilla's
        // change and avoids calling getValue on dirt.
        BlockState current = level.getBlockState(pos);
        if (current.hasProperty(AgricultureBlockProperties.UNDERWORLD_FERTILE) && current.getValue(AgricultureBlockProperties.UNDERWORLD_FERTILE)) {
            // At 5% per tick, fertility lasts 20 random ticks on average.
            if (random.nextFloat() < 0.05f) { // 每次随机刻有 5% 几率使肥力失效
                level.setBlock(pos, current.setValue(AgricultureBlockProperties.UNDERWORLD_FERTILE, false), 3);
            }
        }
    }
}
