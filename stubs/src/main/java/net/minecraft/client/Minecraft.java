// Stand-in for Minecraft: net.minecraft.client.Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.Window;
import java.io.File;
import java.util.UUID;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.level.storage.LevelStorageSource;
import org.jspecify.annotations.Nullable;

public class Minecraft {
    private static Minecraft instance;

    public final Options options;
    public final Font font = new Font();
    public final Gui gui;
    public final LevelRenderer levelRenderer = new LevelRenderer();
    public final File gameDirectory;
    public @Nullable MultiPlayerGameMode gameMode;
    public @Nullable ClientLevel level;
    public @Nullable LocalPlayer player;
    public @Nullable Screen screen;
    private @Nullable IntegratedServer singleplayerServer;
    private final LevelStorageSource levelSource;
    private final TextureManager textureManager = new TextureManager();
    private final RenderTarget mainRenderTarget = new RenderTarget();
    private final SoundManager soundManager = new SoundManager();
    private final MusicManager musicManager = new MusicManager();
    private final Window window = new Window();
    private final User user;

    public Minecraft(File gameDirectory, LevelStorageSource levelSource) {
        instance = this;
        this.gameDirectory = gameDirectory;
        this.levelSource = levelSource;
        // The user is always named Player here, while Minecraft takes the user from its launch
        // settings.
        this.user = new User("Player", UUID.nameUUIDFromBytes("Player".getBytes()));
        this.options = new Options(this, gameDirectory);
        this.gui = new Gui(this);
    }

    public static Minecraft getInstance() {
        return instance;
    }

    private String createTitle() {
        StringBuilder title = new StringBuilder("Minecraft");
        if (this.singleplayerServer != null) {
            title.append(" - ").append("Singleplayer");
        }
        return title.toString();
    }

    /**
     * Null just clears the screen here, while Minecraft then opens the title or death screen
     * instead.
     */
    public void setScreen(@Nullable Screen screen) {
        if (this.screen != null) {
            this.screen.removed();
        }
        this.screen = screen;
        if (screen != null) {
            screen.init(window.getGuiScaledWidth(), window.getGuiScaledHeight());
        }
    }

    /**
     * Only clears these fields, and both flags are ignored.
     */
    public void disconnect(Screen nextScreen, boolean keepResourcePacks, boolean stopSound) {
        this.level = null;
        this.player = null;
        this.gameMode = null;
        this.singleplayerServer = null;
        setScreen(nextScreen);
    }

    /**
     * Runs the task at once on the calling thread, while Minecraft queues it when called from
     * another thread.
     */
    public void execute(Runnable task) {
        task.run();
    }

    public @Nullable ClientPacketListener getConnection() {
        return this.player == null ? null : this.player.connection;
    }

    public @Nullable IntegratedServer getSingleplayerServer() {
        return singleplayerServer;
    }

    public boolean hasSingleplayerServer() {
        return singleplayerServer != null;
    }

    public LevelStorageSource getLevelSource() {
        return levelSource;
    }

    public RenderTarget getMainRenderTarget() {
        return mainRenderTarget;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public MusicManager getMusicManager() {
        return musicManager;
    }

    public Window getWindow() {
        return window;
    }

    public User getUser() {
        return user;
    }

    /**
     * Always false here, while Minecraft reads the keyboard.
     */
    public boolean hasShiftDown() {
        return false;
    }
}
