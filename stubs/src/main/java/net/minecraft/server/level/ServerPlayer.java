// Stand-in for Minecraft: net.minecraft.server.level.ServerPlayer.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.players.NameAndId;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.TeleportTransition;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerContainerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

// Keeps what the server sends it: chat and overlay messages, payloads (PacketDistributor), packets (connection).
public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl connection;
    public final ServerPlayerGameMode gameMode;
    private final MinecraftServer server;
    private final List<Component> systemMessages = new ArrayList<>();
    private final List<Component> overlayMessages = new ArrayList<>();
    private final List<CustomPacketPayload> sentPayloads = new ArrayList<>();
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, NameAndId profile) {
        super(level, profile);
        this.server = server;
        this.gameMode = new ServerPlayerGameMode(this);
        new ServerGamePacketListenerImpl(this);
    }

    public MinecraftServer getServer() {
        return server;
    }

    public ServerLevel level() {
        return (ServerLevel) super.level();
    }

    public ServerLevel serverLevel() {
        return level();
    }

    public void tick() {
        gameMode.tick();
        super.tick();
    }

    public void sendSystemMessage(Component message) {
        sendSystemMessage(message, false);
    }

    /**
     * Kept in a list instead of being sent to the client as a packet, as Minecraft does.
     */
    public void sendSystemMessage(Component message, boolean overlay) {
        (overlay ? overlayMessages : systemMessages).add(message);
    }

    public void sendOverlayMessage(Component message) {
        sendSystemMessage(message, true);
    }

    public void displayClientMessage(Component message, boolean overlay) {
        sendSystemMessage(message, overlay);
    }

    public List<Component> getSystemMessages() {
        return systemMessages;
    }

    public List<Component> getOverlayMessages() {
        return overlayMessages;
    }

    public List<CustomPacketPayload> getSentPayloads() {
        return sentPayloads;
    }

    public GameType gameMode() {
        return gameMode.getGameModeForPlayer();
    }

    public boolean isSpectator() {
        return gameMode.getGameModeForPlayer() == GameType.SPECTATOR;
    }

    public boolean isCreative() {
        return gameMode.getGameModeForPlayer() == GameType.CREATIVE;
    }

    // Posts PlayerChangeGameModeEvent; a cancelled event keeps the current mode.
    public boolean setGameMode(GameType gameMode) {
        PlayerEvent.PlayerChangeGameModeEvent event = NeoForge.EVENT_BUS.post(
                new PlayerEvent.PlayerChangeGameModeEvent(this, this.gameMode.getGameModeForPlayer(), gameMode));
        if (event.isCanceled()) {
            return false;
        }
        return this.gameMode.changeGameModeForPlayer(event.getNewGameMode());
    }

    public OptionalInt openMenu(MenuProvider provider) {
        if (provider == null) {
            return OptionalInt.empty();
        }
        if (containerMenu != inventoryMenu) {
            closeContainer();
        }
        // Wraps from 1 to 100 as in Minecraft, but no open-screen packet is sent and the menu is
        // not synced to a client.
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        containerMenu = menu;
        NeoForge.EVENT_BUS.post(new PlayerContainerEvent.Open(this, menu));
        return OptionalInt.of(containerCounter);
    }

    public void closeContainer() {
        // No close packet goes to the client here, unlike Minecraft; only the server-side close
        // runs.
        doCloseContainer();
    }

    public void doCloseContainer() {
        if (containerMenu != inventoryMenu) {
            AbstractContainerMenu closed = containerMenu;
            closed.removed(this);
            containerMenu = inventoryMenu;
            NeoForge.EVENT_BUS.post(new PlayerContainerEvent.Close(this, closed));
        }
    }

    // The game mode breaks and uses blocks in the player's level, so it follows the player to another one.
    @Override
    public void setLevel(Level level) {
        super.setLevel(level);
        gameMode.setLevel((ServerLevel) level);
    }

    public ServerPlayer teleport(TeleportTransition transition) {
        return (ServerPlayer) super.teleport(transition);
    }
}
