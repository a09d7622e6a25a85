package com.zallerio.underworld.mixin.client;

import com.google.common.collect.Lists;
import com.zallerio.underworld.client.credits.UnderworldCreditsData;
import com.zallerio.underworld.client.credits.UnderworldEndPoemData;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;
import it.unimi.dsi.fastutil.ints.IntSet;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.WinScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Replaces vanilla credits with Underworld-specific credit data.
 *
 * <ul>
 *   <li><b>With poem</b> → poem + credits + post-credits text</li>
 *   <li><b>Without poem</b> → credits only</li>
 * </ul>
 *
 * <p>{@code lines}, {@code narratorComponents} and {@code centeredLines}
 * are populated directly in {@code init()}.</p>
 */
@Mixin(WinScreen.class)
public abstract class WinScreenMixin extends Screen {

    @Shadow @Final private boolean poem;
    @Shadow private List<FormattedCharSequence> lines;
    @Shadow private List<Component> narratorComponents;
    @Shadow private IntSet centeredLines;
    @Shadow private int totalScrollLength;
    @Shadow private float scroll;

    @Shadow
    protected abstract void respawn();

    protected WinScreenMixin(Component title) {
        super(title);
    }

    /* ═══════════════════════════════════════════════════════════
     *  1. init() → cancelled (populate our own content)
     * ═══════════════════════════════════════════════════════════ */

    @Inject(method = "init", at = @At("HEAD"), cancellable = true)
    private void underworld$initCustomWinScreen(CallbackInfo ci) {
        // The lines are null only on the first init. Later init calls, such as on resize, keep the
        // built content and scroll position instead of rebuilding.
        if (this.lines == null) {
            this.lines = Lists.newArrayList();
            this.narratorComponents = Lists.newArrayList();
            this.centeredLines = new IntOpenHashSet();

            Minecraft mc = Minecraft.getInstance();

            // Entries are appended in order, so the poem must load before the credits and
            // post-credits.
            if (this.poem) {
                // Poem
                UnderworldEndPoemData.loadPoem(mc, this.lines, this.narratorComponents, this.font);
                // Credits
                UnderworldCreditsData.buildCredits(this.lines, this.narratorComponents, this.centeredLines, this.font);
                // Post-credits
                UnderworldEndPoemData.loadPostCredits(mc, this.lines, this.narratorComponents, this.font);
            } else {
                // Credits only
                UnderworldCreditsData.buildCredits(this.lines, this.narratorComponents, this.centeredLines, this.font);
            }

            // Each line takes 12 units of scroll. Example: 200 lines give 2400.
            this.totalScrollLength = this.lines.size() * 12;
        }

        // Cancelled every time, so vanilla init never loads its own credits, even on re-init.
        ci.cancel();
    }

    /* ═══════════════════════════════════════════════════════════
     *  2. Initial text gap: 100 → smaller (reduce spacing)
     * ═══════════════════════════════════════════════════════════ */

    @ModifyConstant(method = "extractRenderState", constant = @Constant(intValue = 100))
    private int underworld$reduceInitialTextGap(int ignored) {
        // Replaces every int constant 100 in extractRenderState, not only the gap. The poem uses
        // -20 and credits-only uses -5.
        return this.poem ? -20 : -5;
    }

    /* ═══════════════════════════════════════════════════════════
     *  3. tick() → keep vanilla unless credits without poem
     * ═══════════════════════════════════════════════════════════ */

    /**
     * For credits without the poem, vanilla {@code tick()} is replaced:
     * music and sounds keep ticking, and the player respawns once the
     * scroll has passed the end of the credits.
     */
    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void underworld$optimizeShortCreditsDuration(CallbackInfo ci) {
        // Poem screens and empty credits fall through to the vanilla tick.
        if (this.poem || this.lines == null || this.lines.isEmpty()) return;

        // The cancelled vanilla tick would otherwise stop music and sound updates.
        this.minecraft.getMusicManager().tick();
        this.minecraft.getSoundManager().tick(false);

        // Example: height 240 and length 2400 give 120 + 39 + 2400 = 2559, so finishScroll is
        // 2649.
        float lockScrollThreshold = (float) this.height / 2.0F + 39.0F + (float) this.totalScrollLength;
        float finishScroll = lockScrollThreshold + 90.0F;

        if (this.scroll > finishScroll) {
            this.respawn();
        }
        // Cancelled even before the finish point, so the vanilla end-of-credits handling never
        // runs on this path.
        ci.cancel();
    }
}
