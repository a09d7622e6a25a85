// Stand-in for Minecraft: net.minecraft.commands.Commands.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.logging.LogUtils;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.CommandEvent;
import org.slf4j.Logger;

import java.util.function.Predicate;

/** The server's command dispatcher and the builder helpers commands are written with. */
public class Commands {
    public static final int LEVEL_ALL = 0;
    public static final int LEVEL_MODERATORS = 1;
    public static final int LEVEL_GAMEMASTERS = 2;
    public static final int LEVEL_ADMINS = 3;
    public static final int LEVEL_OWNERS = 4;
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Starts empty, since no constructor here adds commands; Minecraft's Commands constructor
     * registers the vanilla command set.
     */
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final CommandSelection selection;

    public Commands() {
        this(CommandSelection.DEDICATED);
    }

    public Commands(CommandSelection selection) {
        this.selection = selection;
    }

    public CommandSelection getSelection() {
        return selection;
    }

    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public static Predicate<CommandSourceStack> hasPermission(int level) {
        return source -> source.hasPermission(level);
    }

    public CommandDispatcher<CommandSourceStack> getDispatcher() {
        return dispatcher;
    }

    /** Runs a typed line ("/" optional). Errors go to the source as a failure message; returns 0 then. */
    public int performPrefixedCommand(CommandSourceStack source, String command) {
        String line = command.trim();
        if (line.startsWith("/")) {
            line = line.substring(1);
        }
        return performCommand(dispatcher.parse(line, source), line);
    }

    /** Posts CommandEvent first (as NeoForge does): a cancelled event runs nothing. */
    public int performCommand(ParseResults<CommandSourceStack> parse, String command) {
        CommandSourceStack source = parse.getSource();
        try {
            CommandEvent event = new CommandEvent(parse);
            NeoForge.EVENT_BUS.post(event);
            if (event.isCanceled()) {
                return 0;
            }
            if (event.getException() instanceof CommandSyntaxException e) {
                throw e;
            }
            if (event.getException() instanceof RuntimeException e) {
                throw e;
            }
            return dispatcher.execute(event.getParseResults());
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.literal(e.getMessage()));
            return 0;
        } catch (RuntimeException e) {
            LOGGER.error("Command exception: /{}", command, e);
            source.sendFailure(Component.literal("An unexpected error occurred trying to execute that command: " + e));
            return 0;
        }
    }

    public enum CommandSelection {
        ALL,
        DEDICATED,
        INTEGRATED
    }
}
