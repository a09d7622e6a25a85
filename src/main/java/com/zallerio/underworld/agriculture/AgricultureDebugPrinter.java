/*
 * Sends the contents of an AgricultureCalculationContext to one player as separate chat system
 * messages, framed by header and footer lines. Nothing is sent unless
 * AgricultureDebugConfig.ENABLE_DEBUG is on. Once it is on, the crop type and dimension lines
 * always appear, and each other section follows its own config flag.
 */
package com.zallerio.underworld.agriculture;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class AgricultureDebugPrinter {

    public static void print(
            ServerPlayer player,
            AgricultureCalculationContext ctx) {

        // The global switch is read on every call, so changing it at runtime takes effect on the
        // next print.
        if (!AgricultureDebugConfig.ENABLE_DEBUG) {
            return;
        }

        send(player, "========== Agriculture Debug ==========");

        // The context's definition must be non-null; a null definition throws here, after the
        // header line has already been sent.
        send(player, "Block: " + ctx.getDefinition().getType());

        if (AgricultureDebugConfig.SHOW_GROWTH_STAGE) {

            // The age stays -1 until a caller sets it, so this line is skipped for contexts that
            // never recorded an age.
            if (ctx.getCurrentAge() >= 0) {

                send(player, "Age: "
                        + ctx.getCurrentAge()
                        + "/"
                        + ctx.getMaxAge());
            }
        }

        if (AgricultureDebugConfig.SHOW_POSITION) {

            send(player, "Position: " + ctx.getPos());
        }

        send(player, "Dimension: " + ctx.getDimension());

        if (AgricultureDebugConfig.SHOW_CALCULATION) {

            send(player, "----- Growth Calculation -----");

            send(player, "Vanilla Speed: "
                    + ctx.getVanillaGrowthSpeed());

            send(player, "Growth Modifier G: "
                    + ctx.getGrowthModifier());

            send(player, "Farmland Moisture: "
                    + ctx.getFarmlandMoisture());

            send(player, "Has Water: "
                    + ctx.hasWater());

            send(player, "Crowding Modifier: "
                    + ctx.getCrowdingModifier());

            send(player, "Fertilizer Modifier: "
                    + ctx.getFertilizerModifier());

            send(player, "Temperature Modifier: "
                    + ctx.getTemperatureModifier());

            send(player, "Health Modifier: "
                    + ctx.getHealthModifier());

            send(player, "Final Growth Speed: "
                    + ctx.getFinalGrowthSpeed());
        }

        if (AgricultureDebugConfig.SHOW_ENVIRONMENT) {

            send(player, "----- Environment -----");

            send(player, "Light: "
                    + ctx.getLightLevel());

            send(player, "Soil: "
                    + ctx.getSoilBlock());

            send(player, "Temperature: "
                    + ctx.getTemperature());

            send(player, "Same Crop Count: "
                    + ctx.getSameCropCount());
        }

        if (AgricultureDebugConfig.SHOW_DISEASE) {

            send(player, "----- Disease -----");

            send(player, "Disease Enabled: "
                    + ctx.isDiseaseEnabled());

            send(player, "Diseased: "
                    + ctx.isDiseased());

            // Chances are fractions shown as percentages with four decimals: 0.00025 × 100 = 0.025
            // prints as "0.0250%". String.format uses the default locale, so the decimal separator
            // may be a comma.
            send(player,
                    "Base Infection Chance: "
                            + String.format(
                            "%.4f%%",
                            ctx.getDiseaseBaseChance() * 100));

            send(player,
                    "Calculated Tick Infection Chance: "
                            + String.format(
                            "%.4f%%",
                            ctx.getDiseaseFinalChance() * 100));
        }

        send(player, "======================================");
    }

    /**
     * Component.literal shows the text exactly as written, with no translation key lookup.
     */
    private static void send(
            ServerPlayer player,
            String text) {

        player.sendSystemMessage(
                Component.literal(text));
    }
}
