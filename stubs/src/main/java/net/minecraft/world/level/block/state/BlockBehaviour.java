// Stand-in for Minecraft: net.minecraft.world.level.block.state.BlockBehaviour.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import org.jspecify.annotations.Nullable;

public abstract class BlockBehaviour {
    protected final Properties properties;

    public BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() {
        return properties;
    }

    protected abstract Block asBlock();

    public final java.util.Optional<ResourceKey<LootTable>> getLootTable() {
        if (!properties.hasLootTable || properties.id == null) return java.util.Optional.empty();
        return java.util.Optional.of(ResourceKey.create(Registries.LOOT_TABLE,
                properties.id.identifier().withPrefix("blocks/")));
    }

    public float getExplosionResistance() {
        return properties.explosionResistance;
    }

    public float defaultDestroyTime() {
        return properties.destroyTime;
    }

    public SoundType getSoundType(BlockState state) {
        return properties.soundType;
    }

    public boolean isRandomlyTicking(BlockState state) {
        return properties.isRandomlyTicking;
    }

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.block();
    }

    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return properties.hasCollision ? state.getShape(level, pos, context) : Shapes.empty();
    }

    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity,
                                InsideBlockEffectApplier effectApplier, boolean isPrecise) {
    }

    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks, BlockPos pos,
                                     Direction direction, BlockPos neighbourPos, BlockState neighbourState,
                                     RandomSource random) {
        return state;
    }

    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block block,
                                   @Nullable Orientation orientation, boolean movedByPiston) {
    }

    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
    }

    protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel level, BlockPos pos, boolean movedByPiston) {
    }

    protected BlockState rotate(BlockState state, Rotation rotation) {
        return state;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hitResult) {
        return InteractionResult.PASS;
    }

    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
                                          InteractionHand hand, BlockHitResult hitResult) {
        return InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    protected boolean canBeReplaced(BlockState state) {
        return properties.replaceable;
    }

    protected FluidState getFluidState(BlockState state) {
        return Fluids.EMPTY.defaultFluidState();
    }

    protected ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
        return new ItemStack(asBlock().asItem());
    }

    // The block drops itself. No loot is rolled, so leaves, cobweb and the plants that the game drops only to shears or
    // silk touch drop nothing.
    protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        List<ItemStack> drops = new ArrayList<>();
        boolean shearsOnly = asBlock() instanceof LeavesBlock || List.of(Blocks.COBWEB, Blocks.SHORT_GRASS, Blocks.SHORT_DRY_GRASS,
                Blocks.FERN, Blocks.DEAD_BUSH, Blocks.VINE, Blocks.GLOW_LICHEN).contains(asBlock());
        if (properties.hasLootTable && !shearsOnly) {
            Item item = asBlock().asItem();
            if (item != Items.AIR) drops.add(new ItemStack(item));
        }
        return drops;
    }

    @FunctionalInterface
    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    public static class Properties {
        private float destroyTime;
        private float explosionResistance;
        private boolean requiresCorrectToolForDrops;
        boolean hasCollision = true;
        boolean isRandomlyTicking;
        boolean replaceable;
        boolean isAir;
        boolean liquid;
        boolean canOcclude = true;
        boolean hasLootTable = true;
        SoundType soundType = SoundType.STONE;
        ToIntFunction<BlockState> lightEmission = s -> 0;
        PushReaction pushReaction = PushReaction.NORMAL;
        @Nullable ResourceKey<Block> id;

        private Properties() {
        }

        public static Properties of() {
            return new Properties();
        }

        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties src = block.properties;
            Properties p = new Properties();
            p.destroyTime = src.destroyTime;
            p.explosionResistance = src.explosionResistance;
            p.requiresCorrectToolForDrops = src.requiresCorrectToolForDrops;
            p.hasCollision = src.hasCollision;
            p.isRandomlyTicking = src.isRandomlyTicking;
            p.replaceable = src.replaceable;
            p.isAir = src.isAir;
            p.liquid = src.liquid;
            p.canOcclude = src.canOcclude;
            p.hasLootTable = src.hasLootTable;
            p.soundType = src.soundType;
            p.lightEmission = src.lightEmission;
            p.pushReaction = src.pushReaction;
            return p;
        }

        public Properties setId(ResourceKey<Block> id) {
            this.id = id;
            return this;
        }

        public @Nullable ResourceKey<Block> getId() {
            return id;
        }

        public Properties strength(float destroyTime, float explosionResistance) {
            return destroyTime(destroyTime).explosionResistance(explosionResistance);
        }

        public Properties strength(float strength) {
            return strength(strength, strength);
        }

        public Properties instabreak() {
            return strength(0.0F);
        }

        public Properties destroyTime(float destroyTime) {
            this.destroyTime = destroyTime;
            return this;
        }

        public Properties explosionResistance(float explosionResistance) {
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        public Properties requiresCorrectToolForDrops() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }

        public Properties sound(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        public Properties lightLevel(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public Properties noCollision() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        public Properties noOcclusion() {
            this.canOcclude = false;
            return this;
        }

        public Properties randomTicks() {
            this.isRandomlyTicking = true;
            return this;
        }

        public Properties replaceable() {
            this.replaceable = true;
            return this;
        }

        public Properties air() {
            this.isAir = true;
            return this;
        }

        public Properties liquid() {
            this.liquid = true;
            return this;
        }

        public Properties noLootTable() {
            this.hasLootTable = false;
            return this;
        }

        public Properties pushReaction(PushReaction pushReaction) {
            this.pushReaction = pushReaction;
            return this;
        }

        public float getDestroyTime() {
            return destroyTime;
        }

        public float getExplosionResistance() {
            return explosionResistance;
        }

        public boolean isRequiresCorrectToolForDrops() {
            return requiresCorrectToolForDrops;
        }
    }

    public abstract static class BlockStateBase {
        protected final Block owner;
        private final Map<Property<?>, Comparable<?>> values;
        private final StateDefinition<Block, BlockState> definition;

        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values,
                                 StateDefinition<Block, BlockState> definition) {
            this.owner = owner;
            this.values = values;
            this.definition = definition;
        }

        protected abstract BlockState asState();

        public Block getBlock() {
            return owner;
        }

        public Map<Property<?>, Comparable<?>> getValues() {
            return values;
        }

        public java.util.Collection<Property<?>> getProperties() {
            return values.keySet();
        }

        public boolean hasProperty(Property<?> property) {
            return values.containsKey(property);
        }

        public <T extends Comparable<T>> T getValue(Property<T> property) {
            Comparable<?> v = values.get(property);
            if (v == null) {
                throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
            }
            return property.getValueClass().cast(v);
        }

        public <T extends Comparable<T>> java.util.Optional<T> getOptionalValue(Property<T> property) {
            Comparable<?> v = values.get(property);
            return v == null ? java.util.Optional.empty() : java.util.Optional.of(property.getValueClass().cast(v));
        }

        public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
            if (!values.containsKey(property)) {
                throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
            }
            if (!property.getPossibleValues().contains(value)) {
                throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
            }
            Map<Property<?>, Comparable<?>> copy = new java.util.LinkedHashMap<>(values);
            copy.put(property, value);
            return definition.getState(copy);
        }

        public <T extends Comparable<T>, V extends T> BlockState trySetValue(Property<T> property, V value) {
            return hasProperty(property) ? setValue(property, value) : asState();
        }

        public <T extends Comparable<T>> BlockState cycle(Property<T> property) {
            List<T> possible = property.getPossibleValues();
            int i = possible.indexOf(getValue(property));
            return setValue(property, possible.get((i + 1) % possible.size()));
        }

        public boolean is(Block block) {
            return owner == block;
        }

        public boolean is(TagKey<Block> tag) {
            return BuiltInRegistries.BLOCK.wrapAsHolder(owner).is(tag);
        }

        public boolean isAir() {
            return owner.properties().isAir;
        }

        public boolean canBeReplaced() {
            return owner.canBeReplaced(asState());
        }

        public boolean liquid() {
            return owner.properties().liquid;
        }

        public FluidState getFluidState() {
            return owner.getFluidState(asState());
        }

        public float getDestroySpeed(BlockGetter level, BlockPos pos) {
            return owner.properties().getDestroyTime();
        }

        public boolean requiresCorrectToolForDrops() {
            return owner.properties().isRequiresCorrectToolForDrops();
        }

        public int getLightEmission() {
            return owner.properties().lightEmission.applyAsInt(asState());
        }

        public boolean canOcclude() {
            return owner.properties().canOcclude;
        }

        /**
         * Derived from property flags alone; Minecraft computes it from the size of the collision
         * shape, so a block's shape never affects it here.
         */
        public boolean isSolid() {
            return !isAir() && !liquid() && owner.properties().hasCollision && !owner.properties().replaceable;
        }

        /**
         * Minecraft decides this from whether the occlusion shape is a full block, not from the
         * canOcclude flag alone.
         */
        public boolean isSolidRender() {
            return isSolid() && canOcclude();
        }

        public boolean blocksMotion() {
            return isSolid();
        }

        /**
         * Suffocation here is just isSolidRender; Minecraft's default needs the block to block
         * motion and have a full-block collision shape, and blocks can set their own rule.
         */
        public boolean isSuffocating(BlockGetter level, BlockPos pos) {
            return isSolidRender();
        }

        /**
         * Minecraft's default asks whether the collision shape is a full block, with per-block
         * overrides; this stub reuses isSolidRender.
         */
        public boolean isRedstoneConductor(BlockGetter level, BlockPos pos) {
            return isSolidRender();
        }

        /**
         * Every face gives the same answer here, whatever the direction; Minecraft checks the
         * shape of the named face.
         */
        public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction direction) {
            return isSolidRender();
        }

        public PushReaction getPistonPushReaction() {
            return owner.properties().pushReaction;
        }

        public SoundType getSoundType() {
            return owner.getSoundType(asState());
        }

        public VoxelShape getShape(BlockGetter level, BlockPos pos) {
            return getShape(level, pos, CollisionContext.empty());
        }

        public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext context) {
            return owner.getShape(asState(), level, pos, context);
        }

        public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
            return getCollisionShape(level, pos, CollisionContext.empty());
        }

        public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos, CollisionContext context) {
            return owner.getCollisionShape(asState(), level, pos, context);
        }

        public boolean isRandomlyTicking() {
            return owner.isRandomlyTicking(asState());
        }

        public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
            owner.randomTick(asState(), level, pos, random);
        }

        public void tick(ServerLevel level, BlockPos pos, RandomSource random) {
            owner.tick(asState(), level, pos, random);
        }

        public boolean canSurvive(LevelReader level, BlockPos pos) {
            return owner.canSurvive(asState(), level, pos);
        }

        public BlockState rotate(Rotation rotation) {
            return owner.rotate(asState(), rotation);
        }

        public BlockState updateShape(LevelReader level, ScheduledTickAccess ticks, BlockPos pos, Direction direction,
                                      BlockPos neighbourPos, BlockState neighbourState, RandomSource random) {
            return owner.updateShape(asState(), level, ticks, pos, direction, neighbourPos, neighbourState, random);
        }

        public void handleNeighborChanged(Level level, BlockPos pos, Block block, @Nullable Orientation orientation,
                                          boolean movedByPiston) {
            owner.neighborChanged(asState(), level, pos, block, orientation, movedByPiston);
        }

        public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
            owner.onPlace(asState(), level, pos, oldState, movedByPiston);
        }

        public void entityInside(Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier applier, boolean precise) {
            owner.entityInside(asState(), level, pos, entity, applier, precise);
        }

        public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
            return owner.useWithoutItem(asState(), level, hit.getBlockPos(), player, hit);
        }

        public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand,
                                           BlockHitResult hit) {
            return owner.useItemOn(stack, asState(), level, hit.getBlockPos(), player, hand, hit);
        }

        public List<ItemStack> getDrops(LootParams.Builder params) {
            return owner.getDrops(asState(), params);
        }

        public boolean hasBlockEntity() {
            return owner instanceof net.minecraft.world.level.block.EntityBlock;
        }

        public boolean isFertile(BlockGetter level, BlockPos pos) {
            return owner.isFertile(asState(), level, pos);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("Block{").append(BuiltInRegistries.BLOCK.getKey(owner)).append('}');
            if (!values.isEmpty()) {
                sb.append('[');
                boolean first = true;
                for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    sb.append(e.getKey().getName()).append('=').append(e.getValue());
                }
                sb.append(']');
            }
            return sb.toString();
        }
    }
}
