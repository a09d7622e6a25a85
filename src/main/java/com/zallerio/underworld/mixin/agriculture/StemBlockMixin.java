/*
 * Adds the diseased flag to stem blocks and, for stems listed in CropRegistry, takes over bone
 * meal and random ticks as CropBlockMixin does for crops. Bone meal is accepted only on diseased
 * stems and cures them. Each random tick runs the DiseaseManager handler first, and vanilla stem
 * growth continues only while the stem is still this block and healthy.
 */
package com.zallerio.underworld.mixin.agriculture;

import com.zallerio.underworld.agriculture.AgricultureBlockProperties;
import com.zallerio.underworld.agriculture.CropRegistry;
import com.zallerio.underworld.agriculture.DiseaseManager;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.StemBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 为南瓜茎和西瓜茎添加病虫害状态属性
 */
@Mixin(StemBlock.class)
public abstract class StemBlockMixin extends Block {

    /**
     * Present so the mixin can extend Block and set the default state.
     */
    public StemBlockMixin(Properties properties) {
        super(properties);
    }

    @Inject(method = "createBlockStateDefinition", at = @At("TAIL"))
    private void underworld$addStemDiseasedProperty(StateDefinition.Builder<Block, BlockState> builder, CallbackInfo ci) {
        // Appended after vanilla's age property.
        builder.add(AgricultureBlockProperties.UNDERWORLD_DISEASED);
    }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void underworld$setDefaultStemDiseasedState(CallbackInfo ci) {
        // Sets healthy (false) as the default once the constructor has built the definition, which
        // now includes the flag.
        this.registerDefaultState(this.defaultBlockState().setValue(AgricultureBlockProperties.UNDERWORLD_DISEASED, false));
    }

    @Inject(method = "isValidBonemealTarget", at = @At("HEAD"), cancellable = true)
    private void underworld$disableStemBonemealTarget(LevelReader level, BlockPos pos, BlockState state, CallbackInfoReturnable<Boolean> cir) {
        Block block = state.getBlock();
        // Unregistered stems return without setting a value, so vanilla's check decides.
        if (CropRegistry.contains(block)) {
            // A missing flag counts as healthy; the && keeps getValue from throwing.
            boolean isDiseased = state.hasProperty(AgricultureBlockProperties.UNDERWORLD_DISEASED)
                && state.getValue(AgricultureBlockProperties.UNDERWORLD_DISEASED);
            // 健康茎永远返回 false
            // 只有在患病时才允许使用骨粉（用于治疗）
            cir.setReturnValue(isDiseased);
        }
    }

    @Inject(method = "performBonemeal", at = @At("HEAD"), cancellable = true)
    private void underworld$onPerformStemBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state, CallbackInfo ci) {
        Block block = state.getBlock();
        if (CropRegistry.contains(block)) {
            // A diseased stem is set healthy with update flag 3, notifying neighbors and clients.
            if (state.hasProperty(AgricultureBlockProperties.UNDERWORLD_DISEASED) && state.getValue(AgricultureBlockProperties.UNDERWORLD_DISEASED)) {
                // 治疗
                level.setBlock(pos, state.setValue(AgricultureBlockProperties.UNDERWORLD_DISEASED, false), 3);
                level.levelEvent(2005, pos, 0);
            }
            // Cancelled for every registered stem, diseased or not, so vanilla bone meal growth
            // never runs on them.
            ci.cancel();
        }
    }

    /**
     * Vanilla stem growth runs after the disease handler, unless the stem has just died into its
     * dead block or is diseased after it.
     */
    @Inject(method = "randomTick", at = @At("HEAD"), cancellable = true)
    private void underworld$onStemRandomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random, CallbackInfo ci) {
        Block block = state.getBlock();
        // Unregistered stems return without cancelling and grow as in vanilla.
        if (!CropRegistry.contains(block)) return;

        // 逻辑分发
        if (state.hasProperty(AgricultureBlockProperties.UNDERWORLD_DISEASED)) {
            boolean isDiseased = state.getValue(AgricultureBlockProperties.UNDERWORLD_DISEASED);
            if (isDiseased) {
                DiseaseManager.handleDiseasedRandomTick(level, pos, state, random);
                // A different block at pos means the handler replaced the stem, so vanilla growth
                // is cancelled rather than acting on a block that is gone.
                if (!level.getBlockState(pos).is(block)) ci.cancel();
            } else {
                // The healthy handler may infect the stem; the re-read below catches that.
                DiseaseManager.handleHealthyRandomTick(level, pos, state, random);
            }
            // The block is read again because the parameter is stale after a handler runs;
            // is(block) guards getValue against a replaced block, and a stem infected this tick
            // skips vanilla growth.
            BlockState current = level.getBlockState(pos);
            if (current.is(block) && current.getValue(AgricultureBlockProperties.UNDERWORLD_DISEASED)) ci.cancel();
        }
    }
}
