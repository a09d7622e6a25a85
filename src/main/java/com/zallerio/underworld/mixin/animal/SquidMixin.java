package com.zallerio.underworld.mixin.animal;

import com.zallerio.underworld.animal.squid.ISquidTargetAccessor;
import com.zallerio.underworld.animal.squid.ai.SquidHuntPlayerGoal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.animal.AgeableWaterCreature;
import net.minecraft.world.entity.animal.squid.Squid;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 魷魚 Mixin — 實作 {@link ISquidTargetAccessor} 並注入追獵目標 Goal。
 *
 * <p>功能：
 * <ul>
 *   <li>在 {@code registerGoals} 尾部注入 {@link SquidHuntPlayerGoal}（優先級 0）。</li>
 *   <li>實作 {@link ISquidTargetAccessor}：暴露 {@code movementVector} 的 getter/setter，
 *       以及 {@code spawnInk()}（Shadow 私有方法）的公開代理。</li>
 *   <li>當魷魚遭受 ≥ 2 點傷害且攻擊者為玩家時，觸發 Goal 的反應邏輯。</li>
 * </ul>
 */
@Mixin(Squid.class)
public abstract class SquidMixin extends AgeableWaterCreature implements ISquidTargetAccessor {

    /**
     * {@code Squid.movementVector} 欄位的 Shadow 宣告。
     *
     * <p>此欄位控制魷魚的移動方向向量，透過 Shadow 存取可讓 {@link SquidHuntPlayerGoal}
     * 在追獵時直接設定移動方向。
     */
    @Shadow
    private Vec3 movementVector;

    /**
     * {@code spawnInk()} 私有方法的 Shadow 聲明。
     *
     * <p>透過 Shadow 可直接呼叫 {@code Squid.spawnInk()}（私有方法），
     * 並透過 {@link #underworld$spawnInk()} 對外暴露公開介面。
     */
    @Shadow
    private void spawnInk() {}

    /**
     * Stays null until registerGoals has run, which is why both callers check for null first.
     */
    @Unique
    private SquidHuntPlayerGoal underworld$huntGoal;

    protected SquidMixin() {
        super(null, null); // 僅供編譯，Mixin 不會實際呼叫
    }

    /**
     * 在 {@code registerGoals()} 尾部注入追獵 Goal。
     *
     * <p>使用優先級 0（最高）。
     */
    @Inject(method = "registerGoals", at = @At("TAIL"))
    private void underworld$injectHuntGoal(CallbackInfo ci) {
        Squid self = (Squid)(Object)this;
        underworld$huntGoal = new SquidHuntPlayerGoal(self);
        // A lower number means higher priority, so at 0 this goal wins over the squid's own goals
        // when they compete for the same flags.
        this.goalSelector.addGoal(0, underworld$huntGoal);
    }

    /**
     * 魷魚受到 ≥ 2 點傷害且來源為玩家時，通知 {@link SquidHuntPlayerGoal}。
     *
     * @param level  伺服器世界
     * @param source 傷害來源
     * @param amount 傷害量
     * @param cir    回調資訊
     */
    @Inject(method = "hurtServer", at = @At("HEAD"))
    private void underworld$onSquidHurt(ServerLevel level, DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Runs at HEAD, before the damage is checked or applied, so it also fires for hits that
        // then deal no damage. getEntity is the causing entity, so a player's projectiles count as
        // well.
        if (amount >= 2.0F && source.getEntity() instanceof Player) {
            if (underworld$huntGoal != null) {
                // A hurt arriving before registerGoals has run is ignored.
                underworld$huntGoal.onAttackedDuringHunt();
            }
        }
    }

    /**
     * 實作 {@link ISquidTargetAccessor}：設定移動向量。
     *
     * @param vec 新的移動方向向量
     */
    @Override
    public void underworld$setMovementVector(Vec3 vec) {
        // This writes the same field the squid's own movement reads, so a goal can steer it
        // directly.
        this.movementVector = vec;
    }

    /**
     * 實作 {@link ISquidTargetAccessor}：取得目前移動向量。
     *
     * @return 目前的移動方向向量
     */
    @Override
    public Vec3 underworld$getMovementVector() {
        return this.movementVector;
    }

    /**
     * 實作 {@link ISquidTargetAccessor}：代理呼叫私有 {@code spawnInk()} 方法。
     *
     * <p>透過 {@link #spawnInk()}（Shadow 宣告）直接呼叫 {@code Squid.spawnInk()}。
     */
    @Override
    public void underworld$spawnInk() {
        // Gives outside code a public way to reach the private spawnInk.
        this.spawnInk();
    }

    /**
     * 實作 {@link ISquidTargetAccessor}：代理呼叫 {@link SquidHuntPlayerGoal#onAttackedDuringHunt()}。
     *
     * <p>供外部通知魷魚在追獵期間受到攻擊；Goal 尚未建立時不做任何事。
     */
    @Override
    public void underworld$onAttackedDuringHunt() {
        // This does nothing while the goal is not yet created.
        if (underworld$huntGoal != null) {
            underworld$huntGoal.onAttackedDuringHunt();
        }
    }
}
