/*
 * Runs a tiered smelting furnace on the server. Each tick, serverTick counts down the burn time,
 * burns a fuel item when the input can be smelted, and advances cook progress until a smelting
 * recipe's result moves from input to output. The furnace tier comes from the block it sits in and
 * limits which fuels and inputs are accepted, with per-item limits from FurnaceMaterialRegistry
 * and UnderworldFuelRegistry. Experience from finished items builds up as a float and is paid out
 * as orbs when output is taken or the block is removed. The menu reads seven int values, including
 * up to two warning ids from FurnaceWarningHelper, and slots, timers, active fuel and stored
 * experience persist under named keys.
 */
package com.zallerio.underworld.furnace.block.entity;

import com.zallerio.underworld.fuel.FuelData;
import com.zallerio.underworld.fuel.UnderworldFuelRegistry;
import com.zallerio.underworld.furnace.FurnaceFuelData;
import com.zallerio.underworld.furnace.FurnaceMaterialRegistry;
import com.zallerio.underworld.furnace.FurnaceTier;
import com.zallerio.underworld.furnace.FurnaceWarningHelper;
import com.zallerio.underworld.furnace.FurnaceWarningType;
import com.zallerio.underworld.furnace.block.FurnaceBlock;
import com.zallerio.underworld.furnace.menu.FurnaceMenu;
import com.zallerio.underworld.registry.ModBlockEntities;
import com.zallerio.underworld.registry.ModBlocks;
import com.zallerio.underworld.registry.ModItems;

import java.util.List;
import java.util.Locale;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.extensions.IMenuProviderExtension;

public class FurnaceBlockEntity extends BlockEntity implements MenuProvider, WorldlyContainer, IMenuProviderExtension {

    private static final boolean DEBUG_ACTION = false;
    private static final boolean DEBUG_TICK = false;
    private static final boolean DEBUG_STATE = false;
    /**
     * Experience earned but not yet spawned, keeping the fractional part between payouts; e.g. a
     * recipe worth 0.7 finishing three times leaves 2.1, and the next payout spawns 2 and keeps
     * 0.1.
     */
    private float recipeExperience;

    private static void debugAction(String msg) {
    }

    private static void debugTick(String msg) {
    }

    private static void debugState(String msg) {
    }

    /**
     * Indices into items, and the order of the three entries it is sized for.
     */
    public static final int INPUT_SLOT = 0;
    public static final int FUEL_SLOT = 1;
    public static final int OUTPUT_SLOT = 2;

    /**
     * Automation faces: the top feeds input, the sides feed fuel, and the bottom may pull output
     * or a spent bucket from the fuel slot.
     */
    private static final int[] SLOTS_FOR_UP = new int[]{INPUT_SLOT};
    private static final int[] SLOTS_FOR_DOWN = new int[]{OUTPUT_SLOT, FUEL_SLOT};
    private static final int[] SLOTS_FOR_SIDES = new int[]{FUEL_SLOT};

    private final NonNullList<ItemStack> items = NonNullList.withSize(3, ItemStack.EMPTY);

    /**
     * Ticks of the current fuel left; any value above zero means the furnace is lit.
     */
    private int burnTime;
    private int cookTime;
    /**
     * Recomputed from the recipe and tier on every cook tick, so it follows the current input.
     */
    private int cookTimeTotal;

    /**
     * The fuel most recently burned; its tier is the heat canSmelt compares against and its burn
     * time is the flame gauge maximum. It stays set after burnTime hits zero and is null until the
     * first fuel is burned.
     */
    private FurnaceFuelData activeFuel;

