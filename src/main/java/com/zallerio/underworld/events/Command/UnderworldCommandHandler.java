/*
 * Holds experience debugging command bodies that act on the player running them: applying the
 * death penalty, adding experience, setting a level, and printing the level and experience. Each
 * body resolves the player with getPlayerOrException, hands the change to the experience helper or
 * calculator, and returns 1 as the Brigadier success count. The argument names the bodies read, xp
 * and level, must match the names declared where the commands are built.
 */
package com.zallerio.underworld.events.Command;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.zallerio.underworld.player.experience.UnderworldExperienceCalculator;
import com.zallerio.underworld.player.experience.UnderworldExperienceHelper;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class UnderworldCommandHandler {

    // 这些经验调试指令目前不注册
    @SubscribeEvent
    public static void registerCommands(final RegisterCommandsEvent event) {
    }

    /**
     * 施加死亡惩罚
     */
    private static int applyDeathPenaltyCommand(CommandContext context) throws CommandSyntaxException {
        ServerPlayer player = ((CommandSourceStack) context.getSource()).getPlayerOrException();
        UnderworldExperienceHelper.applyDeathPenalty(player);
        return 1;
    }

    /**
     * 添加经验指令
     */
    private static int addExperienceCommand(CommandContext context) throws CommandSyntaxException {
        ServerPlayer player = ((CommandSourceStack) context.getSource()).getPlayerOrException();
        // getInteger throws IllegalArgumentException if the parsed command has no argument named
        // xp.
        int xp = IntegerArgumentType.getInteger(context, "xp");
        UnderworldExperienceHelper.addExperience(player, xp);
        return 1;
    }

    /**
     * 设置等级指令
     */
    private static int setLevelCommand(CommandContext context) throws CommandSyntaxException {
        ServerPlayer player = ((CommandSourceStack) context.getSource()).getPlayerOrException();
        int level = IntegerArgumentType.getInteger(context, "level");
        // The level is turned into the total experience needed to reach it, and that total is then
        // set on the player, so the level is reached through experience rather than set directly.
        int xp = UnderworldExperienceCalculator.getTotalExperience(level);
        UnderworldExperienceHelper.setTotalExperience(player, xp);
        return 1;
    }

    /**
     * 获取当前等级指令
     */
    private static int showLevelCommand(CommandContext context) throws CommandSyntaxException {
        ServerPlayer player = ((CommandSourceStack) context.getSource()).getPlayerOrException();
        int level = UnderworldExperienceHelper.getLevel(player);
        int xp = UnderworldExperienceHelper.getTotalExperience(player);
        // Sent straight to this player as an unlocalized literal, for example Level=5 XP=120,
        // instead of going through command feedback.
        player.sendSystemMessage(Component.literal("Level=" + level + " XP=" + xp));
        return 1;
    }
}
