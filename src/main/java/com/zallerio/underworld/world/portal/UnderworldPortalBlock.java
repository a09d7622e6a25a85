/*
 * Defines a thin portal block whose VARIANT state decides where it sends entities and which
 * particles it shows. entityInside marks entities as inside a portal, and the game then asks
 * getPortalTransitionTime for the wait and getPortalDestination for the target. For RUNE_STONE the
 * target is an offset point in the same level, for OVERWORLD_RETURN it is the area around the
 * overworld spawn, and the other variants scale coordinates between two dimensions and ask
 * UnderworldPortalForcer for a matching portal there. updateShape and neighborChanged re-check the
 * frame through UnderworldPortalShape and turn the block into air once the frame is incomplete.
 */
package com.zallerio.underworld.world.portal;

import com.zallerio.underworld.world.worldgen.underworld.UnderworldWorldgenKeys;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Portal;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Custom portal block supporting multiple portal variants.
 * 支持多种传送门变体的自定义传送门方块。
 */
public class UnderworldPortalBlock extends Block implements Portal {
    private static final boolean DEBUG = false;
    private static final Logger LOGGER = LoggerFactory.getLogger("UnderworldPortal");

    /**
     * Only X or Z is possible; X means the portal plane runs along the X axis, which matches
     * X_AABB spanning the full x width.
     */
    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.HORIZONTAL_AXIS;
    /**
     * Drives the destination rule in getPortalDestination and the particles in animateTick; the
     * forcer also matches existing portals against it.
     */
    public static final EnumProperty<PortalVariant> VARIANT = EnumProperty.create("variant", PortalVariant.class);

    /**
     * A 4-pixel-thick slab centred in the block: X_AABB spans x 0–16 and z 6–10, and Z_AABB is the
     * same slab turned a quarter turn.
     */
    protected static final VoxelShape X_AABB = Block.box(0.0, 0.0, 6.0, 16.0, 16.0, 10.0);
    protected static final VoxelShape Z_AABB = Block.box(6.0, 0.0, 0.0, 10.0, 16.0, 16.0);

