/*
 * Runs timed crafting for crafting tables, tiered stations and the inventory grid. A click on
 * result slot 0 starts a process: the recipe is resolved, quality and restrictions adjust or block
 * the result, experience is checked, and the ingredients are consumed at once. The CraftingProcess
 * is then stored per player in a concurrent map. tick advances it and sends progress to the
 * client. finish charges or refunds experience, hands over the result and remainders, and chains
 * another craft if the grid still matches. The cancel methods remove the process, with or without
 * returning ingredients.
 */
package com.zallerio.underworld.crafting;

import com.zallerio.underworld.crafting.recipe.RecipeResolver;
import com.zallerio.underworld.crafting.recipe.base.ISelectableRecipe;
import com.zallerio.underworld.crafting.recipe.base.UnderworldRecipeBase;
import com.zallerio.underworld.crafting.restriction.RestrictionResult;
import com.zallerio.underworld.crafting.restriction.StageRestrictionManager;
import com.zallerio.underworld.crafting.station.CraftingTier;
import com.zallerio.underworld.crafting.station.TieredCraftingMenu;
import com.zallerio.underworld.events.VanillaReplacementManager;
import com.zallerio.underworld.mixin.crafting.CraftingMenuAccessor;
import com.zallerio.underworld.network.CraftingProgressPacket;
import com.zallerio.underworld.network.CraftingRestrictionPacket;
import com.zallerio.underworld.network.ModNetwork;
import com.zallerio.underworld.process.PlayerProcessOwner;
import com.zallerio.underworld.process.ProcessOwner;
import com.zallerio.underworld.quality_equipment.EquipmentMaterialTier;
import com.zallerio.underworld.quality_equipment.EquipmentQuality;
import com.zallerio.underworld.quality_equipment.QualityCraftingHandler;
import com.zallerio.underworld.quality_equipment.QualityDataComponents;
import com.zallerio.underworld.quality_equipment.QualityExpCalculator;
import com.zallerio.underworld.quality_equipment.QualityStatApplier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.network.protocol.game.ClientboundSetCursorItemPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;

public class CraftingManager {

    /**
     * One process per owner; each lookup builds a new PlayerProcessOwner from the UUID, so the
     * owner key must compare equal by value.
     */
    private static final Map<ProcessOwner, CraftingProcess> PROCESS =
            new ConcurrentHashMap<>();

    public static boolean isCraftingMenu(AbstractContainerMenu menu) {
        return menu instanceof CraftingMenu
                || menu instanceof TieredCraftingMenu
                || menu instanceof InventoryMenu;
    }

    public static boolean handleContainerClick(ServerPlayer player, AbstractContainerMenu menu, int slotIndex) {
        return handleContainerClick(player, menu, slotIndex, 0);
    }

    /**
     * Returns true when the click is handled here. While a process runs, only clicks on slot 0 are
     * swallowed, and clicks on other slots go through to normal handling.
     */
    public static boolean handleContainerClick(ServerPlayer player, AbstractContainerMenu menu, int slotIndex, int button) {
        if (!isCraftingMenu(menu)) return false;

        if (isCrafting(player)) {
            return slotIndex == 0;
        }

        if (slotIndex != 0) return false;

        // A right-click (button 1) on the result slot never starts a craft. It first tries to
        // cycle a tiered station's variant, then the quality handler, and is swallowed in every
        // case.
        if (button == 1) {
            if (menu instanceof TieredCraftingMenu tiered) {
                if (tiered.cycleVariant(player)) return true;
            }
            if (QualityCraftingHandler.handleResultSlotRightClick(player, menu, slotIndex, button)) {
                return true;
            }
            return true;
        }

        boolean started = startCrafting(player, menu);
        if (!started) {
            // When no craft starts, slot 0 and the carried stack are resent so the client's view
            // matches the server again.
            player.connection.send(new ClientboundContainerSetSlotPacket(
                    menu.containerId,
                    menu.incrementStateId(),
                    0,
                    menu.getSlot(0).getItem()
            ));
            player.connection.send(new ClientboundSetCursorItemPacket(menu.getCarried()));
        }
        return true;
    }

    public static boolean startCrafting(ServerPlayer player,
                                        AbstractContainerMenu menu) {

        if (!isCraftingMenu(menu)) {
            return false;
        }

        // An existing process counts as started, so repeated clicks cannot stack a second craft.
        if (PROCESS.containsKey(new PlayerProcessOwner(player.getUUID()))) {
            return true;
        }

        return createProcess(player, menu);
    }

