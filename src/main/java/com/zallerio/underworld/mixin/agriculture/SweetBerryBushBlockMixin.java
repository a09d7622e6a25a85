package com.zallerio.underworld.mixin.agriculture;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 甜浆果叢生長減速 Mixin。
 *
 * <p>在 {@code randomTick} 中注入，若未通過 25% 機率判定，
 * 立即 {@code ci.cancel()} 阻止甜浆果生長推進（將 Age 從 N 推進到 N+1）。
 * 同時禁用甜浆果叢的骨粉催生。
 *
 * <p>鎖定目標：<code>net.minecraft.world.level.block.SweetBerryBushBlock</code>
 * <p>無 {@code @Shadow}，無 {@code remap}（僅注入既有方法）
 */
@Mixin(SweetBerryBushBlock.class)
public abstract class SweetBerryBushBlockMixin {

    /**
     * randomTick HEAD 注入：以 25% 機率判定是否允許生長。
     *
     * <p>{@code random.nextFloat() >= 0.25F} 時 {@code ci.cancel()}，
     * 阻止本次 tick 的生長推進（甜浆果年齡不推進）。
     *
     * <p>25% 機率含義：{@code nextFloat()} 為 [0, 1) 均勻分佈，
     * 取大於等於 0.25 的值（75% 機率命中 → cancel）對應緩慢生長。
     *
     * @param state  方塊狀態（無用）
     * @param level  服務端世界
     * @param pos    方塊位置（無用）
     * @param random 隨機數生成器
     * @param ci     可取消回調資訊
     */
    @Inject(
            method = "randomTick",
            at = @At("HEAD"),
            cancellable = true
    )
    private void underworld$slowDownSweetBerryBushGrowth(BlockState state, ServerLevel level, BlockPos pos, RandomSource random, CallbackInfo ci) {
        // 25% 機率允許生長，否則取消
        if (random.nextFloat() >= 0.25F) {
            // Cancelling at HEAD skips the whole vanilla randomTick, so three ticks in four leave
            // the bush as it is. Any chance check vanilla makes inside randomTick still applies to
            // the ticks that pass, so the overall growth rate is a quarter of vanilla's. The draw
            // here also advances the shared random source before vanilla draws from it.
            ci.cancel();
        }
    }

    /**
     * {@code isValidBonemealTarget} HEAD 注入：禁用甜浆果叢的骨粉催生。
     *
     * <p>無論方塊狀態如何，一律回傳 {@code false}，
     * 使骨粉無法對甜浆果叢產生效果。
     *
     * @param level            世界
     * @param pos              方塊位置（無用）
     * @param state            方塊狀態（無用）
     * @param cir              回調資訊（注入 false）
     */
    @Inject(
            method = "isValidBonemealTarget",
            at = @At("HEAD"),
            cancellable = true
    )
    private void underworld$disableSweetBerryBushBonemeal(
            LevelReader level,
            BlockPos pos,
            BlockState state,
            CallbackInfoReturnable<Boolean> cir) {
        // 禁用骨粉催生
        cir.setReturnValue(false);
    }
}
