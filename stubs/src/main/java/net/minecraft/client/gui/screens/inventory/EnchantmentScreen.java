// Stand-in for Minecraft: net.minecraft.client.gui.screens.inventory.EnchantmentScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.EnchantmentMenu;

public class EnchantmentScreen extends AbstractContainerScreen<EnchantmentMenu> {
    public EnchantmentScreen(EnchantmentMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        LocalPlayer player = this.minecraft.player;
        for (int i = 0; i < 3; i++) {
            int cost = this.menu.costs[i];
            boolean affordable = player != null && (player.experienceLevel >= cost || player.hasInfiniteMaterials());
            int color = affordable ? 0xFF80FF20 : 0xFF407F10;
            if (cost > 0) {
                graphics.text(this.font, String.valueOf(cost), this.leftPos + 106, this.topPos + 22 + 19 * i, color, true);
            }
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        for (int i = 0; i < 3; i++) {
            // Finds the hovered option but shows nothing, whereas Minecraft draws a tooltip with
            // its clue and costs.
            if (this.menu.costs[i] > 0 && this.isHovering(60, 14 + 19 * i, 108, 17, mouseX, mouseY)) {
                break;
            }
        }
    }
}
