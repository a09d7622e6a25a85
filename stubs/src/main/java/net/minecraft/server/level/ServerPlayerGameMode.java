// Stand-in for Minecraft: net.minecraft.server.level.ServerPlayerGameMode.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.util.TriState;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.entity.player.UseItemOnBlockEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;

// Mixin target (Server_CanDestroyMixin, Server_DestroyBlockMixin, BlockPlacementAutoRefillMixin).
public class ServerPlayerGameMode {
    protected ServerLevel level;
    protected ServerPlayer player;
    private GameType gameModeForPlayer = GameType.SURVIVAL;
    private GameType previousGameModeForPlayer;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
        this.level = player.level();
    }

    public void setLevel(ServerLevel level) {
        this.level = level;
    }

    public GameType getGameModeForPlayer() {
        return gameModeForPlayer;
    }

    public GameType getPreviousGameModeForPlayer() {
        return previousGameModeForPlayer;
    }

    public boolean changeGameModeForPlayer(GameType gameType) {
        if (gameType == gameModeForPlayer) {
            return false;
        }
        previousGameModeForPlayer = gameModeForPlayer;
        gameModeForPlayer = gameType;
        Abilities abilities = player.getAbilities();
        boolean creative = gameType == GameType.CREATIVE;
        boolean spectator = gameType == GameType.SPECTATOR;
        abilities.instabuild = creative;
        abilities.mayfly = creative || spectator;
        abilities.invulnerable = creative || spectator;
        abilities.mayBuild = !gameType.isBlockPlacingRestricted();
        if (!abilities.mayfly) {
            abilities.flying = false;
        }
        return true;
    }

    public boolean isSurvival() {
        return gameModeForPlayer.isSurvival();
    }

    public boolean isCreative() {
        return gameModeForPlayer.isCreative();
    }

    /**
     * Empty in this stub, while Minecraft advances its tick counter and block-break progress here.
     */
    public void tick() {
    }

    // No break progress: a creative start or a stop breaks the block at once.
    public void handleBlockBreakAction(BlockPos pos, ServerboundPlayerActionPacket.Action action, Direction direction, int maxY, int sequence) {
        // Direction, maxY and sequence are ignored, abort does nothing, and there is no reach
        // check, unlike Minecraft.
        if (action == ServerboundPlayerActionPacket.Action.STOP_DESTROY_BLOCK
                || action == ServerboundPlayerActionPacket.Action.START_DESTROY_BLOCK && isCreative()) {
            destroyBlock(pos);
        }
    }

    // Posts BreakBlockEvent; drops only with the right tool and outside creative.
    public boolean destroyBlock(BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        if (NeoForge.EVENT_BUS.post(new BreakBlockEvent(level, pos, state, player)).isCanceled()) {
            return false;
        }
        boolean drop = !isCreative() && player.hasCorrectToolForDrops(state);
        BlockEntity blockEntity = level.getBlockEntity(pos);
        ItemStack tool = player.getMainHandItem().copy();
        // Unlike Minecraft, the held tool takes no wear and no experience drops; only the removal
        // and the item drops happen.
        if (!level.destroyBlock(pos, false, player)) {
            return false;
        }
        if (drop) {
            Block.dropResources(state, level, pos, blockEntity, player, tool);
        }
        return true;
    }

    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        PlayerInteractEvent.RightClickItem event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
        if (event.isCanceled()) {
            return event.getCancellationResult();
        }
        // No spectator or item cooldown check comes first, unlike Minecraft.
        if (stack.isEmpty()) {
            return InteractionResult.PASS;
        }
        return stack.getItem().use(level, player, hand);
    }

    // RightClickBlock, then UseItemOnBlockEvent, then the block, then the item.
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hitResult) {
        BlockPos pos = hitResult.getBlockPos();
        PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos, hitResult));
        if (event.isCanceled()) {
            return event.getCancellationResult();
        }
        UseOnContext context = new UseOnContext(player, hand, hitResult);
        UseItemOnBlockEvent before = NeoForge.EVENT_BUS.post(new UseItemOnBlockEvent(context, UseItemOnBlockEvent.UsePhase.ITEM_BEFORE_BLOCK));
        if (before.isCanceled()) {
            return before.getCancellationResult();
        }
        boolean skipBlock = player.isSecondaryUseActive() && !player.getMainHandItem().isEmpty();
        if (event.getUseBlock() != TriState.FALSE && !skipBlock) {
            BlockState state = level.getBlockState(pos);
            InteractionResult result = state.useItemOn(stack, level, player, hand, hitResult);
            if (result.consumesAction()) {
                return result;
            }
            if (result == InteractionResult.TRY_WITH_EMPTY_HAND && hand == InteractionHand.MAIN_HAND) {
                result = state.useWithoutItem(level, player, hitResult);
                if (result.consumesAction()) {
                    return result;
                }
            }
        }
        if (!stack.isEmpty() && event.getUseItem() != TriState.FALSE) {
            UseItemOnBlockEvent after = NeoForge.EVENT_BUS.post(new UseItemOnBlockEvent(context, UseItemOnBlockEvent.UsePhase.ITEM_AFTER_BLOCK));
            if (after.isCanceled()) {
                return after.getCancellationResult();
            }
            // The item is called directly, so a creative player's stack count is not put back
            // afterwards as Minecraft does in creative.
            return stack.getItem().useOn(context);
        }
        return InteractionResult.PASS;
    }
}
