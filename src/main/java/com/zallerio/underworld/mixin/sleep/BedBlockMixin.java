/*
 * Takes over bed use on the server: every server-side use by a ServerPlayer ends here with
 * SUCCESS. Outside the overworld the player gets a not-allowed message. In the overworld the rule
 * manager is checked first. At night the player is then registered with the night waiting manager;
 * by day SleepManager.canSleep must pass before recovery is registered. After registration the
 * player is put in bed, and if vanilla reports a bed problem, the SleepManager state is undone and
 * the problem's message is shown.
 */
package com.zallerio.underworld.mixin.sleep;

import com.mojang.datafixers.util.Either;
import com.zallerio.underworld.player.sleep.SleepManager;
import com.zallerio.underworld.player.sleep.SleepNightManager;
import com.zallerio.underworld.player.sleep.SleepResult;
import com.zallerio.underworld.player.sleep.rule.SleepRuleManager;
import com.zallerio.underworld.world.time.WorldTimeHelper;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Unit;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 拦截所有维度床交互事件，实现两种睡眠模式：
 *
 * 1. 白天（恢复模式）：经 SleepManager 校验后注册到 SleepManager。
 *
 * 2. 夜间（等待模式）：注册到 SleepNightManager。
 *
 * 禁用范围：
 * - 非主世界：显示 message.underworld.sleep.not_allowed_dimension
 * - 主世界：先经 SleepRuleManager 检查，再注册对应睡眠管理器
 */
@Mixin(BedBlock.class)
public class BedBlockMixin {

    private static final boolean DEBUG = false;

    @Inject(method = "useWithoutItem", at = @At("HEAD"), cancellable = true)
    private void underworld$bedUse(
            BlockState state,
            Level level,
            BlockPos pos,
            Player player,
            BlockHitResult hit,
            CallbackInfoReturnable<InteractionResult> cir) {
        // Client-side calls are left to the vanilla method untouched.
        if (level.isClientSide()) {
            return;
        }

        // A player object that is not a ServerPlayer also falls through to vanilla unchanged.
        if (!(player instanceof ServerPlayer sp)) {
            return;
        }

        // Any dimension other than the overworld is refused here, before rules or time are
        // checked.
        if (level.dimension() != Level.OVERWORLD) {
            sp.sendOverlayMessage(Component.translatable("message.underworld.sleep.not_allowed_dimension"));
            cir.setReturnValue(InteractionResult.SUCCESS);
            return;
        }

        ServerLevel sl = (ServerLevel) level;

        SleepResult ruleResult = SleepRuleManager.checkBeforeSleep(sp, pos);
        if (!ruleResult.allowed()) {
            if (ruleResult.message() != null) {
                // A denied result without a message still consumes the click, silently.
                sp.sendOverlayMessage(ruleResult.message());
            }
            cir.setReturnValue(InteractionResult.SUCCESS);
            return;
        }

        boolean night = isNight(sl);

        if (night) {
            SleepNightManager.enterWaiting(sp, pos);
        } else {
            SleepResult vanillaResult = SleepManager.canSleep(sp);
            if (!vanillaResult.allowed()) {
                if (vanillaResult.message() != null) {
                    sp.sendOverlayMessage(vanillaResult.message());
                }
                cir.setReturnValue(InteractionResult.SUCCESS);
                return;
            }
            SleepManager.enterRecovery(sp, pos);
        }

        // Registration happens before startSleepInBed, so a failure here has to undo it.
        Either<Player.BedSleepingProblem, Unit> result = sp.startSleepInBed(pos);
        if (result.left().isPresent()) {
            // These calls undo the SleepManager state on failure. Both run whichever branch
            // registered the player.
            SleepManager.leaveSleep(sp);
            SleepManager.leaveRecovery(sp);

            Player.BedSleepingProblem problem = result.left().get();
            if (problem.message() != null) {
                sp.sendOverlayMessage(problem.message());
            }
            cir.setReturnValue(InteractionResult.SUCCESS);
            return;
        }

        // The success path also returns SUCCESS, so the vanilla bed logic never runs for server
        // players.
        cir.setReturnValue(InteractionResult.SUCCESS);
    }

    /**
     * Night is judged from the dimension's default clock, and a dimension without one is treated
     * as day.
     */
    private boolean isNight(ServerLevel level) {
        Optional<Holder<WorldClock>> clockOpt = level.dimensionType().defaultClock();
        if (clockOpt.isEmpty()) {
            return false;
        }
        long totalTicks = level.clockManager().getTotalTicks(clockOpt.get());
        // The remainder is the position within the current day. Any time from SUNSET up to
        // DAY_TICKS minus one counts as night, and the start of each new day counts as day again.
        long dayTime = totalTicks % WorldTimeHelper.DAY_TICKS;
        return dayTime >= WorldTimeHelper.SUNSET;
    }
}
