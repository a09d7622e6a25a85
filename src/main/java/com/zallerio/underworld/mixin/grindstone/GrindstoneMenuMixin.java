/*
 * Turns the grindstone menu into a disenchanter. After the vanilla constructor builds the three
 * slots, they are replaced by slots that accept only an enchanted item, only the disenchanting
 * bottle, and nothing placed. The result computation is also replaced. A single unenchanted copy
 * appears only when both inputs fit; taking it clears the first input and uses up one bottle. The
 * shadowed containers are the vanilla menu's own, so the new slots share its state.
 */
package com.zallerio.underworld.mixin.grindstone;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 将砂轮改为退魔装置，同时保持 GrindstoneMenu 作为容器。
 * 
 * 变化：
 * 1. Slot 0（输入 1）：只接受带附魔的物品，位置 (49, 19)
 * 2. Slot 1（输入 2）：只接受 bottle_of_disenchanting，位置 (49, 40)
 * 3. Slot 2（输出）：位置 (129, 34)，取出时清空输入并消耗一个退魔瓶
 */
@Mixin(GrindstoneMenu.class)
public abstract class GrindstoneMenuMixin extends AbstractContainerMenu {
    @Shadow
    @Final
    private Container repairSlots;

    @Shadow
    @Final
    private Container resultSlots;

    @Shadow
    @Final
    private ContainerLevelAccess access;

    /**
     * Exists because Java needs a constructor calling the superclass; the injection below hooks
     * GrindstoneMenu's real constructor.
     */
    protected GrindstoneMenuMixin(MenuType<?> menuType, int containerId) {
        super(menuType, containerId);
    }

    /**
     * 用自定义槽位替换原有的三个槽位，限制可放入的物品并自定义取出结果时的处理。
     */
    @Inject(method = "<init>(ILnet/minecraft/world/entity/player/Inventory;Lnet/minecraft/world/inventory/ContainerLevelAccess;)V", at = @At("TAIL"))
    private void underworld$rebuildGrindstoneSlots(int containerId, Inventory inventory, ContainerLevelAccess access,
            CallbackInfo ci) {
        Slot customSlot0 = new Slot(repairSlots, 0, 49, 19) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return EnchantmentHelper.hasAnyEnchantments(stack);
            }
        };
        // addSlot normally assigns a slot's index; a slot put in with slots.set needs it set by
        // hand to match its list position.
        customSlot0.index = 0;
        this.slots.set(0, customSlot0);

        Slot customSlot1 = new Slot(repairSlots, 1, 49, 40) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return underworld$isDisenchantBottle(stack);
            }
        };
        customSlot1.index = 1;
        this.slots.set(1, customSlot1);

        Slot customResultSlot = new Slot(resultSlots, 2, 129, 34) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }

            @Override
            public void onTake(Player player, ItemStack carried) {
                // ContainerLevelAccess.execute calls back only when it holds a level and position.
                access.execute((level, pos) -> level.levelEvent(1042, pos, 0));
                // The whole first input stack is removed, not just one item.
                repairSlots.setItem(0, ItemStack.EMPTY);
                ItemStack bottle = repairSlots.getItem(1);
                // With no bottle nothing is consumed; otherwise one is removed and the stack is
                // written back.
                if (!bottle.isEmpty()) {
                    bottle.shrink(1);
                    repairSlots.setItem(1, bottle);
                }
                repairSlots.setChanged();
            }
        };
        customResultSlot.index = 2;
        this.slots.set(2, customResultSlot);
    }

    /**
     * 改变合成逻辑：
     * - 仅允许附魔物品 + 退魔药水瓶 -> 退魔后的物品
     */
    @Inject(method = "computeResult", at = @At("HEAD"), cancellable = true)
    private void underworld$computeCustomResult(ItemStack input, ItemStack additional,
            CallbackInfoReturnable<ItemStack> cir) {
        // slot 0 = 目标物品（要退魔的），slot 1 = 退魔药水瓶
        if (EnchantmentHelper.hasAnyEnchantments(input) && underworld$isDisenchantBottle(additional)) {
            // Cancelling at the head means vanilla's result logic never runs; any other pairing,
            // empty slots included, yields an empty result.
            cir.setReturnValue(underworld$createDisenchantedItem(input));
            return;
        }
        cir.setReturnValue(ItemStack.EMPTY);
    }

    @Unique
    private static boolean underworld$isDisenchantBottle(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }
        Identifier id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        // The bottle is matched by its registry id, underworld:bottle_of_disenchanting.
        return id != null && "underworld".equals(id.getNamespace()) && "bottle_of_disenchanting".equals(id.getPath());
    }

    @Unique
    private static ItemStack underworld$createDisenchantedItem(ItemStack input) {
        if (input.isEmpty()) {
            return ItemStack.EMPTY;
        }
        // An enchanted book yields a fresh plain book with no components carried over.
        if (input.is(Items.ENCHANTED_BOOK)) {
            return new ItemStack(Items.BOOK);
        }

        // Outputs one item; e.g. a sword with Sharpness and repair cost 3 comes out with no
        // enchantments and repair cost 0.
        ItemStack result = input.copyWithCount(1);
        result.set(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        result.set(DataComponents.REPAIR_COST, 0);
        return result;
    }
}
