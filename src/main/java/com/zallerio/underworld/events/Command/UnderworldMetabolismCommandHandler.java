/*
 * Holds metabolism debugging command bodies that read or overwrite the calling player's protein,
 * plant nutrition and insulin. Each body fetches the player's UnderworldPlayerAttachment, takes
 * its MetabolismData, calls the matching setter or getter, and returns 1 as the Brigadier success
 * count. The set bodies read an integer argument named value, so whatever builds the commands must
 * declare it under that name. None of the bodies that write values touches the cached nutrition or
 * insulin status; only the show body reads those statuses.
 */
package com.zallerio.underworld.events.Command;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.zallerio.underworld.player.attachment.ModAttachments;
import com.zallerio.underworld.player.attachment.UnderworldPlayerAttachment;
import com.zallerio.underworld.player.metabolism.InsulinStatus;
import com.zallerio.underworld.player.metabolism.MetabolismData;
import com.zallerio.underworld.player.metabolism.NutritionStatus;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class UnderworldMetabolismCommandHandler {
    // 这些代谢调试指令目前不注册
    @SubscribeEvent
    public static void registerCommands(final RegisterCommandsEvent event) {
    }

    // 填满代谢数据指令
    private static int fillMetabolismCommand(CommandContext context) throws CommandSyntaxException {
        ServerPlayer player = ((CommandSourceStack) context.getSource()).getPlayerOrException();
        UnderworldPlayerAttachment attachment = player.getData(ModAttachments.PLAYER_DATA);
        MetabolismData metabolism = attachment.getMetabolismData();
        // Filling means both nutrients at MAX_VALUE and insulin at 0, the top and bottom of the
        // scale that /shownutrition turns into percentages.
        metabolism.setProtein(MetabolismData.MAX_VALUE);
        metabolism.setPlantNutrition(MetabolismData.MAX_VALUE);
        metabolism.setInsulin(0);
        return 1;
    }

    // 设置胰岛素指令
    private static int setInsulinCommand(CommandContext context) throws CommandSyntaxException {
        ServerPlayer player = ((CommandSourceStack) context.getSource()).getPlayerOrException();
        // The integer goes to the setter as given. Nothing is clamped here, so any range handling
        // is left to MetabolismData.
        int value = IntegerArgumentType.getInteger(context, "value");
        UnderworldPlayerAttachment attachment = player.getData(ModAttachments.PLAYER_DATA);
        MetabolismData metabolism = attachment.getMetabolismData();
        metabolism.setInsulin(value);
        return 1;
    }

    // 设置植物营养指令
    private static int setPlantNutritionCommand(CommandContext context) throws CommandSyntaxException {
        ServerPlayer player = ((CommandSourceStack) context.getSource()).getPlayerOrException();
        int value = IntegerArgumentType.getInteger(context, "value");
        UnderworldPlayerAttachment attachment = player.getData(ModAttachments.PLAYER_DATA);
        MetabolismData metabolism = attachment.getMetabolismData();
        metabolism.setPlantNutrition(value);
        return 1;
    }

    // 设置蛋白质指令
    private static int setProteinCommand(CommandContext context) throws CommandSyntaxException {
        ServerPlayer player = ((CommandSourceStack) context.getSource()).getPlayerOrException();
        int value = IntegerArgumentType.getInteger(context, "value");
        UnderworldPlayerAttachment attachment = player.getData(ModAttachments.PLAYER_DATA);
        MetabolismData metabolism = attachment.getMetabolismData();
        metabolism.setProtein(value);
        return 1;
    }

    // 获取当前代谢数据指令
    private static int showMetabolismCommand(CommandContext context) throws CommandSyntaxException {
        ServerPlayer player = ((CommandSourceStack) context.getSource()).getPlayerOrException();
        UnderworldPlayerAttachment attachment = player.getData(ModAttachments.PLAYER_DATA);
        MetabolismData metabolism = attachment.getMetabolismData();
        // These are the cached statuses. Unlike /shownutrition, nothing recomputes them here, and
        // string concatenation prints a null status as the text null.
        NutritionStatus nutrition = attachment.getNutritionStatus();
        InsulinStatus insulin = attachment.getInsulinStatus();
        // Raw values are printed unscaled, for example Protein=40 rather than a percent, in a
        // literal message sent only to this player.
        player.sendSystemMessage(Component.literal(
                "Protein=" + metabolism.getProtein() +
                        " Plant=" + metabolism.getPlantNutrition() +
                        " Insulin=" + metabolism.getInsulin() +
                        " Nutrition=" + nutrition +
                        " InsulinStatus=" + insulin
        ));
        return 1;
    }
}