    private static boolean createProcess(
            ServerPlayer player,
            AbstractContainerMenu menu) {

        // The grid items are copied, so later menu changes do not alter the input kept for
        // auto-repeat.
        CraftingInput input = createInput(menu);
        if (!(player.level() instanceof ServerLevel serverLevel)) return false;

        Optional<RecipeHolder<CraftingRecipe>> optional =
                RecipeResolver.findRecipe(
                        serverLevel.getServer().getRecipeManager(),
                        input,
                        serverLevel
                );

        if (optional.isEmpty()) return false;

        RecipeHolder<CraftingRecipe> recipe = optional.get();
        ItemStack result;
        // Tiered stations with a selectable recipe build the variant currently chosen in the menu.
        if (menu instanceof TieredCraftingMenu tiered && recipe.value() instanceof ISelectableRecipe selectable) {
            result = selectable.assembleVariant(input, tiered.getSelectedVariantIndex());
        } else {
            result = recipe.value().assemble(input);
        }
        result = VanillaReplacementManager.replace(result);
        // An empty result after replacement aborts the craft before anything is consumed.
        if (result.isEmpty()) return false;

        ItemStack previewStack = menu.getSlot(0).getItem();
        // If the preview in slot 0 is the same item and carries a quality, that quality is applied
        // to the crafted result.
        if (!previewStack.isEmpty() && ItemStack.isSameItem(previewStack, result)) {
            EquipmentQuality selectedQuality = previewStack.getOrDefault(QualityDataComponents.QUALITY.get(), EquipmentQuality.NONE);
            if (selectedQuality != EquipmentQuality.NONE) {
                result = QualityStatApplier.applyQuality(result, selectedQuality);
            }
        }

        EquipmentMaterialTier matTier = EquipmentMaterialTier.getTier(result.getItem());
        int ingotCount = QualityExpCalculator.getIngotCount(result.getItem());
        if (matTier != EquipmentMaterialTier.NONE && ingotCount > 0) {
            // Material-tier equipment with a positive ingot count is forced to CRUDE when the
            // player's total experience is below -475, overriding any preview quality.
            if (player.totalExperience < -475) {
                result = QualityStatApplier.applyQuality(result, EquipmentQuality.CRUDE);
            }
        }

        CraftingTier tableTier = getCraftingTier(menu);

        RestrictionResult restriction =
                StageRestrictionManager.check(result, tableTier);

        // A blocked recipe is reported to the tiered menu and to the client, and nothing is
        // consumed.
        if (!restriction.isSuccess()) {
            if (menu instanceof TieredCraftingMenu tieredMenuRestriction) {
                tieredMenuRestriction.setRestrictionResult(restriction);
            }
            ModNetwork.sendRestriction(player,
                    CraftingRestrictionPacket.from(restriction));
            return false;
        }

        boolean requiresExperience = false;
        int experienceCost = 0;
        boolean givesExperience = false;
        int experienceReward = 0;

        if (recipe.value() instanceof UnderworldRecipeBase base) {
            requiresExperience = base.requiresExperience();
            experienceCost = base.getExperienceCost();
            givesExperience = base.givesExperience();
            experienceReward = base.getExperienceReward();
        }

        // 自动计算品质装备额外经验消耗
        EquipmentQuality quality = result.getOrDefault(QualityDataComponents.QUALITY.get(), EquipmentQuality.NONE);
        if (quality != EquipmentQuality.NONE) {
            int qualityExpCost = QualityExpCalculator.calculateTotalExpCost(result, quality);
            // The quality cost adds to the recipe cost and turns on the experience requirement,
            // even for recipes that declare none.
            if (qualityExpCost > 0) {
                experienceCost += qualityExpCost;
                requiresExperience = true;
            }
        }

        // 经验不足检查
        if (requiresExperience && player.totalExperience < experienceCost) {
            // This check only gates the start. The cost is deducted in finish, which checks again
            // because experience can change while the craft is running.
            player.sendSystemMessage(Component.translatable("underworld.crafting.not_enough_experience")
                    .withStyle(ChatFormatting.RED));
            return false;
        }

        // Remainders such as containers are captured from the input before consumption so they can
        // be handed over on finish.
        List<ItemStack> remainingItems = new ArrayList<>();
        for (ItemStack remainder : recipe.value().getRemainingItems(input)) {
            if (!remainder.isEmpty()) {
                remainingItems.add(remainder.copy());
            }
        }

        // Ingredients leave the grid here; the returned stacks are what cancellation or an
        // experience shortfall at finish gives back.
        List<ItemStack> consumedItems = RecipeConsumeMatcher.consume(
                menu,
                recipe.value(),
                input,
                player.level()
        );

        int extraTime = 0;
        if (recipe.value() instanceof UnderworldRecipeBase base) {
            extraTime = base.getCraftTime();
        }
        int time = CraftingCalculator
                .calculate(player, tableTier, extraTime);

        // Slot 0 shows a copy of the result for the length of the craft.
        menu.getSlot(0).set(result.copy());
        menu.broadcastChanges();

        ProcessOwner owner = new PlayerProcessOwner(player.getUUID());

        // The stored position is non-null only for a vanilla CraftingMenu whose access has a
        // position.
        PROCESS.put(owner,
                new CraftingProcess(
                        owner,
                        result,
                        recipe,
                        menu,
                        input,
                        consumedItems,
                        remainingItems,
                        tableTier,
                        getCraftingPos(menu),
                        time,
                        requiresExperience,
                        experienceCost,
                        givesExperience,
                        experienceReward
                )
        );

        return true;
    }

