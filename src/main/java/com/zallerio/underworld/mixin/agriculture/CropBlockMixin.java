/*
 * Extends vanilla crops with a diseased flag and, for blocks listed in CropRegistry, replaces
 * growth speed, bone meal and random-tick handling. getGrowthSpeed hands vanilla's computed speed
 * to CropGrowthManager and returns its result. Bone meal is accepted only on diseased crops and
 * cures them rather than growing them. Each random tick first runs the DiseaseManager handler for
 * the crop's health, and vanilla growth continues only while the crop is still this block and
 * healthy. Blocks not in the registry keep vanilla behavior apart from carrying the flag.
 */
package com.zallerio.underworld.mixin.agriculture;

import com.zallerio.underworld.agriculture.AgricultureBlockProperties;
import com.zallerio.underworld.agriculture.CropGrowthManager;
import com.zallerio.underworld.agriculture.CropRegistry;
import com.zallerio.underworld.agriculture.DiseaseManager;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 修改作物生长逻辑，实现可配置的生长修正系统。
 * 同时实现病虫害感染机制和禁用骨粉功能。
 */
@Mixin(CropBlock.class)
public abstract class CropBlockMixin extends Block {

    /**
     * Present so the mixin can extend Block and use defaultBlockState and registerDefaultState.
     */
    public CropBlockMixin(Properties properties) {
        super(properties);
    }

    @Inject(method = "createBlockStateDefinition", at = @At("TAIL"))
    private void underworld$addDiseasedProperty(StateDefinition.Builder<Block, BlockState> builder, CallbackInfo ci) {
        // Appended at TAIL, after vanilla's own properties are in the builder.
        builder.add(AgricultureBlockProperties.UNDERWORLD_DISEASED);
    }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void underworld$setDefaultDiseasedState(BlockBehaviour.Properties properties, CallbackInfo ci) {
        // The guard skips blocks whose state definition lacks the flag, where setValue would
        // throw; otherwise healthy (false) becomes the default.
        if (this.defaultBlockState().hasProperty(AgricultureBlockProperties.UNDERWORLD_DISEASED)) {
            this.registerDefaultState(this.defaultBlockState().setValue(AgricultureBlockProperties.UNDERWORLD_DISEASED, false));
        }
    }

    /**
     * 修改原版的生长速度计算。
     * 对于注册表中的作物，使用自定义计算；
     * 对于其他作物，保持原版逻辑。
     */
    @Inject(method = "getGrowthSpeed", at = @At("RETURN"), cancellable = true)
    private static void underworld$modifyGrowthSpeed(BlockState cropBlockState, BlockGetter level, BlockPos pos, CallbackInfoReturnable<Float> cir) {
        // 1. 获取作物 Block
        Block block = cropBlockState.getBlock();

        // 2. 检查注册表
        if (!CropRegistry.contains(block)) {
            return; // 未在注册表中，保持原版逻辑
        }

        // 3. 获取原版计算结果
        float vanillaSpeed = cir.getReturnValue();

        // 4. 应用自定义管理器修正
        float result = CropGrowthManager.calculateGrowthSpeed(block, vanillaSpeed, level, pos);

        // 5. 覆盖返回结果
        cir.setReturnValue(result);
    }
    
    /**
     * 禁用骨粉的生长目标判断。
     * 对注册表中的作物，只有患病时才返回 true，表示可以使用骨粉治疗。
     */
    @Inject(method = "isValidBonemealTarget", at = @At("HEAD"), cancellable = true)
    private void underworld$disableBonemealTarget(LevelReader level, BlockPos pos, BlockState state, CallbackInfoReturnable<Boolean> cir) {
        // 检查是否是作物，以及是否需要允许骨粉（例如用于治疗）
        Block block = state.getBlock();
        // Unregistered blocks return without setting a value, leaving vanilla's own check in
        // place.
        if (CropRegistry.contains(block)) {
            // A state without the flag counts as healthy, and the && keeps getValue from throwing
            // on it.
            boolean isDiseased = state.hasProperty(AgricultureBlockProperties.UNDERWORLD_DISEASED)
                && state.getValue(AgricultureBlockProperties.UNDERWORLD_DISEASED);
            // 健康作物永远返回 false
            // 只有在患病时才允许使用骨粉（仅允许用于治疗）
            cir.setReturnValue(isDiseased);
        }
    }
    
    /**
     * 改变骨粉的应用方式。
     * 此处将不再增长作物，而是负责【治疗】病虫害。
     */
    @Inject(method = "performBonemeal", at = @At("HEAD"), cancellable = true)
    private void underworld$onPerformBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state, CallbackInfo ci) {
        Block block = state.getBlock();
        // For registered crops vanilla bone meal growth never runs: a diseased crop is set healthy
        // with update flag 3 (neighbors and clients) and shows the particles, while a healthy one
        // is left unchanged.
        if (CropRegistry.contains(block)) {
            // 如果作物是患病的，则治疗它
            if (state.hasProperty(AgricultureBlockProperties.UNDERWORLD_DISEASED) && state.getValue(AgricultureBlockProperties.UNDERWORLD_DISEASED)) {
                // 恢复到健康状态
                level.setBlock(pos, state.setValue(AgricultureBlockProperties.UNDERWORLD_DISEASED, false), 3);
                // 播放骨粉粒子事件
                level.levelEvent(2005, pos, 0);
            }
            // 注册表中的作物一律取消原版行为
            ci.cancel();
        }
    }

    /**
     * Vanilla growth still runs after the disease handlers, starting from the same state, unless
     * the crop has just died into its dead block or is diseased after them.
     */
    @Inject(method = "randomTick", at = @At("HEAD"), cancellable = true)
    private void underworld$onCropRandomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random, CallbackInfo ci) {
        Block block = state.getBlock();
        // Unregistered crops return without cancelling, so vanilla randomTick runs as usual.
        if (!CropRegistry.contains(block)) return;

        // 逻辑分发
        if (state.hasProperty(AgricultureBlockProperties.UNDERWORLD_DISEASED)) {
            boolean isDiseased = state.getValue(AgricultureBlockProperties.UNDERWORLD_DISEASED);
            if (isDiseased) {
                DiseaseManager.handleDiseasedRandomTick(level, pos, state, random);
                // If pos no longer holds this block, the handler replaced it, and cancelling stops
                // vanilla from setting a grown crop state over the replacement.
                if (!level.getBlockState(pos).is(block)) ci.cancel();
            } else {
                // The healthy handler may infect the crop; the re-read below catches that.
                DiseaseManager.handleHealthyRandomTick(level, pos, state, random);
            }
            // The state parameter is stale once a handler has run, so the block is read again;
            // is(block) also keeps getValue from throwing on a replaced block. For example, a crop
            // infected this tick is cancelled, while one left healthy grows from the original
            // state.
            BlockState current = level.getBlockState(pos);
            if (current.is(block) && current.getValue(AgricultureBlockProperties.UNDERWORLD_DISEASED)) ci.cancel();
        }
    }
}
