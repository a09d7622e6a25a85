/*
 * Server-side event handlers that react when a player right-clicks or breaks a container that
 * still holds the Ancient City or Ancient City ice box loot table inside a placed Ancient City
 * structure piece. Both events lead to tryTriggerAncientCityGuard. That method fills the container
 * by unpacking its loot table, summons a Revenant near the chest, plays sounds, and warns players
 * within BROADCAST_RADIUS. Unpacking clears the container's loot table, so later opens or breaks
 * of the same chest no longer match, and each chest summons its guard only once.
 */
package com.zallerio.underworld.events;

import com.mojang.logging.LogUtils;
import com.zallerio.underworld.monster.custom.entity.RevenantEntity;
import com.zallerio.underworld.registry.ModEntities;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TriState;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;

import org.slf4j.Logger;

/**
 * When a player first opens or breaks an Ancient City loot chest, the loot is generated
 * and a Revenant guard is summoned nearby.
 * <p>
 * 通过玩家交互/破坏方块事件检测远古城市战利品箱首次被触动的行为，
 * 生成箱内战利品并召唤一个亡者(Revenant)护卫。
 * 该类仅在服务器端处理，客户端不处理。
 */
public final class AncientCityChestGuardHandler {

    /**
     * 日志记录器，用于调试输出。
     */
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * 是否发送动作条消息（当亡者被触发时在玩家动作条显示提示）。
     */
    public static final boolean SEND_OVERLAY_MESSAGE = true;
    /**
     * 是否发送系统聊天消息（当亡者被触发时在聊天框显示提示）。
     */
    public static final boolean SEND_CHAT_MESSAGE = true;
    /**
     * 是否播放警告音效。
     */
    public static final boolean PLAY_WARNING_SOUND = true;

    /**
     * 广播警告信息的半径范围（格），触发后在此范围内的玩家会收到警告。
     */
    public static final double BROADCAST_RADIUS = 32.0;
    /**
     * 亡者候选点与箱子的最小距离（格），用于优先选择合适生成位置。
     */
    public static final double SPAWN_MIN_DISTANCE = 12.0;
    /**
     * 亡者候选点与箱子的最大距离（格），用于在不同范围内搜索可生成点。
     */
    public static final double SPAWN_MAX_DISTANCE = 16.0;
    /**
     * 兜底候选点与箱子的最小距离（格），当主候选找不到合适点时降级使用。
     */
    public static final double FALLBACK_MIN_DISTANCE = 6.0;
    /**
     * 垂直向上搜索深度（格），用于寻找安全生成点。
     */
    public static final int VERTICAL_SEARCH_UP = 6;
    /**
     * 垂直向下搜索深度（格），用于寻找安全生成点（支持地下场景）。
     */
    public static final int VERTICAL_SEARCH_DOWN = 8;

    /**
     * 远古城市箱被破坏消息的翻译键。在聊天/动作条/UI展示时会被替换为本地化文本。
     */
    public static final String TRANSLATION_KEY = "message.underworld.ancient_city.chest_disturbed";

    private AncientCityChestGuardHandler() {
    }

    /**
     * 方块右键监听：检测玩家在服务端右键远古城市战利品箱。
     */
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // TriState.FALSE means another handler has forbidden using the block, so the chest will
        // not open and must not count as disturbed.
        if (event.isCanceled() || event.getUseBlock() == TriState.FALSE) {
            return;
        }

        if (!(event.getLevel() instanceof ServerLevel serverLevel)
                || !(event.getEntity() instanceof ServerPlayer player)
                || player.isSpectator()) {
            return;
        }

