/*
 * Replaces how the enchantment menu checks its table, prices its three slots and carries out an
 * enchant click, charging total experience points instead of levels. When the input slot changes,
 * slotsChanged works out a cost for each slot from the item's material tier, the table type and
 * the nearby bookshelves. It writes that cost into both the vanilla costs array and a parallel
 * xpCosts array, which is synced to the client through data slots. A button click on the server
 * recomputes the same cost from the same inputs, checks XP and lapis, and asks the engine for
 * enchantments. It then charges the player and reruns slotsChanged so the new contents are
 * repriced. Golden apples take their own path: a fixed 200 XP, no lapis, and the result is an
 * enchanted golden apple.
 */
package com.zallerio.underworld.mixin.enchantment;

import com.zallerio.underworld.enchantment.BookshelfHelper;
import com.zallerio.underworld.enchantment.EnchantmentMaterialRegistry;
import com.zallerio.underworld.enchantment.EnchantmentTableRegistry;
import com.zallerio.underworld.enchantment.EnchantmentTableType;
import com.zallerio.underworld.enchantment.EnchantmentTier;
import com.zallerio.underworld.enchantment.IUnderworldEnchantmentMenu;
import com.zallerio.underworld.enchantment.UnderworldEnchantmentCalculator;
import com.zallerio.underworld.enchantment.UnderworldEnchantmentEngine;
import com.zallerio.underworld.mixin.inventory.AbstractContainerMenuInvoker;
import com.zallerio.underworld.player.experience.UnderworldExperienceHelper;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EnchantmentMenu.class)
public abstract class EnchantmentMenuMixin implements IUnderworldEnchantmentMenu {

    @Unique
    private static final boolean DEBUG = false;

    /**
     * The player who opened the menu, captured in the constructor hook from the inventory passed
     * in.
     */
    @Unique
    private Player underworld$player;

    /**
     * XP cost for each of the three buttons, indexed 0 to 2 like the vanilla costs array.
     */
    @Unique
    private int[] underworld$xpCosts;

    /**
     * Returns 0 for any slot outside 0 to 2 instead of throwing, so a caller can pass an unchecked
     * button index.
     */
    @Override
    public int underworld$getXpCost(final int slot) {
        if (slot >= 0 && slot < 3) {
            return this.underworld$xpCosts[slot];
        }
        return 0;
    }

    /**
     * Runs at the end of the vanilla constructor; the array must be allocated here because every
     * other hook in this class indexes it without a null check.
     */
    @Inject(method = "<init>(ILnet/minecraft/world/entity/player/Inventory;Lnet/minecraft/world/inventory/ContainerLevelAccess;)V", at = @At("TAIL"))
    private void underworld$initMenu(final int containerId, final Inventory inventory, final ContainerLevelAccess access, final CallbackInfo ci) {
        this.underworld$xpCosts = new int[3];
        this.underworld$player = inventory.player;
        // Sync the XP costs of all three slots to the client
        AbstractContainerMenuInvoker invoker = (AbstractContainerMenuInvoker) this;
        // DataSlot.shared reads and writes the array element directly, so later assignments to
        // xpCosts[i] are sent on the next broadcastChanges without further wiring.
        invoker.callAddDataSlot(DataSlot.shared(this.underworld$xpCosts, 0));
        invoker.callAddDataSlot(DataSlot.shared(this.underworld$xpCosts, 1));
        invoker.callAddDataSlot(DataSlot.shared(this.underworld$xpCosts, 2));
    }

