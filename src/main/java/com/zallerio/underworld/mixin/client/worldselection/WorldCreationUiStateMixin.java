/*
 * Pins the world-creation UI state to hard difficulty, commands off, structures on, no bonus
 * chest, the large-biomes preset and no creative mode, unless WorldCreationRestrictions.isDebug()
 * is true. The constructor hook sets the starting values. The updatePresetLists hook shrinks both
 * preset lists to large biomes alone. The setWorldType and setGameMode hooks reject other choices,
 * and the getter hooks return fixed values whatever the fields later hold.
 */
package com.zallerio.underworld.mixin.client.worldselection;

import com.zallerio.underworld.world.worldgen.WorldCreationRestrictions;

import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import java.util.OptionalLong;

import net.minecraft.client.gui.screens.worldselection.WorldCreationContext;
import net.minecraft.client.gui.screens.worldselection.WorldCreationUiState;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.levelgen.presets.WorldPreset;
import net.minecraft.world.level.levelgen.presets.WorldPresets;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 锁定世界创建 UI：困难 / 大型生物群系 / 禁命令 / 强制结构 / 禁奖励箱 / 禁创造模式。
 */
@Mixin(WorldCreationUiState.class)
public abstract class WorldCreationUiStateMixin {

    /**
     * These shadowed fields are written directly by the constructor hook, which skips any setter
     * side effects.
     */
    @Shadow private Difficulty difficulty;
    @Shadow private Boolean allowCommands;
    @Shadow private boolean generateStructures;
    @Shadow private boolean bonusChest;
    @Shadow private WorldCreationContext settings;
    @Shadow @Final private List<WorldCreationUiState.WorldTypeEntry> normalPresetList;
    @Shadow @Final private List<WorldCreationUiState.WorldTypeEntry> altPresetList;

    /**
     * Calls to this shadowed method still pass through the head hook on setWorldType; a
     * large-biomes entry is not cancelled there.
     */
    @Shadow public abstract void setWorldType(WorldCreationUiState.WorldTypeEntry worldType);

    /**
     * The injector's parameters must mirror the constructor's own parameters in order, followed by
     * CallbackInfo.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void underworld$applyHardcoreDefaults(
            Path savesFolder,
            WorldCreationContext settings,
            Optional<ResourceKey<WorldPreset>> preset,
            OptionalLong seed,
            CallbackInfo ci) {
        if (WorldCreationRestrictions.isDebug()) return;

        this.difficulty = Difficulty.HARD;
        this.allowCommands = false;
        this.generateStructures = true;
        this.bonusChest = false;

        // If the registry lookup or the LARGE_BIOMES key is absent, ifPresent does nothing and the
        // world type stays at the vanilla default, while the four fields above are still forced.
        this.settings.worldgenLoadContext()
                .lookup(Registries.WORLD_PRESET)
                .flatMap(registry -> registry.get(WorldPresets.LARGE_BIOMES))
                .ifPresent(largeBiomesHolder -> this.setWorldType(new WorldCreationUiState.WorldTypeEntry(largeBiomesHolder)));
    }

    /**
     * Runs after the vanilla code has filled the lists, so whatever it built is replaced. The
     * lists are final references, which is why their contents are cleared and refilled rather than
     * reassigned. One entry object is shared by both lists.
     */
    @Inject(method = "updatePresetLists", at = @At("TAIL"))
    private void underworld$lockPresetListsToLargeBiomes(CallbackInfo ci) {
        if (WorldCreationRestrictions.isDebug()) return;

        this.settings.worldgenLoadContext()
                .lookup(Registries.WORLD_PRESET)
                .flatMap(registry -> registry.get(WorldPresets.LARGE_BIOMES))
                .ifPresent(largeBiomesHolder -> {
                    WorldCreationUiState.WorldTypeEntry largeBiomesEntry =
                            new WorldCreationUiState.WorldTypeEntry(largeBiomesHolder);
                    this.normalPresetList.clear();
                    this.normalPresetList.add(largeBiomesEntry);
                    this.altPresetList.clear();
                    this.altPresetList.add(largeBiomesEntry);
                });
    }

    /**
     * A null entry or null preset is allowed through. Only a preset that is not LARGE_BIOMES
     * cancels, leaving the previous type selected.
     */
    @Inject(method = "setWorldType", at = @At("HEAD"), cancellable = true)
    private void underworld$preventChangingWorldType(WorldCreationUiState.WorldTypeEntry worldType, CallbackInfo ci) {
        if (WorldCreationRestrictions.isDebug()) return;
        if (worldType != null && worldType.preset() != null && !worldType.preset().is(WorldPresets.LARGE_BIOMES)) {
            ci.cancel();
        }
    }

    /**
     * Sets the return value at the head, so the original body and the difficulty field are never
     * consulted outside debug.
     */
    @Inject(method = "getDifficulty", at = @At("HEAD"), cancellable = true)
    private void underworld$lockHardDifficulty(CallbackInfoReturnable<Difficulty> cir) {
        if (!WorldCreationRestrictions.isDebug()) cir.setReturnValue(Difficulty.HARD);
    }

    @Inject(method = "isAllowCommands", at = @At("HEAD"), cancellable = true)
    private void underworld$lockNoCommands(CallbackInfoReturnable<Boolean> cir) {
        if (!WorldCreationRestrictions.isDebug()) cir.setReturnValue(false);
    }

    @Inject(method = "isGenerateStructures", at = @At("HEAD"), cancellable = true)
    private void underworld$lockStructures(CallbackInfoReturnable<Boolean> cir) {
        if (!WorldCreationRestrictions.isDebug()) cir.setReturnValue(true);
    }

    @Inject(method = "isBonusChest", at = @At("HEAD"), cancellable = true)
    private void underworld$lockBonusChest(CallbackInfoReturnable<Boolean> cir) {
        if (!WorldCreationRestrictions.isDebug()) cir.setReturnValue(false);
    }

    /**
     * Only CREATIVE is dropped; the call returns with the previous mode kept, and any other mode
     * proceeds normally.
     */
    @Inject(method = "setGameMode", at = @At("HEAD"), cancellable = true)
    private void underworld$preventCreativeGameMode(WorldCreationUiState.SelectedGameMode gameMode, CallbackInfo ci) {
        if (WorldCreationRestrictions.isDebug()) return;
        if (gameMode == WorldCreationUiState.SelectedGameMode.CREATIVE) {
            ci.cancel();
        }
    }
}