    public UnderworldPortalBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default is an X-axis UNDERWORLD_PURPLE portal; the forcer overrides both values when
        // it places blocks.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(AXIS, Direction.Axis.X)
                .setValue(VARIANT, PortalVariant.UNDERWORLD_PURPLE));
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return state.getValue(AXIS) == Direction.Axis.Z ? Z_AABB : X_AABB;
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity,
                                InsideBlockEffectApplier effectApplier, boolean isPrecise) {
        // Only entities for which canUsePortal(false) is true get marked; the teleport itself
        // happens later, after the transition time.
        if (entity.canUsePortal(false)) {
            entity.setAsInsidePortal(this, pos);
        }
    }

    @Override
    public int getPortalTransitionTime(ServerLevel level, Entity entity) {
        // Invulnerable players wait 1 tick, other players wait 80 ticks and non-player entities
        // wait 0.
        return entity instanceof Player player
                ? (player.getAbilities().invulnerable ? 1 : 80)
                : 0;
    }

    @Nullable
    @Override
    public TeleportTransition getPortalDestination(ServerLevel currentLevel, Entity entity, BlockPos pos) {
        // The state is read again at pos; if that block is no longer this portal, null is returned
        // and no destination is given.
        BlockState state = currentLevel.getBlockState(pos);
        if (!state.is(this)) return null;

        PortalVariant variant = state.getValue(VARIANT);
        Direction.Axis axis = state.getValue(AXIS);
        ResourceKey<Level> currentDim = currentLevel.dimension();

        // RUNE_STONE: offset destination based on matrix formula
        if (variant == PortalVariant.RUNE_STONE) {
            // If no shape is found or the shape has no rune matrix, execution falls past the
            // remaining variant checks, none of which match RUNE_STONE, so the method returns
            // null.
            Optional<UnderworldPortalShape> shapeOpt = UnderworldPortalShape.findPortalShape(currentLevel, pos, axis);
            if (shapeOpt.isPresent() && shapeOpt.get().getRuneMatrixData().isPresent()) {
                RuneMatrixData matrixData = shapeOpt.get().getRuneMatrixData().get();
                BlockPos offset = matrixData.calculateOffset();
                // Only the X and Z of the matrix offset are used and height comes from
                // SafeLandingFinder; for example, pos (10,64,10) with offset (32,5,-16) gives the
                // column (42,64,-6).
                BlockPos targetHorizontal = pos.offset(offset.getX(), 0, offset.getZ());
                BlockPos safeLanding = SafeLandingFinder.findSafeLanding(currentLevel, targetHorizontal);
                Vec3 targetVec = Vec3.atBottomCenterOf(safeLanding);
                // The entity stays in currentLevel and uses DO_NOTHING, so unlike createTransition
                // there is no portal sound or ticket.
                return new TeleportTransition(currentLevel, targetVec, Vec3.ZERO, entity.getYRot(), entity.getXRot(), TeleportTransition.DO_NOTHING);
            }
        }

        // OVERWORLD_RETURN: teleport to overworld spawn-area dispersion
        if (variant == PortalVariant.OVERWORLD_RETURN) {
            // This works from any dimension and needs no portal at the far end; if the overworld
            // is not loaded, execution falls through and null is returned.
            ServerLevel overworld = currentLevel.getServer().getLevel(Level.OVERWORLD);
            if (overworld != null) {
                BlockPos spawnLanding = SafeLandingFinder.findOverworldSpawnDispersion(overworld);
                Vec3 targetVec = Vec3.atBottomCenterOf(spawnLanding);
                return new TeleportTransition(overworld, targetVec, Vec3.ZERO, entity.getYRot(), entity.getXRot(), TeleportTransition.DO_NOTHING);
            }
        }

        // UNDERWORLD_PURPLE: overworld <-> underworld
        if (variant == PortalVariant.UNDERWORLD_PURPLE) {
            if (currentDim.equals(Level.OVERWORLD)) {
                ServerLevel underworld = currentLevel.getServer().getLevel(UnderworldWorldgenKeys.UNDERWORLD_LEVEL);
                if (underworld != null) {
                    // Integer division truncates toward zero, so x=100 becomes 12 and x=-15
                    // becomes -1; Y 300 is only the origin the forcer searches around.
                    BlockPos targetPos = new BlockPos(pos.getX() / 8, 300, pos.getZ() / 8);
                    BlockPos portalPos = UnderworldPortalForcer.findOrCreatePortal(underworld, targetPos, axis, PortalVariant.UNDERWORLD_PURPLE);
                    return createTransition(underworld, portalPos, entity);
                }
            } else if (currentDim.equals(UnderworldWorldgenKeys.UNDERWORLD_LEVEL)) {
                ServerLevel overworld = currentLevel.getServer().getLevel(Level.OVERWORLD);
                if (overworld != null) {
                    // Multiplying back does not undo the division (12 becomes 96, not 100), but
                    // the forcer reuses any same-variant portal within its 128-block square, so a
                    // round trip can still land at the first portal.
                    BlockPos targetPos  = new BlockPos(pos.getX() * 8, 70, pos.getZ() * 8);
                    BlockPos portalPos = UnderworldPortalForcer.findOrCreatePortal(overworld, targetPos, axis, PortalVariant.UNDERWORLD_PURPLE);
                    return createTransition(overworld, portalPos, entity);
                }
            }
        }

        // NETHER_RED: underworld <-> nether
        if (variant == PortalVariant.NETHER_RED) {
            if (currentDim.equals(UnderworldWorldgenKeys.UNDERWORLD_LEVEL)) {
                ServerLevel nether = currentLevel.getServer().getLevel(Level.NETHER);
                if (nether != null) {
                    // Same divide-by-8 scaling from the underworld into the nether, starting at Y
                    // 64.
                    BlockPos targetPos = new BlockPos(pos.getX() / 8, 64, pos.getZ() / 8);
                    BlockPos portalPos = UnderworldPortalForcer.findOrCreatePortal(nether, targetPos, axis, PortalVariant.NETHER_RED);
                    return createTransition(nether, portalPos, entity);
                }
            } else if (currentDim.equals(Level.NETHER)) {
                ServerLevel underworld = currentLevel.getServer().getLevel(UnderworldWorldgenKeys.UNDERWORLD_LEVEL);
                if (underworld != null) {
                    // Multiplies by 8 back into the underworld, starting the search at Y 150.
                    BlockPos targetPos  = new BlockPos(pos.getX() * 8, 150, pos.getZ() * 8);
                    BlockPos portalPos = UnderworldPortalForcer.findOrCreatePortal(underworld, targetPos, axis, PortalVariant.NETHER_RED);
                    return createTransition(underworld, portalPos, entity);
                }
            }
        }

        // Reached for a variant used in a dimension it has no rule for (such as UNDERWORLD_PURPLE
        // in the nether) or when the target level is missing.
        return null;
    }

    /**
     * Lands at the bottom centre of the base block that the forcer returned, keeps the entity's
     * yaw and pitch, zeroes its velocity, then plays the portal sound followed by placing a portal
     * ticket.
     */
    private static TeleportTransition createTransition(ServerLevel targetLevel, BlockPos portalPos, Entity entity) {
        Vec3 targetVec = Vec3.atBottomCenterOf(portalPos);
        return new TeleportTransition(targetLevel, targetVec, Vec3.ZERO, entity.getYRot(), entity.getXRot(),
                TeleportTransition.PLAY_PORTAL_SOUND.then(TeleportTransition.PLACE_PORTAL_TICKET));
    }

    @Override
    public Portal.Transition getLocalTransition() {
        return Portal.Transition.CONFUSION;
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks,
                                     BlockPos pos, Direction directionToNeighbour, BlockPos neighbourPos,
                                     BlockState neighbourState, RandomSource random) {
        Direction.Axis portalAxis = state.getValue(AXIS);
        // This is the horizontal axis perpendicular to the portal plane; for example, an X portal
        // gives Z.
        Direction.Axis normalAxis = portalAxis == Direction.Axis.X ? Direction.Axis.Z : Direction.Axis.X;

        // Neighbours in front of or behind the portal face are not part of the frame, so their
        // changes skip the frame check.
        if (directionToNeighbour.getAxis() == normalAxis) {
            return super.updateShape(state, level, ticks, pos, directionToNeighbour, neighbourPos, neighbourState, random);
        }

        // For neighbours above, below or in the plane, the frame is scanned again and the block is
        // kept only while the shape is complete.
        Optional<UnderworldPortalShape> shapeOpt = UnderworldPortalShape.findPortalShape(level, pos, portalAxis);
        if (!shapeOpt.isEmpty() && shapeOpt.get().isComplete()) {
            return super.updateShape(state, level, ticks, pos, directionToNeighbour, neighbourPos, neighbourState, random);
        }

        // The level event is only fired when the reader is a server-side Level; otherwise the
        // block just becomes air.
        if (level instanceof Level concreteLevel && !concreteLevel.isClientSide()) {
            concreteLevel.levelEvent(2001, pos, Block.getId(state));
        }
        // Returning air replaces this portal block in the level.
        return Blocks.AIR.defaultBlockState();
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block block,
                                   @Nullable Orientation orientation, boolean movedByPiston) {
        // The frame check and block removal run only on the server.
        if (level.isClientSide()) return;

        Direction.Axis axis = state.getValue(AXIS);
        Optional<UnderworldPortalShape> shapeOpt = UnderworldPortalShape.findPortalShape(level, pos, axis);
        if (shapeOpt.isPresent() && shapeOpt.get().isComplete()) {
            // A complete frame has its portal blocks rewritten by the shape; otherwise only this
            // block is removed, and the neighbour update in the flags lets adjacent portal blocks
            // run this same check in turn.
            shapeOpt.get().updatePortalBlocks(level);
        } else {
            level.levelEvent(2001, pos, Block.getId(state));
            level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS | Block.UPDATE_NEIGHBORS);
        }
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // The ambient sound plays on about 1 in 100 calls, at volume 0.5 and a pitch between 0.8
        // and 1.2.
        if (random.nextInt(100) == 0) {
            level.playLocalSound(
                    pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                    SoundEvents.PORTAL_AMBIENT, SoundSource.BLOCKS,
                    0.5F, random.nextFloat() * 0.4F + 0.8F, false
            );
        }

        // Four particles are spawned per call, each at a random point inside the block.
        for (int i = 0; i < 4; i++) {
            double px = pos.getX() + random.nextDouble();
            double py = pos.getY() + random.nextDouble();
            double pz = pos.getZ() + random.nextDouble();
            double dx = (random.nextFloat() - 0.5) * 0.5;
            double dy = (random.nextFloat() - 0.5) * 0.5;
            double dz = (random.nextFloat() - 0.5) * 0.5;
            // j is -1 or +1 and picks which face of the portal the particle starts on.
            int j = random.nextInt(2) * 2 - 1;
            // A portal neighbour to the east or west means the plane runs along X, so the particle
            // is placed 0.25 off centre in z and thrown along z at up to 2 units; otherwise x is
            // used in the same way.
            if (level.getBlockState(pos.west()).is(this) || level.getBlockState(pos.east()).is(this)) {
                pz = pos.getZ() + 0.5 + 0.25 * j;
                dz = random.nextFloat() * 2.0F * j;
            } else {
                px = pos.getX() + 0.5 + 0.25 * j;
                dx = random.nextFloat() * 2.0F * j;
            }

            PortalVariant variant = state.getValue(VARIANT);
            // Each variant has its own particle mix; for example, NETHER_RED slows flames to 20%
            // of the computed speed and adds a still lava particle about once in 4.
            switch (variant) {
                case UNDERWORLD_PURPLE -> level.addParticle(ParticleTypes.PORTAL, px, py, pz, dx, dy, dz);
                case NETHER_RED -> {
                    level.addParticle(ParticleTypes.FLAME, px, py, pz, dx * 0.2, dy * 0.2, dz * 0.2);
                    if (random.nextInt(4) == 0) {
                        level.addParticle(ParticleTypes.LAVA, px, py, pz, 0, 0, 0);
                    }
                }
                case RUNE_STONE -> {
                    level.addParticle(ParticleTypes.SOUL_FIRE_FLAME, px, py, pz, dx * 0.1, dy * 0.1, dz * 0.1);
                    if (random.nextInt(3) == 0) {
                        level.addParticle(ParticleTypes.ENCHANT, px, py, pz, dx, dy, dz);
                    }
                }
                case OVERWORLD_RETURN -> {
                    level.addParticle(ParticleTypes.END_ROD, px, py, pz, dx * 0.05, dy * 0.05, dz * 0.05);
                    if (random.nextInt(3) == 0) {
                        level.addParticle(ParticleTypes.GLOW, px, py, pz, 0, 0.02, 0);
                    }
                }
            }
        }
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        // Quarter turns swap X and Z because the plane turns with the structure; a half turn or no
        // rotation keeps the axis.
        return switch (rotation) {
            case COUNTERCLOCKWISE_90, CLOCKWISE_90 -> switch (state.getValue(AXIS)) {
                case Z -> state.setValue(AXIS, Direction.Axis.X);
                case X -> state.setValue(AXIS, Direction.Axis.Z);
                default -> state;
            };
            default -> state;
        };
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, because the constructor and the forcer set
        // values for both.
        builder.add(AXIS, VARIANT);
    }

    @Override
    protected ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
        // Pick-block on a portal yields no item.
        return ItemStack.EMPTY;
    }
}