    /**
     * Replaces the vanilla validity check, which only accepts the vanilla table block, with one
     * that accepts any block the registry maps to a type other than NONE.
     */
    @Inject(method = "stillValid", at = @At("HEAD"), cancellable = true)
    private void underworld$stillValid(final Player player, final CallbackInfoReturnable<Boolean> cir) {
        EnchantmentMenu menu = (EnchantmentMenu) (Object) this;
        EnchantmentMenuAccessor accessor = (EnchantmentMenuAccessor) menu;
        // With no level behind the access, as on the client, evaluate falls back to the default
        // true passed below.
        boolean isValid = accessor.underworld$getAccess().evaluate((level, pos) -> {
            net.minecraft.world.level.block.state.BlockState state = level.getBlockState(pos);
            com.zallerio.underworld.enchantment.EnchantmentTableType tableType =
                com.zallerio.underworld.enchantment.EnchantmentTableRegistry.getType(state.getBlock());

            if (tableType != com.zallerio.underworld.enchantment.EnchantmentTableType.NONE) {
                // 64 is 8 squared, so the menu stays open up to 8 blocks from the block centre; a
                // player exactly 8 blocks away still passes.
                return player.distanceToSqr((double) pos.getX() + 0.5, (double) pos.getY() + 0.5, (double) pos.getZ() + 0.5) <= 64.0;
            }
            return false;
        }, true);
        cir.setReturnValue(isValid);
    }

    // Golden apples need no lapis, so report enough to unlock every slot
    @Inject(method = "getGoldCount", at = @At("HEAD"), cancellable = true)
    private void underworld$fakeGoldCountForGoldenApple(final CallbackInfoReturnable<Integer> cir) {
        EnchantmentMenu menu = (EnchantmentMenu) (Object) this;
        // Slot 0 is the item being enchanted; for any other item the hook returns nothing and the
        // vanilla lapis count runs unchanged.
        ItemStack targetItem = menu.getSlot(0).getItem();
        if (targetItem.is(Items.GOLDEN_APPLE)) {
            cir.setReturnValue(3);
        }
    }

    /**
     * Every path that reaches the enchant container cancels the vanilla body, so vanilla never
     * rolls its own costs or clues. Calls for any other container return early and fall through to
     * vanilla.
     */
    @Inject(method = "slotsChanged", at = @At("HEAD"), cancellable = true)
    private void underworld$onSlotsChanged(final Container container, final CallbackInfo ci) {
        EnchantmentMenu menu = (EnchantmentMenu) (Object) this;
        EnchantmentMenuAccessor accessor = (EnchantmentMenuAccessor) menu;
        Container slots = accessor.underworld$getEnchantSlots();

        if (container != slots) {
            return;
        }

        ItemStack itemStack = slots.getItem(0);
        int[] costs = accessor.underworld$getCosts();

        // An empty input zeroes every cost, which disables the buttons, and sets the clues to -1
        // so no hint is shown.
        if (itemStack.isEmpty()) {
            for (int i = 0; i < 3; i++) {
                costs[i] = 0;
                this.underworld$xpCosts[i] = 0;
                menu.enchantClue[i] = -1;
                menu.levelClue[i] = -1;
            }
            ci.cancel();
            return;
        }

        boolean isGoldenApple = itemStack.is(Items.GOLDEN_APPLE);
        Identifier itemId = BuiltInRegistries.ITEM.getKey(itemStack.getItem());

        // An item already carrying any enchantment cannot be enchanted again here. Golden apples
        // bypass both this check and the tier check.
        int existingEnchantCount = this.underworld$getEnchantmentCount(itemStack);
        boolean isEnchanted = existingEnchantCount > 0;

        EnchantmentTier tier = EnchantmentMaterialRegistry.getTier(itemId);
        // For example, an item whose tier allows enchanting but which already has one enchantment
        // gets canEnchant false and all slots cleared, unless it is a golden apple.
        boolean canEnchant = (tier.canEnchant() && !isEnchanted) || isGoldenApple;

        if (!canEnchant) {
            for (int i = 0; i < 3; i++) {
                costs[i] = 0;
                this.underworld$xpCosts[i] = 0;
                menu.enchantClue[i] = -1;
                menu.levelClue[i] = -1;
            }
            ci.cancel();
            return;
        }

        // execute only runs the lambda when a level is present. On the client, costs are therefore
        // not computed here and arrive through the data slots, while the cancel below still
        // suppresses vanilla.
        ContainerLevelAccess access = accessor.underworld$getAccess();
        access.execute((level, pos) -> {
            net.minecraft.world.level.block.state.BlockState state = level.getBlockState(pos);
            EnchantmentTableType tableType = EnchantmentTableRegistry.getType(state.getBlock());
            // If the block is no longer a recognised table, nothing is written, and the arrays
            // keep their previous values.
            if (tableType == EnchantmentTableType.NONE) {
                return;
            }

            // Golden apples price all three slots at the same fixed 200 XP, matching the 200 that
            // the click handler charges.
            if (isGoldenApple) {
                for (int i = 0; i < 3; i++) {
                    this.underworld$xpCosts[i] = 200;
                    costs[i] = 200;
                    menu.enchantClue[i] = 1;
                    menu.levelClue[i] = 1;
                }
                menu.broadcastChanges();
                return;
            }

            int bookshelfCount = BookshelfHelper.countBookshelves(level, pos);

            int[] powers = new int[3];

            for (int i = 0; i < 3; i++) {
                // No random source is passed. The click handler calls this again with the same
                // tier, table type, shelf count and index to get the amount it charges.
                int xpCost = UnderworldEnchantmentCalculator.calculateXpCost(tier, tableType, bookshelfCount, i);
                this.underworld$xpCosts[i] = xpCost;
                // Written to both arrays: the vanilla costs array drives the screen's buttons and
                // tooltip, while xpCosts feeds the extra data slots.
                costs[i] = xpCost;

                int power = UnderworldEnchantmentCalculator.calculatePower(tier, tableType, xpCost);
                powers[i] = power;

                menu.enchantClue[i] = 1;
                menu.levelClue[i] = 1;
            }

            // Pushes the changed data slots to the client right away rather than waiting for the
            // next tick.
            menu.broadcastChanges();
        });

        ci.cancel();
    }

