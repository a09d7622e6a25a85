/*
 * Registers /showxp, which looks up the calling player's total experience through
 * UnderworldExperienceHelper and sends it back as a translated chat message.
 */
package com.zallerio.underworld.events.Command;

import com.mojang.brigadier.CommandDispatcher;
import com.zallerio.underworld.player.experience.UnderworldExperienceHelper;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * 执行 /showxp 查看当前总经验值。
 */
public class ShowXPCommandHandler {

    @SubscribeEvent
    public static void registerCommands(final RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        dispatcher.register(
                Commands.literal("showxp")
                        .executes(context -> {
                            CommandSourceStack source = context.getSource();
                            // Fails with CommandSyntaxException when the source is not a player,
                            // such as the console.
                            ServerPlayer player = source.getPlayerOrException();

                            // The total is read once, before the message is built, and the lambda
                            // below captures this snapshot.
                            int totalXP = UnderworldExperienceHelper.getTotalExperience(player);

                            // The total is the single translation argument, and false means
                            // operators are not notified of this feedback.
                            source.sendSuccess(
                                    () -> Component.translatable(
                                            "chat.underworld.command.showxp",
                                            totalXP
                                    ),
                                    false
                            );
                            // Returning 1 reports one success to Brigadier.
                            return 1;
                        })
        );
    }
}
