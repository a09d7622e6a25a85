/*
 * Keeps gamma at 0.0 and the tutorial step at NONE, and removes both keys from the options file on
 * disk. The constructor and load hooks reset both fields after the normal work and then strip the
 * file. Save sets the tutorial step before writing and strips the file afterwards, so after each
 * save the file holds neither key. The gamma accessor also resets any nonzero value each time it
 * is called.
 */
package com.zallerio.underworld.mixin.client.options;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.Options;
import net.minecraft.client.tutorial.TutorialSteps;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Options.class)
public abstract class OptionsMixin {
    @Shadow
    @Final
    private OptionInstance<Double> gamma;

    @Shadow
    @Final
    private File optionsFile;

    @Shadow
    public TutorialSteps tutorialStep;

    @Inject(
            method = "<init>",
            at = @At("TAIL")
    )
    private void underworld$lockOptionsOnInit(Minecraft minecraft, File workingDirectory, CallbackInfo ci) {
        // Done at the tail, after the constructor has assigned its own values.
        gamma.set(0.0D);
        tutorialStep = TutorialSteps.NONE;
        underworld$stripOptionsFromDisk();
    }

    @Inject(
            method = "load",
            at = @At("TAIL")
    )
    private void underworld$lockOptionsOnLoad(CallbackInfo ci) {
        gamma.set(0.0D);
        tutorialStep = TutorialSteps.NONE;
        underworld$stripOptionsFromDisk();
    }

    @Inject(
            method = "save",
            at = @At("HEAD")
    )
    private void underworld$enforceTutorialStepBeforeSave(CallbackInfo ci) {
        // Set at the head, so the value save writes is already NONE.
        tutorialStep = TutorialSteps.NONE;
    }

    @Inject(
            method = "save",
            at = @At("TAIL")
    )
    private void underworld$stripOptionsOnSave(CallbackInfo ci) {
        underworld$stripOptionsFromDisk();
    }

    @Inject(
            method = "gamma",
            at = @At("HEAD")
    )
    private void underworld$enforceGammaZero(CallbackInfoReturnable<OptionInstance<Double>> cir) {
        // The null check skips the reset if the field has not been assigned yet.
        if (gamma != null && gamma.get() != 0.0D) {
            gamma.set(0.0D);
        }
    }

    @Unique
    private void underworld$stripOptionsFromDisk() {
        // With no file, there is nothing to strip.
        if (optionsFile == null || !optionsFile.exists()) {
            return;
        }

        try {
            List<String> lines = Files.readAllLines(optionsFile.toPath(), StandardCharsets.UTF_8);
            // The file is rewritten only if some line starts with "gamma:" or "tutorialStep:"; an
            // already clean file is left untouched.
            boolean needsCleaning = lines.stream()
                    .anyMatch(line -> line.startsWith("gamma:") || line.startsWith("tutorialStep:"));
            if (!needsCleaning) {
                return;
            }

            // Example: the lines "gamma:0.5", "fov:0.0" and "tutorialStep:none" are written back
            // as just "fov:0.0".
            List<String> cleanedLines = lines.stream()
                    .filter(line -> !line.startsWith("gamma:") && !line.startsWith("tutorialStep:"))
                    .toList();
            // Read or write failures are ignored; the in-memory fields stay forced either way.
            Files.write(optionsFile.toPath(), cleanedLines, StandardCharsets.UTF_8);
        } catch (IOException ignored) {
        }
    }
}
