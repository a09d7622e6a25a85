/*
 * Registers a /showday command that reads the overworld's day count through WorldTimeHelper and
 * reports it to the caller as a translated chat message.
 */
package com.zallerio.underworld.events.Command;

import com.mojang.brigadier.CommandDispatcher;
import com.zallerio.underworld.world.time.WorldTimeHelper;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * 执行 /showday 查看主世界当前天数。
 */
public class ShowDayCommandHandler {

    @SubscribeEvent
    public static void registerCommands(final RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        dispatcher.register(
                Commands.literal("showday")
                        .executes(context -> {
                            CommandSourceStack source = context.getSource();
                            // The overworld is always used, so running the command from another
                            // dimension still reports the overworld's day.
                            ServerLevel overworld = source.getServer().overworld();
                            long day = WorldTimeHelper.getDay(overworld);

                            // The day is passed as the translation argument, and false keeps this
                            // feedback from being broadcast to other operators.
                            source.sendSuccess(
                                    () -> Component.translatable(
                                            "chat.underworld.command.showday",
                                            day
                                    ),
                                    false
                            );

                            // Brigadier treats the returned value as the success count.
                            return 1;
                        })
        );
    }
}