    /**
     * Replaces the vanilla enchant action. It returns false with nothing changed for an
     * out-of-range button, an empty input, an already enchanted item or missing lapis. Once those
     * checks pass it returns true, even when the lambda below stops early for lack of XP, a
     * missing table or no chosen enchantments.
     */
    @Inject(method = "clickMenuButton", at = @At("HEAD"), cancellable = true)
    private void underworld$onClickMenuButton(final Player player, final int buttonId, final CallbackInfoReturnable<Boolean> cir) {
        EnchantmentMenu menu = (EnchantmentMenu) (Object) this;
        EnchantmentMenuAccessor accessor = (EnchantmentMenuAccessor) menu;

        if (buttonId < 0 || buttonId >= accessor.underworld$getCosts().length) {
            cir.setReturnValue(false);
            return;
        }

        Container slots = accessor.underworld$getEnchantSlots();
        ItemStack itemStack = slots.getItem(0);

        if (itemStack.isEmpty()) {
            cir.setReturnValue(false);
            return;
        }

        if (itemStack.is(Items.GOLDEN_APPLE)) {
            // Any of the three buttons costs the same 200 XP for a golden apple, and no lapis is
            // read.
            int xpCost = 200;

            if (player.totalExperience < xpCost && !player.hasInfiniteMaterials()) {
                cir.setReturnValue(false);
                return;
            }

            accessor.underworld$getAccess().execute((level, pos) -> {
                net.minecraft.world.level.block.state.BlockState state = level.getBlockState(pos);
                EnchantmentTableType tableType = EnchantmentTableRegistry.getType(state.getBlock());

                if (tableType == EnchantmentTableType.NONE) {
                    return;
                }

                // Only server players outside infinite-materials mode pay; creative players and
                // client copies are not charged.
                if (!player.hasInfiniteMaterials() && player instanceof ServerPlayer serverPlayer) {
                    UnderworldExperienceHelper.consumeExperience(serverPlayer, xpCost);
                }

                ItemStack resultStack = new ItemStack(Items.ENCHANTED_GOLDEN_APPLE);

                // With a stack of several apples, one is removed and the enchanted apple goes to
                // the inventory, or is dropped if the inventory is full. For example, 3 apples
                // leave 2 in the slot. A single apple is replaced in place.
                if (itemStack.getCount() > 1) {
                    itemStack.shrink(1);
                    if (!player.getInventory().add(resultStack)) {
                        player.drop(resultStack, false);
                    }
                } else {
                    slots.setItem(0, resultStack);
                }

                player.awardStat(Stats.ENCHANT_ITEM);
                if (player instanceof ServerPlayer serverPlayer) {
                    CriteriaTriggers.ENCHANTED_ITEM.trigger(serverPlayer, resultStack, 0);
                }

                slots.setChanged();
                // Re-running slotsChanged reprices the slot for whatever it now holds: the
                // remaining apples or the enchanted apple.
                menu.slotsChanged(slots);
                menu.broadcastChanges();
            });

            cir.setReturnValue(true);
            return;
        }

        ItemStack currency = slots.getItem(1);
        // Button 0 needs 1 lapis, button 1 needs 2, button 2 needs 3.
        int lapisCost = buttonId + 1;
        boolean lapisValid = !currency.isEmpty() && currency.getCount() >= lapisCost;

        if (this.underworld$getEnchantmentCount(itemStack) > 0) {
            cir.setReturnValue(false);
            return;
        }

        // Players with infinite materials may enchant without lapis; everyone else needs at least
        // lapisCost items in slot 1.
        if (!lapisValid && !player.hasInfiniteMaterials()) {
            cir.setReturnValue(false);
            return;
        }

        EnchantmentTier tier = EnchantmentMaterialRegistry.getTier(
            BuiltInRegistries.ITEM.getKey(itemStack.getItem())
        );

        accessor.underworld$getAccess().execute((level, pos) -> {
            net.minecraft.world.level.block.state.BlockState state = level.getBlockState(pos);
            EnchantmentTableType tableType = EnchantmentTableRegistry.getType(state.getBlock());
            int bookshelfCount = BookshelfHelper.countBookshelves(level, pos);
            int xpCost = UnderworldEnchantmentCalculator.calculateXpCost(tier, tableType, bookshelfCount, buttonId);
            int rawPower = UnderworldEnchantmentCalculator.calculatePower(tier, tableType, xpCost);

            // Without enough XP the lambda returns before anything is changed or charged.
            if (player.totalExperience < xpCost && !player.hasInfiniteMaterials()) {
                return;
            }

            // Seeds a fresh generator from the clock and the player's random, so each click rolls
            // independently of the menu's own random source.
            RandomSource clickRandom = RandomSource.create(System.nanoTime() + player.getRandom().nextLong());
            java.util.List<EnchantmentInstance> newEnchantments = UnderworldEnchantmentEngine.selectEnchantments(
                clickRandom,
                itemStack,
                rawPower,
                bookshelfCount,
                level
            );

            // If the engine picks nothing, return before charging, so XP and lapis are kept.
            if (newEnchantments.isEmpty()) {
                return;
            }

            if (!player.hasInfiniteMaterials() && player instanceof ServerPlayer serverPlayer) {
                UnderworldExperienceHelper.consumeExperience(serverPlayer, xpCost);
            }

            // The item's own applyEnchantments builds the result stack, which then replaces the
            // input in slot 0.
            ItemStack resultStack = itemStack.getItem().applyEnchantments(itemStack, newEnchantments);
            slots.setItem(0, resultStack);

            // Passing the player lets consume leave the stack untouched for a player with infinite
            // materials.
            currency.consume(lapisCost, player);
            // Once the count reaches zero, the slot is set to the shared EMPTY stack explicitly.
            if (currency.isEmpty()) {
                slots.setItem(1, ItemStack.EMPTY);
            }

            player.awardStat(Stats.ENCHANT_ITEM);
            if (player instanceof ServerPlayer serverPlayer) {
                // The lapis count spent is reported as the level value to the advancement trigger.
                CriteriaTriggers.ENCHANTED_ITEM.trigger(serverPlayer, resultStack, lapisCost);
            }

            slots.setChanged();
            // For a result that now carries enchantments, this repricing finds a non-zero count
            // and clears all three slots.
            menu.slotsChanged(slots);
            menu.broadcastChanges();
        });

        cir.setReturnValue(true);
    }

    /**
     * Reads only the ENCHANTMENTS component; a stack without it counts as 0 through the EMPTY
     * default.
     */
    private int underworld$getEnchantmentCount(final ItemStack stack) {
        ItemEnchantments enchantments = stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        return enchantments.size();
    }
}
