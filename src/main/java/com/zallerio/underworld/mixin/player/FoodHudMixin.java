/*
 * Draws the food row itself and cancels vanilla's extractFood, so the row can grow or shrink with
 * the maximum food value synced to the client. Icon count comes from ClientPlayerData, while the
 * current level comes from the player's own food data. Each icon covers two food points, drawn
 * empty first with a full or half overlay. The sprite set switches to the hunger-tinted variants
 * while the Hunger effect is active.
 */
package com.zallerio.underworld.mixin.player;

import com.zallerio.underworld.client.ClientPlayerData;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 饥饿值 HUD 渲染替换。
 * <p>
 * 每个图标 = 2 点饥饿，图标数量按客户端同步的最大饥饿值计算（至少 1 个）；
 * 带有饥饿效果时使用原版的饥饿效果图标。
 * </p>
 */
@Mixin(Gui.class)
public abstract class FoodHudMixin {

    /**
     * All six sprites are vanilla ids, so the HUD keeps the default textures.
     */
    private static final Identifier FOOD_EMPTY =
        Identifier.withDefaultNamespace("hud/food_empty");
    private static final Identifier FOOD_FULL =
        Identifier.withDefaultNamespace("hud/food_full");
    private static final Identifier FOOD_HALF =
        Identifier.withDefaultNamespace("hud/food_half");
    private static final Identifier FOOD_EMPTY_HUNGER =
        Identifier.withDefaultNamespace("hud/food_empty_hunger");
    private static final Identifier FOOD_FULL_HUNGER =
        Identifier.withDefaultNamespace("hud/food_full_hunger");
    private static final Identifier FOOD_HALF_HUNGER =
        Identifier.withDefaultNamespace("hud/food_half_hunger");

    private static final boolean DEBUG = false;

    @Inject(
        method = "extractFood",
        at = @At("HEAD"),
        cancellable = true
    )
    private void underworld$replaceFood(
        GuiGraphicsExtractor guiGraphics,
        Player player,
        int yLineBase,
        int xRight,
        CallbackInfo ci
    ) {
        int maxFood = ClientPlayerData.getMaxFood();
        int food = player.getFoodData().getFoodLevel();
        // Integer halving rounds down and is clamped to at least one icon; for example, maxFood 30
        // gives 15 icons, 7 gives 3, and 0 or 1 still gives 1.
        int icons = Math.max(1, maxFood / 2);

        Identifier empty, full, half;
        // The hunger variants replace all three states together, so empty, full and half icons
        // always come from the same set.
        if (player.hasEffect(MobEffects.HUNGER)) {
            empty = FOOD_EMPTY_HUNGER;
            full = FOOD_FULL_HUNGER;
            half = FOOD_HALF_HUNGER;
        } else {
            empty = FOOD_EMPTY;
            full = FOOD_FULL;
            half = FOOD_HALF;
        }

        for (int i = 0; i < icons; ++i) {
            // Icons run right to left from xRight - 9 in 8-pixel steps, so the 9-pixel icons
            // overlap by one pixel; i = 0 sits at xRight - 9 and i = 1 at xRight - 17.
            int xo = xRight - i * 8 - 9;
            guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, empty, xo, yLineBase, 9, 9);
            // Icon i covers points 2i+1 and 2i+2. With food 5, icons 0 and 1 are full (1 < 5, 3 <
            // 5), icon 2 is half (5 == 5) and icon 3 stays empty. Any food above icons * 2 has no
            // icon.
            if (i * 2 + 1 < food) {
                guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, full, xo, yLineBase, 9, 9);
            }
            if (i * 2 + 1 == food) {
                guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, half, xo, yLineBase, 9, 9);
            }
        }
        // Cancelled on every path, so vanilla's fixed ten-icon row is never drawn.
        ci.cancel();
    }
}
