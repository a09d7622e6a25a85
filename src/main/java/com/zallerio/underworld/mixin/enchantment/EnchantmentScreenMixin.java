/*
 * Adapts the client enchanting screen to pricing in experience points. The background's
 * slot-availability check reads total experience points instead of levels. The vanilla hover
 * tooltip is replaced by one showing the XP cost and the lapis cost, with red lines for whichever
 * requirement the player lacks. Costs come from the menu's synced costs array, and golden apples
 * are shown with no lapis requirement.
 */
package com.zallerio.underworld.mixin.enchantment;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.EnchantmentScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EnchantmentScreen.class)
public abstract class EnchantmentScreenMixin extends AbstractContainerScreen<EnchantmentMenu> {
    public EnchantmentScreenMixin(final EnchantmentMenu menu, final Inventory playerInventory, final Component title) {
        super(menu, playerInventory, title);
    }

    // Slot availability in the background is judged by total XP points instead of levels
    @Redirect(method = "extractBackground", at = @At(value = "FIELD", target = "Lnet/minecraft/client/player/LocalPlayer;experienceLevel:I"))
    private int underworld$redirectExperienceLevelForBg(final LocalPlayer player) {
        // A missing player counts as having no experience, so no slot looks affordable.
        return player != null ? player.totalExperience : 0;
    }

    /**
     * Runs right after the superclass render-state call and then cancels the rest of the vanilla
     * method, including its own tooltip. If there is no local player it returns before cancelling,
     * and vanilla continues.
     */
    @Inject(method = "extractRenderState", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screens/inventory/AbstractContainerScreen;extractRenderState(Lnet/minecraft/client/gui/GuiGraphicsExtractor;IIF)V", shift = At.Shift.AFTER), cancellable = true)
    private void underworld$customEnchantmentTooltip(final GuiGraphicsExtractor graphics, final int mouseX, final int mouseY, final float ignored, final CallbackInfo ci) {
        LocalPlayer player = this.minecraft.player;
        if (player == null) return;

        EnchantmentMenu enchantMenu = (EnchantmentMenu) this.menu;
        ItemStack targetItem = enchantMenu.getSlot(0).getItem();
        boolean isGoldenApple = targetItem.is(Items.GOLDEN_APPLE);
        // The menu mixin's getGoldCount hook applies here too, so a golden apple reports 3.
        int gold = enchantMenu.getGoldCount();

        for (int i = 0; i < 3; ++i) {
            int xpCost = enchantMenu.costs[i];
            // Each row's hover box is 108 by 17 and starts 19 pixels below the previous one; row 2
            // starts at y 52. Slots with a cost of 0 get no tooltip.
            if (xpCost > 0 && this.isHovering(60, 14 + 19 * i, 108, 17, mouseX, mouseY)) {
                List<Component> texts = new ArrayList<>();
                int lapisCost = isGoldenApple ? 0 : i + 1;
                boolean hasEnoughXp = player.hasInfiniteMaterials() || player.totalExperience >= xpCost;
                boolean hasEnoughLapis = isGoldenApple || player.hasInfiniteMaterials() || gold >= lapisCost;
                // Groups thousands by the default locale, e.g. 1500 shows as 1,500.
                String formattedXp = String.format("%,d", xpCost);

                // When XP is short, only the red requirement line appears. The grey cost line is
                // shown alongside a red lapis line only when XP suffices but lapis does not.
                if (!hasEnoughXp || !hasEnoughLapis) {
                    if (!hasEnoughXp) {
                        texts.add(Component.translatable("underworld.enchant.level.requirement", formattedXp).withStyle(ChatFormatting.RED));
                    } else {
                        if (isGoldenApple) {
                            texts.add(Component.translatable("underworld.enchant.cost.no_lapis", formattedXp).withStyle(ChatFormatting.GRAY));
                        } else {
                            texts.add(Component.translatable("underworld.enchant.cost", lapisCost, formattedXp).withStyle(ChatFormatting.GRAY));
                        }
                    }
                    if (!hasEnoughLapis && !isGoldenApple) {
                        texts.add(Component.translatable("underworld.enchant.lapis.requirement", lapisCost).withStyle(ChatFormatting.RED));
                    }
                } else {
                    if (isGoldenApple) {
                        texts.add(Component.translatable("underworld.enchant.cost.no_lapis", formattedXp).withStyle(ChatFormatting.GRAY));
                    } else {
                        texts.add(Component.translatable("underworld.enchant.cost", lapisCost, formattedXp).withStyle(ChatFormatting.GRAY));
                    }
                }
                graphics.setComponentTooltipForNextFrame(this.font, texts, mouseX, mouseY);
                // Only the first hovered row gets a tooltip.
                break;
            }
        }
        ci.cancel();
    }
}
