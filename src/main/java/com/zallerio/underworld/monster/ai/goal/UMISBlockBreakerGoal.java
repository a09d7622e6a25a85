/*
 * Makes a mob break its way toward a targeted player when normal pathfinding cannot get there.
 * canUse only fires when navigation is stuck, finished or colliding and no path reaches the
 * player. It then chooses between digging the block underfoot and breaking the upper, then lower,
 * block in the nearest horizontal direction. start fixes that mode and direction,
 * selectNextMiningBlock picks one block at a time, and tick adds to the shared progress in
 * BlockBreakTracker until the block is destroyed, then pauses a few ticks before picking the next.
 * stop and damage interruption clear progress, and stop also resumes pathing toward the player.
 */
package com.zallerio.underworld.monster.ai.goal;

import com.zallerio.underworld.block.MiningTier;
import com.zallerio.underworld.block.UnderworldBlockProperties;
import com.zallerio.underworld.block.UnderworldMiningBlocks;
import com.zallerio.underworld.block.UnderworldMiningTools;
import com.zallerio.underworld.monster.controller.MonsterNavigationController;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public class UMISBlockBreakerGoal extends Goal {

    // ========== 🛠️ 调节参数 ==========
    public static float GLOBAL_SPEED_MULTIPLIER = 4.0f; // 全局耗时乘数（数值越大挖得越慢，默认 4.0）
    /**
     * Together with HARDNESS_TIME_WEIGHT and GLOBAL_SPEED_MULTIPLIER this feeds
     * calculateBreakTime, which multiplies the sum of the base and the hardness term by the global
     * multiplier.
     */
    public static int BASE_PREPARE_TICKS = 40;         // 基础基准准备时间 (默认 40 Ticks = 2秒)
    public static float HARDNESS_TIME_WEIGHT = 10.0f;  // 硬度对挖掘时间的权重 (默认 10.0f)
    public static int HIT_SOUND_INTERVAL_TICKS = 10;   // 破坏过程中敲击音效播放间隔 (默认 10 Ticks)
    // ================================

    private final Mob mob;
    /**
     * Null while between blocks or when nothing breakable lies ahead. canContinueToUse keeps the
     * goal running only while this is set or settleTicks is counting down.
     */
    private BlockPos currentMiningPos;
    /**
     * DOWN when digging downward; otherwise the horizontal direction toward the player, fixed at
     * start.
     */
    private Direction miningDirection;
    private boolean isDiggingDownward = false;

    /**
     * breakTime counts ticks on the current block and drives the swing cadence. totalBreakTime is
     * how many ticks one mob alone needs to take a block from 0 to 1. lastBreakProgress is the
     * last crack stage sent, and -1 means none has been sent.
     */
    private int breakTime;
    private int totalBreakTime;
    private int lastBreakProgress = -1;

    // 挖完一格缓冲锁
    private int settleTicks = 0;
    // 挖完后尝试重新寻路的冷却锁，防止反复执行寻路造成的计算卡顿
    private int postBreakMoveTicks = 0;

    public UMISBlockBreakerGoal(Mob mob) {
        this.mob = mob;
        // Claiming MOVE and LOOK marks this goal as conflicting with other goals that need those
        // controls while it runs.
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (!(mob.level() instanceof ServerLevel)) return false;

        // 吃寻路冷却锁
        if (postBreakMoveTicks > 0) {
            // The cooldown is counted down once per canUse call, and only here. While it is
            // positive, the mob follows the path set by activelyMoveTowards.
            postBreakMoveTicks--;
            return false;
        }

        LivingEntity target = mob.getTarget();
        // Only living players who are neither spectators nor in creative mode qualify.
        if (!isValidTargetPlayer(target)) return false;

        // 不在地面或水中时不挖掘
        if (!mob.onGround() && !mob.isInWater()) return false;

        // 已在近战攻击范围且有视线，直接放弃挖掘
        if (mob.isWithinMeleeAttackRange(target) && mob.getSensing().hasLineOfSight(target)) {
            return false;
        }

        // 只有寻路被卡住或已结束时才考虑挖掘
        boolean isNavigationBlocked = mob.horizontalCollision
                || mob.getNavigation().isDone()
                || mob.getNavigation().isStuck();

        if (!isNavigationBlocked) return false;

        double dx = target.getX() - mob.getX();
        double dy = target.getY() - mob.getY();
        double dz = target.getZ() - mob.getZ();
        double horizontalDistSqr = dx * dx + dz * dz;

        // ========== 1. 竖向掏地板逻辑 ==========
        if (dy < -1.5 && horizontalDistSqr <= 4.0) {
            // 在进入掏地板前，如果能通过导航算法规划出一条可行路线，绝不乱掏
            if (!canReachTargetByPath(target)) {
                // Downward digging needs the player more than 1.5 blocks lower and within 2 blocks
                // horizontally (squared distance 4). The block underfoot must be a breakable
                // obstacle, and the block beneath it must not be lava, so the mob does not open a
                // hole onto lava.
                BlockPos below = mob.blockPosition().below();
                BlockState belowState = mob.level().getBlockState(below);
                if (isBlockObstacle(belowState) && canBreak(mob, belowState, below)) {
                    if (!mob.level().getBlockState(below.below()).is(Blocks.LAVA)) {
                        return true;
                    }
                }
            }
        }

        // ========== 2. 水平拆墙逻辑 ==========
        if (horizontalDistSqr < 1.0 || horizontalDistSqr > 25.0 || Math.abs(dy) > 3.0) return false;

        // Horizontal breaking needs the player 1 to 5 blocks away horizontally and within 3 blocks
        // vertically. For example, dx 3 and dz 1 give 10, which is inside that band, and pick
        // EAST.
        Direction dir = Direction.getApproximateNearest(dx, 0, dz);
        if (dir.getAxis().isVertical()) return false;

        // The two-block-tall space in front of the mob is checked with the upper block first,
        // because a lone lower block may only need a step up.
        BlockPos upper = mob.blockPosition().relative(dir).above();
        BlockPos lower = mob.blockPosition().relative(dir);
        BlockState upperState = mob.level().getBlockState(upper);
        BlockState lowerState = mob.level().getBlockState(lower);

        // 只有在无路可走时才动手拆除障碍物
        if (isBlockObstacle(upperState)) {
            // The path check runs after the block checks, so pathfinding is only attempted when
            // there is something breakable in the way.
            return canBreak(mob, upperState, upper) && !canReachTargetByPath(target);
        }

        if (isBlockObstacle(lowerState)) {
            // A lower block that can be stepped onto is not broken. The goal instead orders a new
            // path and declines to start.
            if (canStepOverLower(lower, lowerState, upperState, target)) {
                activelyMoveTowards(target); // 发现可以越过，赶紧让寻路重新规划
                return false;
            }
            return canBreak(mob, lowerState, lower) && !canReachTargetByPath(target);
        }
        return false;
    }

    @Override
    public void start() {
        LivingEntity target = mob.getTarget();
        if (target != null) {
            double dx = target.getX() - mob.getX();
            double dy = target.getY() - mob.getY();
            double dz = target.getZ() - mob.getZ();

            // Downward mode is worked out again here rather than carried over from canUse. If its
            // conditions no longer hold, the mob falls back to horizontal breaking toward the
            // player. If the target is null, miningDirection keeps its previous value.
            if (dy < -1.5 && (dx * dx + dz * dz) <= 4.0 && !canReachTargetByPath(target) && canDigBelow()) {
                isDiggingDownward = true;
                miningDirection = Direction.DOWN;
            } else {
                isDiggingDownward = false;
                miningDirection = Direction.getApproximateNearest(dx, 0, dz);
            }
        }

        breakTime = 0;
        lastBreakProgress = -1;
        settleTicks = 0;

        // 释放统帅导航控制权并停止当前寻路，原地停稳
        MonsterNavigationController.releaseControl(mob);
        // Stopping the current path keeps the mob at the block position that selectNextMiningBlock
        // measures from.
        mob.getNavigation().stop();

        selectNextMiningBlock();

        // Registration lets BlockBreakTracker.interrupt reach this goal when the mob is damaged.
        BlockBreakTracker.startMining(mob, this);
    }

    /**
     * 逐格破坏逻辑：沿挖掘方向，每次选取第一个遇到的障碍方块。
     */
    private void selectNextMiningBlock() {
        // Leaves currentMiningPos null whenever nothing should be broken. That ends the goal at
        // the next canContinueToUse unless settleTicks is still counting.
        LivingEntity target = mob.getTarget();
        if (!isValidTargetPlayer(target) || miningDirection == null) {
            currentMiningPos = null;
            return;
        }

        // 在挖动前，如果寻路已经可以到达目标，停手走过去
        if (canReachTargetByPath(target)) {
            // Once a path reaches the player, digging stops and the mob starts walking. The
            // 15-call cooldown stops canUse from restarting the dig at once.
            currentMiningPos = null;
            postBreakMoveTicks = 15;
            activelyMoveTowards(target);
            return;
        }

        if (isDiggingDownward) {
            // Repeats the downward checks from canUse against whatever block is now under the mob.
            BlockPos below = mob.blockPosition().below();
            BlockState state = mob.level().getBlockState(below);
            if (isBlockObstacle(state) && canBreak(mob, state, below)) {
                if (!mob.level().getBlockState(below.below()).is(Blocks.LAVA)) {
                    currentMiningPos = below;
                    totalBreakTime = calculateBreakTime(mob, state, below);
                    return;
                }
            }
            currentMiningPos = null;
        } else {
            // 水平攻击逻辑：先寻找上方是否有挡路方块，如果有则破上方。否则破下方
            BlockPos upper = mob.blockPosition().relative(miningDirection).above();
            // If the upper block is an obstacle, the lower block is never considered, even when
            // the upper one cannot be broken.
            BlockState upperState = mob.level().getBlockState(upper);
            if (isBlockObstacle(upperState)) {
                if (canBreak(mob, upperState, upper)) {
                    currentMiningPos = upper;
                    totalBreakTime = calculateBreakTime(mob, upperState, upper);
                    return;
                } else {
                    currentMiningPos = null;
                    return;
                }
            } else {
                BlockPos lower = mob.blockPosition().relative(miningDirection);
                BlockState lowerState = mob.level().getBlockState(lower);
                if (isBlockObstacle(lowerState)) {
                    // As in canUse, a lower block that can be stepped over ends breaking and
                    // starts movement with the same 15-call cooldown.
                    if (canStepOverLower(lower, lowerState, upperState, target)) {
                        currentMiningPos = null;
                        postBreakMoveTicks = 15;
                        activelyMoveTowards(target);
                        return;
                    }
                    if (canBreak(mob, lowerState, lower)) {
                        currentMiningPos = lower;
                        totalBreakTime = calculateBreakTime(mob, lowerState, lower);
                        return;
                    }
                }
            }
        }
        currentMiningPos = null;
    }

    @Override
    public boolean canContinueToUse() {
        // These limits are wider than canUse's: 6 blocks horizontally and 5 vertically, against 5
        // and 3. So a running dig survives player movement that would not have started one.
        LivingEntity target = mob.getTarget();
        if (!isValidTargetPlayer(target)) return false;

        // 在挖的时候如果玩家已经跑进了攻击范围且有了视线，脱离挖掘态
        if (mob.isWithinMeleeAttackRange(target) && mob.getSensing().hasLineOfSight(target)) {
            return false;
        }

        double dx = target.getX() - mob.getX();
        double dy = target.getY() - mob.getY();
        double dz = target.getZ() - mob.getZ();
        double horizontalDistSqr = dx * dx + dz * dz;

        // 跑太远就不挖了
        if (horizontalDistSqr > 36.0 || Math.abs(dy) > 5.0) return false;

        // 水平挖掘时，玩家已不在挖掘方向上就停止，防止脸贴墙硬挖
        if (!isDiggingDownward && miningDirection != null) {
            // A dot product below 0.3 means the player is more than about 72.5 degrees off the
            // mining direction. Mining EAST with the player at dx 1, dz 2 gives about 0.447 and
            // continues; dx 1, dz 4 gives about 0.243 and stops. A player straight above or below
            // normalizes to a zero vector, which gives 0 and stops.
            Vec3 dirVec = miningDirection.getUnitVec3();
            Vec3 toPlayerVec = new Vec3(dx, 0, dz).normalize();
            if (dirVec.dot(toPlayerVec) < 0.3) return false;
        }

        // Stops if the mob has drifted more than 4 blocks from the centre of the block it is
        // breaking.
        if (currentMiningPos != null && mob.distanceToSqr(Vec3.atCenterOf(currentMiningPos)) > 16.0) return false;
        return currentMiningPos != null || settleTicks > 0;
    }

    @Override
    public void tick() {
        if (!(mob.level() instanceof ServerLevel serverLevel)) return;

        // While settling, nothing is broken. When the count reaches 0, the next block is chosen
        // from the mob's position at that moment.
        if (settleTicks > 0) {
            settleTicks--;
            if (settleTicks == 0) {
                selectNextMiningBlock();
            }
            return;
        }

        // With no block selected, selection is retried every tick; the goal ends at the next
        // canContinueToUse if it still finds nothing.
        if (currentMiningPos == null) {
            selectNextMiningBlock();
            if (currentMiningPos == null) return;
        }

        BlockState currentState = serverLevel.getBlockState(currentMiningPos);
        // The block has become a non-obstacle, for example broken by something else. Its shared
        // progress is cleared and the goal waits 2 ticks before choosing again.
        if (!isBlockObstacle(currentState)) {
            BlockBreakTracker.clearBlockProgress(serverLevel, currentMiningPos);
            currentMiningPos = null;
            breakTime = 0;
            lastBreakProgress = -1;
            settleTicks = 2;
            return;
        }

        mob.getLookControl().setLookAt(currentMiningPos.getX() + 0.5, currentMiningPos.getY() + 0.5, currentMiningPos.getZ() + 0.5, 30.0F, 30.0F);

        // 每隔 HIT_SOUND_INTERVAL_TICKS，模拟一次敲击音效和挥手动作
        if (breakTime >= 2 && (breakTime - 2) % HIT_SOUND_INTERVAL_TICKS == 0) {
            // With the default interval of 10, swings and hit sounds happen at breakTime 2, 12, 22
            // and so on. The volume averages the block's sound volume with 1, and the pitch is
            // scaled to 80 percent.
            mob.swing(InteractionHand.MAIN_HAND);
            SoundType soundType = currentState.getSoundType();
            serverLevel.playSound(null, currentMiningPos.getX() + 0.5, currentMiningPos.getY() + 0.5, currentMiningPos.getZ() + 0.5,
                    soundType.getHitSound(), SoundSource.HOSTILE, (soundType.getVolume() + 1.0F) / 2.0F, soundType.getPitch() * 0.8F);
        }

        // Each tick adds 1/totalBreakTime to the shared total, so one mob finishes in
        // totalBreakTime ticks and two mobs on one block finish about twice as fast. For example,
        // a 400-tick block gains 0.0025 per tick from each mob. calculateBreakTime never returns
        // less than 20, so the division is safe.
        breakTime++;
        float progressIncrement = 1.0f / totalBreakTime;
        float totalProgress = BlockBreakTracker.addBlockDamage(currentMiningPos, progressIncrement);

        // The stage is the progress times 10, capped at the top crack stage 9. Progress 0.37 gives
        // stage 3, and anything at 0.9 or more shows stage 9.
        int progressStage = (int) (totalProgress * 10.0f);
        progressStage = Math.min(progressStage, 9);

        // Must equal the ID that BlockBreakTracker.clearBlockProgress computes, so clearing
        // removes this same overlay.
        int sharedBreakerId = BlockBreakTracker.SHARED_BREAKER_ID_BASE + Math.abs(currentMiningPos.hashCode() % 100000);
        // Overlay updates are sent only when this goal's stage changes, not every tick.
        if (progressStage != lastBreakProgress) {
            serverLevel.destroyBlockProgress(sharedBreakerId, currentMiningPos, progressStage);
            lastBreakProgress = progressStage;
        }

        if (totalProgress >= 1.0f) {
            // 因为可能有其他生物也破坏了，安全起见先清理本地跟踪
            BlockBreakTracker.clearBlockProgress(serverLevel, currentMiningPos);
            // Progress is cleared before destruction so the overlay and the shared total reset.
            // false means no drops, and the mob is passed as the breaker. A 3-tick settle follows
            // before the next block is picked.
            serverLevel.destroyBlock(currentMiningPos, false, mob);

            settleTicks = 3;
            breakTime = 0;
            lastBreakProgress = -1;
            currentMiningPos = null;
        }
    }

    @Override
    public void stop() {
        // Clearing here resets the shared total for the unfinished block, including progress added
        // by other mobs.
        if (currentMiningPos != null && mob.level() instanceof ServerLevel serverLevel) {
            BlockBreakTracker.clearBlockProgress(serverLevel, currentMiningPos);
        }
        BlockBreakTracker.stopMining(mob);

        currentMiningPos = null;
        breakTime = 0;
        lastBreakProgress = -1;
        settleTicks = 0;
        isDiggingDownward = false;

        // Walking resumes only if the target is still a valid player.
        LivingEntity target = mob.getTarget();
        if (isValidTargetPlayer(target)) {
            activelyMoveTowards(target);
        }
    }

    /**
     * 当怪物受击时被调用，清除当前挖掘进度
     */
    public void onInterruptedByDamage() {
        // Only per-block state is reset; miningDirection and isDiggingDownward stay. With no block
        // and settleTicks at 0, the next canContinueToUse returns false.
        if (currentMiningPos != null && mob.level() instanceof ServerLevel serverLevel) {
            BlockBreakTracker.clearBlockProgress(serverLevel, currentMiningPos);
        }
        currentMiningPos = null;
        breakTime = 0;
        lastBreakProgress = -1;
        settleTicks = 0;
    }

    // ==========================================
    // 内部工具逻辑
    // ==========================================

    private boolean canDigBelow() {
        // The same underfoot and lava checks as the downward branch of canUse.
        BlockPos below = mob.blockPosition().below();
        BlockState belowState = mob.level().getBlockState(below);
        return isBlockObstacle(belowState) && canBreak(mob, belowState, below)
                && !mob.level().getBlockState(below.below()).is(Blocks.LAVA);
    }

    /**
     * Stepping over is refused when the player is more than half a block lower or the upper block
     * is solid. It is also refused when the lower block's collision top exceeds one block, as with
     * 1.5-high fences and walls. Finally, the spaces two above the step and two above the mob must
     * be free.
     */
    private boolean canStepOverLower(BlockPos lowerPos, BlockState lowerState, BlockState upperState, LivingEntity target) {
        if (target.getY() < mob.getY() - 0.5) return false;
        if (isBlockObstacle(upperState)) return false;
        VoxelShape collisionShape = lowerState.getCollisionShape(mob.level(), lowerPos);
        if (!collisionShape.isEmpty()) {
            double maxY = collisionShape.max(Direction.Axis.Y);
            if (maxY > 1.0) return false;
        }
        BlockState targetHeadroom = mob.level().getBlockState(lowerPos.above(2));
        if (isBlockObstacle(targetHeadroom)) return false;
        BlockState selfHeadroom = mob.level().getBlockState(mob.blockPosition().above(2));
        if (isBlockObstacle(selfHeadroom)) return false;
        return true;
    }

    /**
     * Reachable means the path's end node is not the mob's own block and lies within one block of
     * the player's block on every axis. An end at (10,64,5) with the player at (11,65,5) passes; a
     * partial path that stops short fails.
     */
    private boolean canReachTargetByPath(LivingEntity target) {
        Path path = mob.getNavigation().createPath(target, 0);
        if (path == null) return false;
        Node endNode = path.getEndNode();
        if (endNode == null) return false;
        BlockPos mobPos = mob.blockPosition();
        if (endNode.x == mobPos.getX() && endNode.y == mobPos.getY() && endNode.z == mobPos.getZ()) {
            return false;
        }
        BlockPos targetPos = target.blockPosition();
        int dx = Math.abs(endNode.x - targetPos.getX());
        int dy = Math.abs(endNode.y - targetPos.getY());
        int dz = Math.abs(endNode.z - targetPos.getZ());
        return dx <= 1 && dz <= 1 && dy <= 1;
    }

    private void activelyMoveTowards(LivingEntity target) {
        // 重新计算一次寻路，让怪物在挖开后能跟过去；无路径时直接朝目标移动
        Path path = mob.getNavigation().createPath(target, 0);
        // Uses the computed path even when it is partial, and falls back to moving at the entity
        // only when no path exists. The move control's wanted position is set directly as well.
        if (path != null) {
            mob.getNavigation().moveTo(path, 1.0D);
        } else {
            mob.getNavigation().moveTo(target, 1.0D);
        }
        mob.getMoveControl().setWantedPosition(target.getX(), target.getY(), target.getZ(), 1.0D);
    }

    private static boolean isValidTargetPlayer(LivingEntity target) {
        return target instanceof Player player && player.isAlive() && !player.isSpectator() && !player.isCreative();
    }

    /**
     * Air and blocks that don't block motion, such as water, are never treated as obstacles.
     */
    private static boolean isBlockObstacle(BlockState state) {
        return !state.isAir() && state.blocksMotion();
    }

    /**
     * Hardness comes from UnderworldBlockProperties when the block has an entry, otherwise from
     * vanilla destroy speed. With defaults, hardness 1.5 and an IRON tool give (40 + 15/2.4) × 4 =
     * 185 ticks. With efficiency 1 they give 55 × 4 = 220. Hardness 0 or below gives 20, which is
     * also the floor.
     */
    public static int calculateBreakTime(Mob mob, BlockState state, BlockPos pos) {
        Identifier blockId = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        UnderworldBlockProperties.BlockProperty prop = UnderworldBlockProperties.get(blockId);
        float hardness = prop != null ? prop.hardness() : state.getDestroySpeed(mob.level(), pos);
        if (hardness <= 0.0F) return 20;

        ItemStack tool = mob.getMainHandItem();
        MiningTier toolTier = UnderworldMiningTools.getToolTier(tool);
        float efficiency = 1.0F;
        if (toolTier != MiningTier.DISABLED) {
            efficiency = switch (toolTier) {
                case COPPER, SILVER, GOLD -> 1.8f;
                case IRON -> 2.4f;
                case ANCIENT_METAL -> 3.0f;
                case MITHRIL, ADAMANTIUM -> 3.8f;
                default -> 1.0f;
            };
        }

        float rawTicks = BASE_PREPARE_TICKS + (hardness * HARDNESS_TIME_WEIGHT / efficiency);
        int finalTicks = (int) (rawTicks * GLOBAL_SPEED_MULTIPLIER);
        return Math.max(20, finalTicks);
    }

    /**
     * Negative hardness or hardness of 3.6 million or more is unbreakable. A block with a tier
     * requirement needs a tool whose level is at least that tier's level. With no requirement, any
     * tier other than DISABLED suffices. A mob whose held item maps to DISABLED can only break
     * hardness up to 10.
     */
    public static boolean canBreak(Mob mob, BlockState state, BlockPos pos) {
        if (state.isAir()) return false;
        Identifier blockId = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        UnderworldBlockProperties.BlockProperty prop = UnderworldBlockProperties.get(blockId);
        float hardness = prop != null ? prop.hardness() : state.getDestroySpeed(mob.level(), pos);
        // 负硬度或极高硬度视为不可破坏
        if (hardness < 0.0f || hardness >= 3.6E06F) return false;

        MiningTier reqTier = UnderworldMiningBlocks.getRequirement(state);
        ItemStack tool = mob.getMainHandItem();
        MiningTier toolTier = UnderworldMiningTools.getToolTier(tool);

        if (reqTier != null) {
            return toolTier != MiningTier.DISABLED && toolTier.getLevel() >= reqTier.getLevel();
        }
        if (toolTier != MiningTier.DISABLED) return true;

        return hardness <= 10.0f;
    }
}
