/*
 * Adds the diseased flag to beetroot block states and makes new beetroot blocks default to
 * healthy.
 */
package com.zallerio.underworld.mixin.agriculture;

import com.zallerio.underworld.agriculture.AgricultureBlockProperties;

import net.minecraft.world.level.block.BeetrootBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 为甜菜添加病虫害状态属性
 */
@Mixin(BeetrootBlock.class)
public abstract class BeetrootBlockMixin extends Block {

    /**
     * Present so the mixin can extend Block and call its state methods.
     */
    public BeetrootBlockMixin(Properties properties) {
        super(properties);
    }

    /**
     * Runs at TAIL, after vanilla has added the age property, so the flag joins the same state
     * definition.
     */
    @Inject(method = "createBlockStateDefinition", at = @At("TAIL"))
    private void underworld$addBeetrootDiseasedProperty(StateDefinition.Builder<Block, BlockState> builder, CallbackInfo ci) {
        builder.add(AgricultureBlockProperties.UNDERWORLD_DISEASED);
    }

    /**
     * After the constructor the definition is built; the hasProperty guard keeps setValue from
     * throwing if the flag is absent, and otherwise healthy (false) becomes the default.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void underworld$setDefaultBeetrootDiseasedState(BlockBehaviour.Properties properties, CallbackInfo ci) {
        if (this.defaultBlockState().hasProperty(AgricultureBlockProperties.UNDERWORLD_DISEASED)) {
            this.registerDefaultState(this.defaultBlockState().setValue(AgricultureBlockProperties.UNDERWORLD_DISEASED, false));
        }
    }
}