    /**
     * Only tiered stations carry a tier; vanilla tables and the inventory grid both count as
     * BACKPACK.
     */
    private static CraftingTier getCraftingTier(AbstractContainerMenu menu) {
        if (menu instanceof TieredCraftingMenu tiered) {
            return tiered.getTier();
        }
        return CraftingTier.BACKPACK;
    }

    /**
     * Slot 0 is the result, so slots 1–9 form a 3x3 grid or slots 1–4 a 2x2 grid. Any other menu
     * yields an EMPTY input.
     */
    private static CraftingInput createInput(AbstractContainerMenu menu) {
        List<ItemStack> items = new ArrayList<>();

        if (menu instanceof TieredCraftingMenu
                || menu instanceof CraftingMenu) {
            for (int i = 1; i <= 9; i++) {
                items.add(menu.getSlot(i).getItem().copy());
            }
            return CraftingInput.of(3, 3, items);
        }

        if (menu instanceof InventoryMenu) {
            for (int i = 1; i <= 4; i++) {
                items.add(menu.getSlot(i).getItem().copy());
            }
            return CraftingInput.of(2, 2, items);
        }

        return CraftingInput.EMPTY;
    }

    private static BlockPos getCraftingPos(AbstractContainerMenu menu) {
        if (menu instanceof CraftingMenu craftingMenu) {
            // Reads the table position through the mixin accessor. The lambda writes into a
            // one-element array because a local variable captured by a lambda must be effectively
            // final.
            ContainerLevelAccess access = ((CraftingMenuAccessor) craftingMenu).underworld$getAccess();
            BlockPos[] pos = new BlockPos[1];
            access.execute((level, blockPos) -> pos[0] = blockPos);
            return pos[0];
        }
        return null;
    }

    public static void tick(ServerPlayer player) {
        if (player == null) return;
        // A removed or dying player's craft is cancelled, with the consumed items returned.
        if (player.isRemoved() || player.isDeadOrDying()) {
            cancelCrafting(player);
            return;
        }

        CraftingProcess process = PROCESS.get(new PlayerProcessOwner(player.getUUID()));
        if (process == null) return;

        // Progress goes out on every fourth tick of the player's own counter, which limits packets
        // to a quarter of the ticks.
        if (player.tickCount % 4 == 0) {
            ModNetwork.sendToPlayer(
                    player,
                    new CraftingProgressPacket(process.getProgress(), process.getTotalTicks())
            );
        }

        // tick returning true means the craft has completed.
        if (process.tick()) {
            finish(player, process);
        }
    }