    public FurnaceBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(ModBlockEntities.FURNACE.get(), blockPos, blockState);
    }

    /**
     * Unknown blocks fall back to CLAY.
     */
    public FurnaceTier getTier() {
        BlockState state = this.getBlockState();
        if (state.is(ModBlocks.CLAY_FURNACE.get())) return FurnaceTier.CLAY;
        if (state.is(ModBlocks.LARGE_CLAY_FURNACE.get())) return FurnaceTier.LARGE_CLAY;
        if (state.is(ModBlocks.COBBLESTONE_FURNACE.get())) return FurnaceTier.COBBLESTONE;
        if (state.is(ModBlocks.OBSIDIAN_FURNACE.get())) return FurnaceTier.OBSIDIAN;
        if (state.is(ModBlocks.NETHERRACK_FURNACE.get())) return FurnaceTier.NETHERRACK;
        return FurnaceTier.CLAY;
    }

    @Override
    public int getContainerSize() {
        return this.items.size();
    }

    @Override
    public boolean isEmpty() {
        for (ItemStack stack : this.items) {
            if (!stack.isEmpty()) return false;
        }
        return true;
    }

    @Override
    public ItemStack getItem(int slot) {
        return this.items.get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        // Splits off up to amount; an emptied slot is replaced with EMPTY. Taking anything from
        // the output, by a player or a hopper, also releases the whole stored experience points.
        ItemStack stack = this.items.get(slot);
        if (stack.isEmpty()) return ItemStack.EMPTY;
        ItemStack result = stack.split(amount);
        if (stack.isEmpty()) {
            this.items.set(slot, ItemStack.EMPTY);
        }
        this.setChanged();
        if (slot == OUTPUT_SLOT && !result.isEmpty()) {
            this.tryDropAccumulatedExperience();
        }
        return result;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        // Unlike removeItem, neither marks the entity changed nor pays out experience.
        ItemStack stack = this.items.get(slot);
        this.items.set(slot, ItemStack.EMPTY);
        return stack;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        this.items.set(slot, stack);
        this.setChanged();
    }

    @Override
    public void clearContent() {
        this.items.clear();
        this.setChanged();
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        // Only rules out the output slot; fuel validity is not checked here, so canStartBurn
        // rejects unusable fuel later.
        return slot != OUTPUT_SLOT;
    }

    @Override
    public int[] getSlotsForFace(Direction side) {
        if (side == Direction.DOWN) return SLOTS_FOR_DOWN;
        if (side == Direction.UP) return SLOTS_FOR_UP;
        return SLOTS_FOR_SIDES;
    }

    @Override
    public boolean canPlaceItemThroughFace(int slot, ItemStack stack, @Nullable Direction side) {
        // Output is never insertable; top reaches only input, bottom nothing, and any other side,
        // including a null side, only the fuel slot.
        if (slot == OUTPUT_SLOT) return false;
        if (side == Direction.UP) return slot == INPUT_SLOT;
        if (side == Direction.DOWN) return false;
        return slot == FUEL_SLOT;
    }

    @Override
    public boolean canTakeItemThroughFace(int slot, ItemStack stack, Direction side) {
        // Extraction works only from below: output freely, the fuel slot only when it holds an
        // empty bucket left by lava fuel, so unburned fuel stays put.
        if (side == Direction.DOWN) {
            if (slot == OUTPUT_SLOT) return true;
            if (slot == FUEL_SLOT) return isEmptyBucket(stack);
        }
        return false;
    }

    /**
     * Accepts the vanilla bucket and the six metal buckets.
     */
    private boolean isEmptyBucket(ItemStack stack) {
        if (stack.isEmpty()) return false;
        Item item = stack.getItem();
        return item == Items.BUCKET
            || item == ModItems.COPPER_BUCKET.get()
            || item == ModItems.SILVER_BUCKET.get()
            || item == ModItems.GOLDEN_BUCKET.get()
            || item == ModItems.ANCIENT_METAL_BUCKET.get()
            || item == ModItems.MITHRIL_BUCKET.get()
            || item == ModItems.ADAMANTIUM_BUCKET.get();
    }

    /**
     * Pairs each lava bucket with its empty bucket; other fuels give null, so their slot is simply
     * emptied.
     */
    @Nullable
    private Item getEmptyBucketForFuel(Item fuelItem) {
        if (fuelItem == Items.LAVA_BUCKET) return Items.BUCKET;
        if (fuelItem == ModItems.COPPER_BUCKET_OF_LAVA.get()) return ModItems.COPPER_BUCKET.get();
        if (fuelItem == ModItems.SILVER_BUCKET_OF_LAVA.get()) return ModItems.SILVER_BUCKET.get();
        if (fuelItem == ModItems.GOLDEN_BUCKET_OF_LAVA.get()) return ModItems.GOLDEN_BUCKET.get();
        if (fuelItem == ModItems.ANCIENT_METAL_BUCKET_OF_LAVA.get()) return ModItems.ANCIENT_METAL_BUCKET.get();
        if (fuelItem == ModItems.MITHRIL_BUCKET_OF_LAVA.get()) return ModItems.MITHRIL_BUCKET.get();
        if (fuelItem == ModItems.ADAMANTIUM_BUCKET_OF_LAVA.get()) return ModItems.ADAMANTIUM_BUCKET.get();
        return null;
    }

    @Override
    public boolean stillValid(Player player) {
        if (this.level == null || this.isRemoved()) return false;
        // 64.0 is eight blocks squared, measured from the block centre.
        return player.distanceToSqr(
            this.worldPosition.getX() + 0.5,
            this.worldPosition.getY() + 0.5,
            this.worldPosition.getZ() + 0.5
        ) <= 64.0;
    }

    /**
     * Burn time drops before any check, so a furnace at burnTime 1 reaches 0 this tick and can
     * refuel in the same tick without an unlit gap. wasLit is taken before the drop so the LIT
     * state compares against the start of the tick.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, FurnaceBlockEntity furnace) {
        debugTick("input=" + furnace.items.get(0) + " fuel=" + furnace.items.get(1) + " burnTime=" + furnace.burnTime + " cookTime=" + furnace.cookTime);

        boolean wasLit = furnace.burnTime > 0;
        boolean changed = false;

        if (furnace.burnTime > 0) {
            furnace.burnTime--;
            changed = true;
        }

        if (furnace.burnTime > 0) {
            if (furnace.canSmelt()) {
                furnace.cook();
                changed = true;
            } else if (furnace.cookTime > 0) {
                furnace.cookTime = 0;
                changed = true;
            }
        } else if (furnace.canStartBurn()) {
            furnace.tryConsumeFuel();
            if (furnace.burnTime > 0) {
                changed = true;
                if (furnace.canSmelt()) {
                    furnace.cook();
                }
            }
        } else if (furnace.cookTime > 0) {
            furnace.cookTime = 0;
            changed = true;
        }

        boolean isLitNow = furnace.burnTime > 0;
        // The block state is only rewritten when the lit state flips; flag 3 notifies neighbours
        // and sends the change to clients.
        if (wasLit != isLitNow) {
            changed = true;
            if (state.getBlock() instanceof FurnaceBlock) {
                state = state.setValue(FurnaceBlock.LIT, isLitNow);
                level.setBlock(pos, state, 3);
            }
        }

        if (changed) {
            setChanged(level, pos, state);
        }
    }

    private Optional<RecipeHolder<SmeltingRecipe>> getSmeltingRecipe() {
        // Lookups need a ServerLevel; elsewhere the result is empty, so every check built on it
        // fails.
        if (this.level == null || !(this.level instanceof ServerLevel serverLevel)) {
            return Optional.empty();
        }
        return serverLevel.recipeAccess().getRecipeFor(
            RecipeType.SMELTING,
            new SingleRecipeInput(this.items.get(INPUT_SLOT)),
            this.level
        );
    }

    /**
     * Checks in order: both slots filled, input registered, fuel known, fuel tier from 0 up to the
     * furnace level, a recipe exists, the output has room, the furnace tier meets the input's
     * required tier, and the fuel tier meets its required heat. E.g. a tier 2 fuel in a level 1
     * furnace fails before any recipe lookup.
     */
    private boolean canStartBurn() {
        ItemStack inputStack = this.items.get(INPUT_SLOT);
        ItemStack fuelStack = this.items.get(FUEL_SLOT);

        if (inputStack.isEmpty() || fuelStack.isEmpty()) {
            return false;
        }

        Item inputItem = inputStack.getItem();
        Item fuelItem = fuelStack.getItem();

        if (!FurnaceMaterialRegistry.isRegistered(inputItem)) {
            return false;
        }

        FuelData fuelData = UnderworldFuelRegistry.getFuel(fuelItem);
        if (fuelData == null) {
            return false;
        }

        int fuelLevel = fuelData.getFuelTier();
        if (fuelLevel < 0 || fuelLevel > this.getTier().getLevel()) {
            return false;
        }

        Optional<RecipeHolder<SmeltingRecipe>> recipe = getSmeltingRecipe();
        if (recipe.isEmpty()) {
            return false;
        }
        if (!this.canOutput(recipe.get())) {
            return false;
        }

        FurnaceTier requiredTier = FurnaceMaterialRegistry.getRequiredTier(inputItem);
        if (requiredTier != null && this.getTier().getLevel() < requiredTier.getLevel()) {
            return false;
        }

        int requiredHeat = FurnaceMaterialRegistry.getRequiredFuelLevel(inputItem);
        if (fuelLevel < requiredHeat) {
            return false;
        }

        return true;
    }

    public boolean hasValidFuel() {
        ItemStack fuel = this.items.get(FUEL_SLOT);
        // A spent bucket in the fuel slot does not count as fuel.
        if (fuel.isEmpty() || isEmptyBucket(fuel)) return false;
        FuelData fuelData = UnderworldFuelRegistry.getFuel(fuel.getItem());
        return fuelData != null;
    }

    /**
     * Collects state for FurnaceWarningHelper.check. fuelLevel is -1 when the fuel slot holds
     * nothing known to the fuel registry, and the recipe is only looked up for registered input,
     * so unregistered input reports no recipe.
     */
    public List<FurnaceWarningType> getWarnings() {
        ItemStack input = this.items.get(INPUT_SLOT);
        ItemStack fuel = this.items.get(FUEL_SLOT);

        boolean isRemainderBucket = isEmptyBucket(fuel);
        boolean hasFuel = !fuel.isEmpty() && !isRemainderBucket;
        FuelData fuelData = UnderworldFuelRegistry.getFuel(fuel.getItem());
        int fuelLevel = fuelData != null ? fuelData.getFuelTier() : -1;

        boolean isWhitelisted = !input.isEmpty() && FurnaceMaterialRegistry.isRegistered(input.getItem());
        Optional<RecipeHolder<SmeltingRecipe>> recipeOpt = isWhitelisted ? getSmeltingRecipe() : Optional.empty();
        boolean hasRecipe = recipeOpt.isPresent() ;
        int materialLevel = getMaterialLevel(input);
        int requiredHeat = getRequiredHeat(input);
        boolean outputBlocked = hasRecipe && !this.canOutput(recipeOpt.get());

        return FurnaceWarningHelper.check(
                this.getTier(), hasRecipe, hasFuel, fuelLevel, materialLevel, requiredHeat, outputBlocked);
    }

    /**
     * -1 for empty input, and 999 when the registry gives no required tier.
     */
    private int getMaterialLevel(ItemStack stack) {
        if (stack.isEmpty()) return -1;
        FurnaceTier requiredTier = FurnaceMaterialRegistry.getRequiredTier(stack.getItem());
        return requiredTier != null ? requiredTier.getLevel() : 999;
    }

    private int getRequiredHeat(ItemStack stack) {
        // Empty input needs no heat.
        if (stack.isEmpty()) return 0;
        return FurnaceMaterialRegistry.getRequiredFuelLevel(stack.getItem());
    }

    /**
     * Checked every lit tick. Unlike canStartBurn, heat comes from activeFuel rather than the fuel
     * slot, so fuel already burning keeps cooking whatever now sits in the slot; a null activeFuel
     * counts as heat 0. Tier limits are left to FurnaceMaterialRegistry.canSmelt.
     */
    private boolean canSmelt() {
        if (this.level == null || this.items.get(INPUT_SLOT).isEmpty()) {
            return false;
        }

        Item inputItem = this.items.get(INPUT_SLOT).getItem();

        if (!FurnaceMaterialRegistry.isRegistered(inputItem)) {
            return false;
        }

        Optional<RecipeHolder<SmeltingRecipe>> recipe = getSmeltingRecipe();
        if (recipe.isEmpty()) {
            return false;
        }

        boolean tierOk = FurnaceMaterialRegistry.canSmelt(inputItem, this.getTier());
        int requiredHeat = getRequiredHeat(this.items.get(INPUT_SLOT));
        int currentHeat = activeFuel != null ? activeFuel.getFuelTier() : 0;
        boolean heatOk = currentHeat >= requiredHeat;

        return tierOk && heatOk && this.canOutput(recipe.get());
    }

    /**
     * Fits when the output is empty, or holds the same item and components with room for the whole
     * result; e.g. 63 plus 1 passes at a max of 64, 64 plus 1 fails.
     */
    private boolean canOutput(RecipeHolder<SmeltingRecipe> recipe) {
        ItemStack result = recipe.value().assemble(new SingleRecipeInput(this.items.get(INPUT_SLOT)));
        if (result.isEmpty()) return false;

        ItemStack output = this.items.get(OUTPUT_SLOT);
        if (output.isEmpty()) return true;
        if (!ItemStack.isSameItemSameComponents(output, result)) return false;

        return output.getCount() + result.getCount() <= output.getMaxStackSize();
    }

    private void cook() {
        if (this.level == null) return;

        RecipeHolder<SmeltingRecipe> recipe = getSmeltingRecipe().orElse(null);
        if (recipe == null) return;

        // Recipe cooking time times the tier multiplier, truncated; e.g. 200 times 0.5 gives 100.
        // If the product truncates to 0, the first increment already completes the item.
        this.cookTimeTotal = (int) (recipe.value().cookingTime() * this.getTier().getCookingMultiplier());
        this.cookTime++;

        if (this.cookTime >= this.cookTimeTotal) {
            // Progress resets before the result is produced, so the next item starts from zero.
            this.cookTime = 0;
            finishCooking(recipe);
        }
    }

    private void finishCooking(RecipeHolder<SmeltingRecipe> recipe) {
        // Copied so the output slot owns its own stack; canSmelt has already confirmed it fits.
        ItemStack result = recipe.value().assemble(new SingleRecipeInput(this.items.get(INPUT_SLOT))).copy();

        ItemStack output = this.items.get(OUTPUT_SLOT);
        if (output.isEmpty()) {
            this.items.set(OUTPUT_SLOT, result);
        } else {
            output.grow(result.getCount());
        }

        // Experience scales with the number of result items made.
        this.recipeExperience += recipe.value().experience() * result.getCount();

        // One input item is used per finished result.
        this.items.get(INPUT_SLOT).shrink(1);
        if (this.items.get(INPUT_SLOT).isEmpty()) {
            this.items.set(INPUT_SLOT, ItemStack.EMPTY);
        }
    }

    private Vec3 getExperienceDropPos() {
        BlockState state = this.getBlockState();
        Direction facing = state.hasProperty(FurnaceBlock.FACING)
            ? state.getValue(FurnaceBlock.FACING) : Direction.NORTH;
        // 0.65 blocks out from the centre toward the front and 0.3 above the base, facing north
        // when the state has no FACING.
        return new Vec3(
            this.worldPosition.getX() + 0.5 + facing.getStepX() * 0.65,
            this.worldPosition.getY() + 0.3,
            this.worldPosition.getZ() + 0.5 + facing.getStepZ() * 0.65
        );
    }

    // Spawns only whole experience points; the fractional remainder is kept for later
    private void tryDropAccumulatedExperience() {
        // Off the server nothing is spawned and the stored value is left alone.
        if (this.level == null || this.level.isClientSide()
            || !(this.level instanceof ServerLevel serverLevel)) {
            return;
        }

        // Truncates toward zero: 2.7 spawns 2 points and keeps 0.7.
        int expToSpawn = (int) this.recipeExperience;
        if (expToSpawn > 0) {
            this.recipeExperience -= expToSpawn;
            ExperienceOrb.award(serverLevel, this.getExperienceDropPos(), expToSpawn);
            this.setChanged();
        }
    }

    /**
     * Pays out whole experience points at the furnace front, the same as taking output.
     */
    public void awardUsedRecipesAndExperience(@Nullable Player player) {
        if (this.level == null || this.level.isClientSide()
            || !(this.level instanceof ServerLevel serverLevel)) {
            return;
        }
        tryDropAccumulatedExperience();
    }

    /**
     * Unlike tryDropAccumulatedExperience, the fractional part is dropped too, by zeroing the
     * store after the payout.
     */
    public void dropExperience(ServerLevel level, Vec3 pos) {
        int expToSpawn = (int) this.recipeExperience;
        if (expToSpawn > 0) {
            ExperienceOrb.award(level, pos, expToSpawn);
        }
        this.recipeExperience = 0;
        this.setChanged();
    }

    /**
     * The block is going away: the contents drop (super) and so does the stored experience.
     */
    @Override
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        super.preRemoveSideEffects(pos, state);
        // The payout happens only on the server, at the centre of the removed block.
        if (this.level instanceof ServerLevel serverLevel) {
            this.dropExperience(serverLevel, Vec3.atCenterOf(pos));
        }
    }

    /**
     * Called from serverTick after canStartBurn; still rechecks that the fuel is known and its
     * tier does not exceed the furnace level.
     */
    private void tryConsumeFuel() {
        ItemStack fuel = this.items.get(FUEL_SLOT);
        if (fuel.isEmpty()) return;

        FuelData fuelData = UnderworldFuelRegistry.getFuel(fuel.getItem());
        if (fuelData == null) {
            return;
        }

        int fuelLevel = fuelData.getFuelTier();
        int furnaceLevel = this.getTier().getLevel();
        if (fuelLevel > furnaceLevel) {
            return;
        }

        // Recorded before shrinking so the burned item is captured while the stack still holds it.
        this.activeFuel = new FurnaceFuelData(fuel.getItem(), fuelData.getFuelTier(), fuelData.getBurnTime());

        // Looked up before shrinking, because an emptied stack no longer reports the lava bucket
        // item.
        Item emptyBucket = getEmptyBucketForFuel(fuel.getItem());

        fuel.shrink(1);
        if (fuel.isEmpty()) {
            // A lone lava bucket is replaced by its empty bucket, which the bottom face can then
            // extract.
            if (emptyBucket != null) {
                this.items.set(FUEL_SLOT, new ItemStack(emptyBucket));
            } else {
                this.items.set(FUEL_SLOT, ItemStack.EMPTY);
            }
        }

        // A full burn from the registry; serverTick may start cooking in this same tick.
        this.burnTime = fuelData.getBurnTime();
        this.setChanged();
    }

    public int getBurnTime() {
        return this.burnTime;
    }

    public int getWarningCount() {
        // Capped at two because the menu data carries only two warning ids.
        return Math.min(getWarnings().size(), 2);
    }

    /**
     * Warning ids in list order, with 0 for an index outside the list.
     */
    public int getWarning(int index) {
        List<FurnaceWarningType> warnings = getWarnings();
        if (index >= 0 && index < warnings.size()) {
            return warnings.get(index).getId();
        }
        return 0;
    }

    public int getMaxBurnTime() {
        // Zero before any fuel has burned, giving the gauge a zero maximum.
        if (this.activeFuel == null) return 0;
        return this.activeFuel.getBurnTime();
    }

    public int getCookTime() {
        return this.cookTime;
    }

    public int getCookTimeTotal() {
        return this.cookTimeTotal;
    }

    public FurnaceFuelData getActiveFuel() {
        return this.activeFuel;
    }

    public void setActiveFuel(FurnaceFuelData fuel) {
        this.activeFuel = fuel;
        this.setChanged();
    }

    public Component getDisplayName() {
        // E.g. tier CLAY gives the key container.underworld.furnace.clay.
        String tierName = this.getTier().name().toLowerCase(Locale.ROOT);
        return Component.translatable("container.underworld.furnace." + tierName);
    }
    @Override
    public @Nullable AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        // The menu gets live data views rather than a snapshot.
        return new FurnaceMenu(containerId, inventory, this, createMenuData());
    }

    // Read-only values synced to the menu: burn, max burn, cook, cook total, warning count, two warning ids
    private ContainerData createMenuData() {
        return new ContainerData() {
            @Override
            public int get(int index) {
                // Warnings are recomputed on every read, so syncing indices 4 to 6 repeats recipe
                // lookups.
                return switch (index) {
                    case 0 -> FurnaceBlockEntity.this.burnTime;
                    case 1 -> FurnaceBlockEntity.this.getMaxBurnTime();
                    case 2 -> FurnaceBlockEntity.this.cookTime;
                    case 3 -> FurnaceBlockEntity.this.cookTimeTotal;
                    case 4 -> FurnaceBlockEntity.this.getWarningCount();
                    case 5 -> FurnaceBlockEntity.this.getWarning(0);
                    case 6 -> FurnaceBlockEntity.this.getWarning(1);
                    default -> 0;
                };
            }

            // Writes from the menu are ignored; these values only flow out of the entity.
            @Override
            public void set(int index, int value) {
            }

            @Override
            public int getCount() {
                // Must match the indices 0 to 6 handled by get.
                return 7;
            }
        };
    }
    public void writeClientSideData(AbstractContainerMenu menu, RegistryFriendlyByteBuf buffer) {
        // The extra menu payload is just the block position.
        buffer.writeBlockPos(this.worldPosition);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putInt("BurnTime", this.burnTime);
        output.putInt("CookTime", this.cookTime);
        output.putInt("CookTimeTotal", this.cookTimeTotal);

        // Each slot is stored under its own key and only when it holds something.
        if (!this.items.get(INPUT_SLOT).isEmpty()) {
            output.store("Input", ItemStack.CODEC, this.items.get(INPUT_SLOT));
        }
        if (!this.items.get(FUEL_SLOT).isEmpty()) {
            output.store("Fuel", ItemStack.CODEC, this.items.get(FUEL_SLOT));
        }
        if (!this.items.get(OUTPUT_SLOT).isEmpty()) {
            output.store("Output", ItemStack.CODEC, this.items.get(OUTPUT_SLOT));
        }

        if (this.activeFuel != null) {
            // Active fuel is nested as a compound tag built by FurnaceFuelData.save.
            output.store("ActiveFuel", CompoundTag.CODEC, this.activeFuel.save());
        }
        output.putFloat("RecipeExperience", this.recipeExperience);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // Missing timers load as 0.
        this.burnTime = input.getIntOr("BurnTime", 0);
        this.cookTime = input.getIntOr("CookTime", 0);
        this.cookTimeTotal = input.getIntOr("CookTimeTotal", 0);

        // Slots are cleared first so a key absent from the save leaves that slot empty rather than
        // keeping a stale stack.
        for (int i = 0; i < this.items.size(); i++) {
            this.items.set(i, ItemStack.EMPTY);
        }
        input.read("Input", ItemStack.CODEC).ifPresent(stack -> this.items.set(INPUT_SLOT, stack));
        input.read("Fuel", ItemStack.CODEC).ifPresent(stack -> this.items.set(FUEL_SLOT, stack));
        input.read("Output", ItemStack.CODEC).ifPresent(stack -> this.items.set(OUTPUT_SLOT, stack));

        // Without the key, activeFuel keeps whatever value it already held.
        input.read("ActiveFuel", CompoundTag.CODEC).ifPresent(tag -> this.activeFuel = FurnaceFuelData.load(tag));
        this.recipeExperience = input.getFloatOr("RecipeExperience", 0.0f);
    }
}
