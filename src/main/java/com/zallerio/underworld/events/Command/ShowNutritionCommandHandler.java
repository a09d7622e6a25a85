/*
 * Registers /shownutrition, which reports the calling player's protein, plant nutrition and
 * insulin as percentages of MetabolismData.MAX_VALUE, along with their nutrition and insulin
 * statuses. The values come from the player's attachment. Each status is taken from the attachment
 * when set; otherwise it is computed on the spot from the current metabolism and not stored back.
 * All five fields are arguments of one translation key, so the language file decides their layout
 * and order.
 */
package com.zallerio.underworld.events.Command;

import com.mojang.brigadier.CommandDispatcher;
import com.zallerio.underworld.player.attachment.ModAttachments;
import com.zallerio.underworld.player.attachment.UnderworldPlayerAttachment;
import com.zallerio.underworld.player.metabolism.InsulinStatus;
import com.zallerio.underworld.player.metabolism.InsulinStatusCalculator;
import com.zallerio.underworld.player.metabolism.MetabolismData;
import com.zallerio.underworld.player.metabolism.NutritionStatus;
import com.zallerio.underworld.player.metabolism.NutritionStatusCalculator;

import java.util.Locale;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * 执行 /shownutrition 查看营养状态清单：
 * - 蛋白指数
 * - 植物指数
 * - 营养状态
 * - 胰岛素
 * - 胰岛素状态
 */
public class ShowNutritionCommandHandler {

    @SubscribeEvent
    public static void registerCommands(final RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        dispatcher.register(
                Commands.literal("shownutrition")
                        .executes(context -> {
                            CommandSourceStack source = context.getSource();
                            // Throws CommandSyntaxException when the source is not a player, such
                            // as the server console, so the command fails instead of continuing.
                            ServerPlayer player = source.getPlayerOrException();

                            UnderworldPlayerAttachment data = player.getData(ModAttachments.PLAYER_DATA);
                            MetabolismData metabolism = data.getMetabolismData();

                            // Each percent is value*100/MAX_VALUE, rounded to the nearest int and
                            // clamped to 0..100. A value at half of MAX_VALUE shows 50, a value
                            // above MAX_VALUE shows 100, and a negative value shows 0.
                            int proteinPct = Math.max(0, Math.min(100, Math.round((metabolism.getProtein() * 100.0F) / MetabolismData.MAX_VALUE)));
                            int plantPct = Math.max(0, Math.min(100, Math.round((metabolism.getPlantNutrition() * 100.0F) / MetabolismData.MAX_VALUE)));
                            int insulinPct = Math.max(0, Math.min(100, Math.round((metabolism.getInsulin() * 100.0F) / MetabolismData.MAX_VALUE)));

                            NutritionStatus nutritionStatus = data.getNutritionStatus();
                            // A null cached status falls back to the calculator's result for the
                            // current values.
                            if (nutritionStatus == null) {
                                nutritionStatus = NutritionStatusCalculator.calculate(metabolism);
                            }

                            InsulinStatus insulinStatus = data.getInsulinStatus();
                            if (insulinStatus == null) {
                                insulinStatus = InsulinStatusCalculator.calculate(metabolism);
                            }

                            // The key is the enum constant name lowercased with Locale.ROOT, so a
                            // constant FOO_BAR looks up chat.underworld.nutrition_status.foo_bar
                            // whatever the server's locale is. nutritionStatus is reassigned above
                            // and so cannot be captured by the lambda, which is why the component
                            // is built here.
                            Component nutritionStatusComp = Component.translatable(
                                    "chat.underworld.nutrition_status." + nutritionStatus.name().toLowerCase(Locale.ROOT)
                            );
                            Component insulinStatusComp = Component.translatable(
                                    "chat.underworld.insulin_status." + insulinStatus.name().toLowerCase(Locale.ROOT)
                            );
                            // 蛋白、植物与胰岛素均按满量换算为百分比
                            String proteinStr = proteinPct + "%";
                            String plantStr = plantPct + "%";
                            String insulinStr = insulinPct + "%";
                            source.sendSuccess(
                                    () -> Component.translatable(
                                            "chat.underworld.command.shownutrition",
                                            proteinStr,
                                            plantStr,
                                            insulinStr,
                                            nutritionStatusComp,
                                            insulinStatusComp
                                    ),
                                    false
                            );
                            return 1;
                        })
        );
    }
}