    private static void finish(
            ServerPlayer player,
            CraftingProcess process) {

        AbstractContainerMenu menu = process.getMenu();

        // On an experience shortfall at completion, the consumed items are returned, the result
        // slot is cleared and the process ends without a result.
        if (process.requiresExperience()) {
            int cost = process.getExperienceCost();
            if (player.totalExperience < cost) {
                for (ItemStack stack : process.getConsumedItems()) {
                    if (!stack.isEmpty()) {
                        player.getInventory().placeItemBackInInventory(stack.copy());
                    }
                }
                menu.getSlot(0).set(ItemStack.EMPTY);
                menu.broadcastChanges();
                ModNetwork.sendToPlayer(
                    player, new CraftingProgressPacket(0, process.getTotalTicks()));
                player.sendSystemMessage(Component.translatable("underworld.crafting.not_enough_experience")
                        .withStyle(ChatFormatting.RED));
                PROCESS.remove(new PlayerProcessOwner(player.getUUID()));
                return;
            }
            if (cost > 0) {
                // The cost is deducted by granting negative experience points.
                player.giveExperiencePoints(-cost);
            }
        }

        if (process.givesExperience()) {
            int reward = process.getExperienceReward();
            if (reward > 0) {
                player.giveExperiencePoints(reward);
            }
        }

        // The result goes into the inventory rather than onto the cursor; the vanilla helper drops
        // whatever does not fit.
        player.getInventory().placeItemBackInInventory(
                process.getResult());

        for (ItemStack remainder : process.getRemainingItems()) {
            if (!remainder.isEmpty()) {
                player.getInventory().placeItemBackInInventory(remainder.copy());
            }
        }

        menu.getSlot(0).set(ItemStack.EMPTY);
        menu.broadcastChanges();

        // Removed before chaining, so that if the next craft cannot start, no finished process is
        // left in the map.
        PROCESS.remove(new PlayerProcessOwner(player.getUUID()));

        // Auto-repeat: another craft starts at once if the grid still holds the same items and
        // components as the previous input.
        if (canContinueCrafting(menu, process)) {
            createProcess(player, menu);
        }
    }

    private static boolean canContinueCrafting(AbstractContainerMenu menu, CraftingProcess process) {
        CraftingInput current = createInput(menu);
        CraftingInput old = process.getInput();

        // The input shapes must match; stack counts are ignored below, because
        // isSameItemSameComponents compares only the item and its components.
        if (current.size() != old.size()) return false;

        for (int i = 0; i < old.size(); i++) {
            ItemStack a = old.getItem(i);
            ItemStack b = current.getItem(i);

            if (a.isEmpty() && b.isEmpty()) continue;
            if (a.isEmpty() != b.isEmpty()) return false;

            if (!ItemStack.isSameItemSameComponents(a, b)) return false;
        }
        return true;
    }

    public static boolean isCrafting(ServerPlayer player) {
        return player != null && PROCESS.containsKey(new PlayerProcessOwner(player.getUUID()));
    }

    public static CraftingProcess getProcess(ProcessOwner owner) {
        return PROCESS.get(owner);
    }

    public static CraftingProcess getPlayerProcess(UUID player) {
        return PROCESS.get(new PlayerProcessOwner(player));
    }

    public static boolean wasRestrictionBlocked(ServerPlayer player) {
        return false;
    }

    /**
     * Removes the process, returns the consumed stacks and resets the client's progress bar to
     * zero. For tiered stations, the menu is also passed to
     * CraftingReturnHandler.returnInputItems.
     */
    public static void cancelCrafting(ServerPlayer player) {
        if (player == null) return;
        CraftingProcess process = PROCESS.remove(new PlayerProcessOwner(player.getUUID()));
        if (process == null) return;

        for (ItemStack stack : process.getConsumedItems()) {
            if (!stack.isEmpty()) {
                player.getInventory().placeItemBackInInventory(stack.copy());
            }
        }

        if (process.getMenu() instanceof TieredCraftingMenu) {
            CraftingReturnHandler.returnInputItems(player, process.getMenu());
        }

        ModNetwork.sendToPlayer(
                player, new CraftingProgressPacket(0, process.getTotalTicks()));
    }

    /**
     * Drops the process and resets the client's progress bar but returns nothing, so consumed
     * ingredients stay consumed unless the caller gives them back.
     */
    public static void cancelCraftingWithoutReturn(ServerPlayer player) {
        if (player == null) return;
        CraftingProcess process = PROCESS.remove(new PlayerProcessOwner(player.getUUID()));
        if (process == null) return;

        ModNetwork.sendToPlayer(
                player, new CraftingProgressPacket(0, process.getTotalTicks()));
    }
}