        BlockPos pos = event.getPos();
        BlockState state = serverLevel.getBlockState(pos);
        boolean hasItemInHands = !player.getMainHandItem().isEmpty() || !player.getOffhandItem().isEmpty();
        // This mirrors the vanilla sneak rule. Sneaking with anything in either hand suppresses
        // block use unless both held stacks bypass sneaking.
        boolean suppressUsingBlock = player.isSecondaryUseActive()
                && hasItemInHands
                && (!player.getMainHandItem().doesSneakBypassUse(serverLevel, pos, player)
                || !player.getOffhandItem().doesSneakBypassUse(serverLevel, pos, player));
        // An explicit TRUE from another handler overrides the sneak suppression.
        if (suppressUsingBlock && !event.getUseBlock().isTrue()) {
            return;
        }

        // A chest whose lid is blocked cannot open, so clicking it does not trigger the guard.
        if (state.getBlock() instanceof ChestBlock && ChestBlock.isChestBlockedAt(serverLevel, pos)) {
            return;
        }

        tryTriggerAncientCityGuard(serverLevel, pos, player);
    }

    @SubscribeEvent
    public static void onBreakBlock(BreakBlockEvent event) {
        if (event.isCanceled()) {
            return;
        }

        if (!(event.getLevel() instanceof ServerLevel serverLevel)
                || !(event.getPlayer() instanceof ServerPlayer player)
                || player.isSpectator()) {
            return;
        }

        // Breaking needs none of the use-block checks. Any non-spectator server player who breaks
        // the container takes the same path.
        tryTriggerAncientCityGuard(serverLevel, event.getPos(), player);
    }

    /**
     * 尝试触发远古城市亡者召唤。
     * 条件检查：
     * - 世界难度不可为和平；
     * - 方块实体为带有 loot table 的容器；
     * - 该容器的 loot table 属于远古城市（包含冰窖等变种）；
     * - 该位置存在远古城市结构片段；
     * - 生成容器内的战利品，触发亡者召唤。
     */
    private static void tryTriggerAncientCityGuard(ServerLevel serverLevel, BlockPos chestPos, ServerPlayer player) {
        if (serverLevel.getDifficulty() == Difficulty.PEACEFUL) {
            return;
        }

        BlockEntity blockEntity = serverLevel.getBlockEntity(chestPos);
        // Only randomizable containers carry a pending loot table. Other block entities, and
        // positions with none, return here.
        if (!(blockEntity instanceof RandomizableContainerBlockEntity container)) {
            return;
        }

        ResourceKey<LootTable> lootTable = container.getLootTable();
        if (!isAncientCityLootTable(lootTable)) {
            return;
        }

        Structure ancientCityStructure = serverLevel.registryAccess()
                .lookupOrThrow(Registries.STRUCTURE)
                .getValue(BuiltinStructures.ANCIENT_CITY);
        if (ancientCityStructure == null) {
            return;
        }

        StructureStart structureStart = serverLevel.structureManager().getStructureWithPieceAt(chestPos, ancientCityStructure);
        // The loot table alone is not enough. This check confirms the chest lies inside a placed
        // Ancient City piece, so the same table used elsewhere summons nothing.
        if (!structureStart.isValid()) {
            return;
        }

        // Unpacking comes before summoning. It fills the chest and clears its loot table, which
        // stops the same chest from triggering again.
        container.unpackLootTable(player);
        BlockPos spawnPos = summonRevenantGuard(serverLevel, chestPos, player);
        // spawnPos is null when the entity could not be created. In that case only the shriek at
        // the chest is played.
        playDisturbedSounds(serverLevel, chestPos, spawnPos);
        broadcastNearbyWarning(serverLevel, chestPos, player);
    }

    private static boolean isAncientCityLootTable(ResourceKey<LootTable> lootTable) {
        // A container that never had a table, or has already been unpacked, reports a null key.
        if (lootTable == null) {
            return false;
        }

        return BuiltInLootTables.ANCIENT_CITY.equals(lootTable)
                || BuiltInLootTables.ANCIENT_CITY_ICE_BOX.equals(lootTable);
    }

    /**
     * 召唤逻辑：
     * - 先创建实体实例（若创建失败直接返回 null）；
     * - 随机搜索候选位置，使用安全检测进行过滤；
     * - 若首选候选池无可用位置则降级到更近的候选点；
     * - 若依然失败，则回退到被触发方块上方一格；
     * - 将实体移动到生成点、设置面向为看向玩家；
     * - 触发 finalize 并设置为持久化避免被清除；
     * - 将实体加入世界，最后显示召唤粒子效果作为反馈。
     */
    private static BlockPos summonRevenantGuard(ServerLevel serverLevel, BlockPos chestPos, ServerPlayer player) {
        // If create returns null, nothing is spawned, no particles are sent, and the caller
        // receives null.
        RevenantEntity revenant = ModEntities.REVENANT.get().create(serverLevel, EntitySpawnReason.TRIGGERED);
        if (revenant == null) {
            return null;
        }

        RandomSource random = serverLevel.getRandom();
        // 首先尝试在首选范围内搜索安全点；若无则降级到更近范围。
        BlockPos validPos = findValidGroundPos(serverLevel, revenant, chestPos,
                SPAWN_MIN_DISTANCE, SPAWN_MAX_DISTANCE, 28, random);
        if (validPos == null) {
            // The primary search tries 28 random points 12 to 16 blocks away. This fallback tries
            // 20 points 6 to 12 blocks away.
            validPos = findValidGroundPos(serverLevel, revenant, chestPos,
                    FALLBACK_MIN_DISTANCE, 12.0, 20, random);
        }

        if (validPos == null) {
            // The last resort skips all safety checks and places the Revenant directly above the
            // triggered block.
            validPos = chestPos.above();
        }

        double spawnX = validPos.getX() + 0.5;
        double spawnY = validPos.getY();
        double spawnZ = validPos.getZ() + 0.5;
        double dx = player.getX() - spawnX;
        double dz = player.getZ() - spawnZ;
        // atan2 gives the angle from the spawn point to the player in the XZ plane, and
        // subtracting 90 turns it into Minecraft yaw, where 0 faces +Z. For example, with the
        // player 5 blocks east (dx 5, dz 0), atan2 is 0 and yaw is -90, which faces +X.
        float yaw = (float) (Mth.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0f;

        revenant.snapTo(spawnX, spawnY, spawnZ, yaw, 0.0f);
        // Head and body rotation are set to the same yaw, so the whole entity faces the player.
        revenant.setYHeadRot(yaw);
        revenant.setYBodyRot(yaw);
        revenant.finalizeSpawn(serverLevel, serverLevel.getCurrentDifficultyAt(validPos),
                EntitySpawnReason.TRIGGERED, null);
        // Persistence keeps the guard from despawning when players move away.
        revenant.setPersistenceRequired();
        serverLevel.addFreshEntity(revenant);

        // Creative and spectator players are not given as targets, but the Revenant still spawns.
        if (!player.isCreative() && !player.isSpectator()) {
            revenant.setTarget(player);
        }

        // 召唤完成后在生成点播粒子，给玩家视觉反馈。
        serverLevel.sendParticles(ParticleTypes.SCULK_SOUL, spawnX, spawnY + 0.5, spawnZ,
                18, 0.35, 0.6, 0.35, 0.03);

        LOGGER.debug("[Underworld/AncientCity] Player {} disturbed chest at {}, summoned Revenant at {}",
                player.getScoreboardName(), chestPos, validPos);
        return validPos;
    }

    /**
     * 在给定中心点 (center) 周边搜索远古城市亡者可生成的位置。
     * - 在水平面上随机选取距中心 minDist~maxDist 的候选坐标；
     * - 对每个平面候选坐标，按 dy 尝试不同垂直偏移（优先接近中心 Y 来找支持方块）；
     * - 逐点调用 isSafeSpawnLocation() 检查支持面/碰撞/周围开放空间；
     * - 返回第一个通过安全检测的 BlockPos，或 null 表示搜索失败。
     */
    private static BlockPos findValidGroundPos(ServerLevel level, RevenantEntity revenant, BlockPos center,
                                               double minDist, double maxDist, int attempts, RandomSource random) {
        // 垂直尝试顺序：优先查找离中心最近的支持面。
        List<Integer> dyOffsets = new ArrayList<>();
        // dy runs from -8 to +6, which is 15 values. The stable sort by absolute value gives the
        // order 0, -1, 1, -2, 2, ... 6, -7, -8.
        for (int dy = -VERTICAL_SEARCH_DOWN; dy <= VERTICAL_SEARCH_UP; dy++) {
            dyOffsets.add(dy);
        }
        dyOffsets.sort(Comparator.comparingInt(Math::abs));

        // 极坐标系随机选取点，再把角度与距离换成方块坐标。
        for (int i = 0; i < attempts; i++) {
            double angle = random.nextDouble() * Math.PI * 2.0;
            // distance is uniform in [minDist, maxDist). For example, angle 0 with distance 13.4
            // gives targetX = center X + 13 and targetZ = center Z + 0.
            double distance = minDist + random.nextDouble() * (maxDist - minDist);
            int targetX = center.getX() + Mth.floor(Math.cos(angle) * distance);
            int targetZ = center.getZ() + Mth.floor(Math.sin(angle) * distance);
            BlockPos columnCheck = new BlockPos(targetX, center.getY(), targetZ);
            // Unloaded columns are skipped rather than loading chunks, but each skipped column
            // still uses up one attempt.
            if (!level.isLoaded(columnCheck)) {
                continue;
            }

            for (int dy : dyOffsets) {
                int targetY = center.getY() + dy;
                // The feet must sit between minY + 2 and maxY - 3, which keeps the block below and
                // the head block inside the world's height.
                if (targetY <= level.getMinY() + 1 || targetY >= level.getMaxY() - 2) {
                    continue;
                }

                BlockPos candidatePos = new BlockPos(targetX, targetY, targetZ);
                if (isSafeSpawnLocation(level, revenant, candidatePos)) {
                    return candidatePos;
                }
            }
        }

        return null;
    }

    /**
     * 检查候选位置是否可生成。安全性规则：
     * -脚下方块必须能为实体提供支持面；
     * -脚下方块不能是岩浆块或营火；
     * -脚部与头部所在方块不能是流体（避免被水或岩浆卡住）；
     * -脚部与头部所在的方块不能是火/灵魂火/蜘蛛网；
     * -实体碰撞盒在候选坐标不能与方块碰撞；
     * -至少有 2 个水平侧面是开放通道，避免生成在封闭死角。
     * @return 若安全则 true，否则 false
     */
    private static boolean isSafeSpawnLocation(ServerLevel level, RevenantEntity revenant, BlockPos pos) {
        BlockPos belowPos = pos.below();
        BlockState belowState = level.getBlockState(belowPos);
        // Requiring a sturdy top face rules out air and blocks with only partial tops.
        if (!belowState.isFaceSturdy(level, belowPos, Direction.UP)) {
            return false;
        }

        if (belowState.is(Blocks.MAGMA_BLOCK)
                || belowState.is(Blocks.CAMPFIRE)
                || belowState.is(Blocks.SOUL_CAMPFIRE)) {
            return false;
        }

        BlockPos headPos = pos.above();
        // Any fluid at feet or head rejects the spot, including a waterlogged block.
        if (!level.getFluidState(pos).isEmpty() || !level.getFluidState(headPos).isEmpty()) {
            return false;
        }

        BlockState feetState = level.getBlockState(pos);
        BlockState headState = level.getBlockState(headPos);
        if (feetState.is(Blocks.FIRE)
                || feetState.is(Blocks.SOUL_FIRE)
                || feetState.is(Blocks.COBWEB)
                || headState.is(Blocks.FIRE)
                || headState.is(Blocks.SOUL_FIRE)
                || headState.is(Blocks.COBWEB)) {
            return false;
        }

        // The entity is moved to each candidate so that noCollision tests its real bounding box
        // there. Its final position is set later by snapTo.
        revenant.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        if (!level.noCollision(revenant)) {
            return false;
        }

        // This counts horizontal sides where neither the feet nor the head neighbour suffocates.
        // For example, a one-wide corridor open to the north and south scores 2 and passes, while
        // a dead end scores 1 and fails.
        int openSides = 0;
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            BlockPos sideFeet = pos.relative(dir);
            BlockPos sideHead = sideFeet.above();
            if (!level.getBlockState(sideFeet).isSuffocating(level, sideFeet)
                    && !level.getBlockState(sideHead).isSuffocating(level, sideHead)) {
                openSides++;
            }
        }

        return openSides >= 2;
    }

    /**
     * 在触发点 (chestPos) 与生成点 (spawnPos) 处播放反馈音效。
     * - 在触发点播放尖啸器音效，提示箱子被开动；
     * - 在生成点播放 husk 环境音 + 灵魂逃逸音，增强召唤仪式感；
     * @param spawnPos 亡者实际生成的位置，可为 null（生成失败时）
     */
    private static void playDisturbedSounds(ServerLevel level, BlockPos chestPos, BlockPos spawnPos) {
        // Passing a null player sends the shriek to everyone nearby, including the player who
        // triggered it.
        level.playSound(null, chestPos.getX() + 0.5, chestPos.getY() + 0.5, chestPos.getZ() + 0.5,
                SoundEvents.SCULK_SHRIEKER_SHRIEK, SoundSource.HOSTILE, 1.2f, 0.6f);
        if (spawnPos != null) {
            level.playSound(null, spawnPos.getX() + 0.5, spawnPos.getY() + 1.0, spawnPos.getZ() + 0.5,
                    SoundEvents.HUSK_AMBIENT, SoundSource.HOSTILE, 2.0f, 0.5f);
            level.playSound(null, spawnPos.getX() + 0.5, spawnPos.getY() + 1.0, spawnPos.getZ() + 0.5,
                    SoundEvents.SOUL_ESCAPE.value(), SoundSource.HOSTILE, 1.8f, 0.6f);
        }
    }

    /**
     * 向指定半径(BROADCAST_RADIUS=32 格)内的所有玩家发送警告消息。
     * 遍历该维度中的所有玩家，检查与箱子中心的距离平方是否在阈值内：
     * - 符合距离的玩家同时收到覆盖消息(OVERLAY)和系统聊天消息；
     * - 消息文本含触发玩家的 {@link ServerPlayer#getDisplayName()}
     */
    private static void broadcastNearbyWarning(ServerLevel level, BlockPos chestPos, ServerPlayer triggerPlayer) {
        Vec3 chestCenter = Vec3.atCenterOf(chestPos);
        // Squared distances are compared to avoid a square root; 32 blocks gives a limit of 1024.
        double maxDistSq = BROADCAST_RADIUS * BROADCAST_RADIUS;
        // The message is built once and reused for each recipient. The trigger player's display
        // name fills the translation argument.
        Component warningMessage = Component.translatable(TRANSLATION_KEY, triggerPlayer.getDisplayName())
                .withStyle(ChatFormatting.DARK_RED);

        // Only players in the chest's own level are checked, so players in other dimensions are
        // never warned.
        for (ServerPlayer nearbyPlayer : level.players()) {
            if (nearbyPlayer.distanceToSqr(chestCenter) <= maxDistSq) {
                if (SEND_OVERLAY_MESSAGE) {
                    nearbyPlayer.sendOverlayMessage(warningMessage);
                }
                if (SEND_CHAT_MESSAGE) {
                    nearbyPlayer.sendSystemMessage(warningMessage);
                }
            }
        }
    }
}
