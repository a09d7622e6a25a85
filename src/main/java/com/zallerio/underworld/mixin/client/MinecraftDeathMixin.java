package com.zallerio.underworld.mixin.client;

import com.zallerio.underworld.world.hardcore.HardcoreDeathHandler;
import com.zallerio.underworld.world.worldgen.WorldCreationRestrictions;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.level.storage.LevelStorageSource;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Deletes the singleplayer hardcore world save after its player dies.
 *
 * <p>The world folder is captured when {@code disconnect()} starts and the
 * save is deleted once {@code disconnect()} has finished.</p>
 *
 * @see HardcoreDeathHandler#deleteWorldSave for the actual deletion logic.
 */
@Mixin(Minecraft.class)
public abstract class MinecraftDeathMixin {

    @Shadow public @Nullable LocalPlayer player;
    @Shadow private @Nullable IntegratedServer singleplayerServer;
    @Shadow @Final private LevelStorageSource levelSource;

    /**
     * Holds the folder name that should be deleted.
     *
     * <p>Captured at the very beginning of
     * {@link Minecraft#disconnect(Screen, boolean, boolean)} so that
     * the fields are still valid (disconnect may set them to null).</p>
     */
    @Unique
    private @Nullable String underworld$pendingDeleteLevelId = null;

    /**
     * HEAD captures the target before disconnect tears down the server and player.
     */
    @Inject(method = "disconnect(Lnet/minecraft/client/gui/screens/Screen;ZZ)V", at = @At("HEAD"))
    private void underworld$captureWorldDeletionTarget(
            Screen screen, boolean keepResourcePacks, boolean stopSound, CallbackInfo ci) {
        // Reset first so a target left over from an earlier disconnect is never reused when this
        // one qualifies for no deletion.
        this.underworld$pendingDeleteLevelId = null;

        // Debug mode never deletes world saves.
        if (WorldCreationRestrictions.isDebug()) return;

        // All four conditions are required. An alive player or a non-hardcore world leaves the
        // target null, and TAIL deletes nothing.
        if (this.singleplayerServer != null && this.player != null
                && this.singleplayerServer.isHardcore()
                && this.player.isDeadOrDying()) {
            // Store the world folder name now, because disconnect()
            // may null out the server reference before our TAIL fires.
            Path dataFile = this.singleplayerServer.getWorldPath(LevelResource.LEVEL_DATA_FILE);
            // The level data file sits directly inside the world folder, so its parent is that
            // folder. Example: saves/MyWorld/level.dat gives "MyWorld".
            Path worldDir = dataFile.toAbsolutePath().normalize().getParent();
            // A root path has no file name; then nothing is scheduled.
            if (worldDir != null && worldDir.getFileName() != null) {
                this.underworld$pendingDeleteLevelId = worldDir.getFileName().toString();
            }
        }
    }

    /**
     * TAIL runs once disconnect has finished, so the save is no longer held open by the server
     * when deleted.
     */
    @Inject(method = "disconnect(Lnet/minecraft/client/gui/screens/Screen;ZZ)V", at = @At("TAIL"))
    private void underworld$executeHardcoreWorldDeletion(
            Screen screen, boolean keepResourcePacks, boolean stopSound, CallbackInfo ci) {
        if (this.underworld$pendingDeleteLevelId != null) {
            String levelId = this.underworld$pendingDeleteLevelId;
            this.underworld$pendingDeleteLevelId = null; // prevent double deletion
            // Only the folder name is passed; levelSource resolves it to the save directory.
            HardcoreDeathHandler.deleteWorldSave(this.levelSource, levelId);
        }
    }
}
