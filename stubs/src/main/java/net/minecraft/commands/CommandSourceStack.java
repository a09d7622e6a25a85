// Stand-in for Minecraft: net.minecraft.commands.CommandSourceStack.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import java.util.function.Consumer;
import java.util.function.Supplier;

/** Who runs a command (a player or the server console) and where its feedback goes. */
public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerLevel level;
    private final Entity entity;
    private final int permissionLevel;
    private final String textName;
    private final Consumer<Component> output;

    public CommandSourceStack(MinecraftServer server, ServerLevel level, Entity entity, int permissionLevel,
                              String textName, Consumer<Component> output) {
        this.server = server;
        this.level = level;
        this.entity = entity;
        this.permissionLevel = permissionLevel;
        this.textName = textName;
        this.output = output;
    }

    /** A player's source: feedback reaches the player as system messages. */
    public static CommandSourceStack forPlayer(ServerPlayer player, MinecraftServer server, int permissionLevel) {
        return new CommandSourceStack(server, (ServerLevel) player.level(), player, permissionLevel,
                player.getName().getString(), player::sendSystemMessage);
    }

    /** The console's source: feedback goes to the given sink (e.g. printed). */
    public static CommandSourceStack forConsole(MinecraftServer server, ServerLevel level, Consumer<Component> output) {
        return new CommandSourceStack(server, level, null, 4, "Server", output);
    }

    public MinecraftServer getServer() {
        return server;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public Entity getEntity() {
        return entity;
    }

    public String getTextName() {
        return textName;
    }

    public int getPermissionLevel() {
        return permissionLevel;
    }

    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    public boolean isPlayer() {
        return entity instanceof ServerPlayer;
    }

    public ServerPlayer getPlayer() {
        return entity instanceof ServerPlayer player ? player : null;
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) {
            return player;
        }
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    public Entity getEntityOrException() throws CommandSyntaxException {
        if (entity == null) {
            throw new CommandSyntaxException("An entity is required to run this command here");
        }
        return entity;
    }

    public CommandSourceStack withPermission(int level) {
        return new CommandSourceStack(server, this.level, entity, level, textName, output);
    }

    /**
     * allowLogging is ignored here; Minecraft also relays logged successes to operators and the
     * server log.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        output.accept(message.get());
    }

    public void sendFailure(Component message) {
        output.accept(Component.empty().append(message).withStyle(ChatFormatting.RED));
    }

    public void sendSystemMessage(Component message) {
        output.accept(message);
    }
}
