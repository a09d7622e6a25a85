/*
 * Posts a two-line chat welcome once per login, after the world finishes loading. Logging in arms
 * the static delayCountdown, logging out disarms it, and each post-tick decrements it only while
 * no LevelLoadingScreen is open; reaching zero sends the message and returns to idle.
 */
package com.zallerio.underworld.client.welcome;

import com.zallerio.underworld.client.UnderworldVersion;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/**
 * 客户端聊天栏欢迎消息处理器。
 * <p>
 * 监听 {@link ClientPlayerNetworkEvent.LoggingIn} 后开始倒计时，
 * 离开世界加载界面并经过 {@link #READY_DELAY_TICKS} 个客户端 tick 后发送欢迎消息。
 * <p>
 * 欢迎消息使用 i18n 翻译键，显示模组版本号和已加载的模组数量。
 */
@EventBusSubscriber(modid = "underworld", value = Dist.CLIENT)
public final class ClientWelcomeHandler {

    /** 登录后延迟的 tick 数 */
    private static final int READY_DELAY_TICKS = 15;

    /**
     * Only static event handlers are used, so no instances are needed.
     */
    private ClientWelcomeHandler() {}

    /**
     * -1 表示空闲，≥0 表示距离发送欢迎消息的倒计时剩余 tick 数。
     */
    private static int delayCountdown = -1;

    @SubscribeEvent
    public static void onLoggingIn(ClientPlayerNetworkEvent.LoggingIn event) {
        // Logging in again restarts the count at 15, even if a countdown was already running.
        delayCountdown = READY_DELAY_TICKS;
    }

    @SubscribeEvent
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        // Clears any pending countdown so no welcome is sent after leaving the world.
        delayCountdown = -1;
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        if (delayCountdown < 0) {
            return; // 空闲状态
        }

        Minecraft minecraft = Minecraft.getInstance();

        // 世界尚未加载完成，不开始倒计时
        if (minecraft.screen instanceof LevelLoadingScreen) {
            // Returning here pauses the countdown instead of spending it, so the 15 ticks are
            // counted only after the loading screen closes.
            return;
        }

        // Starting from 15, the 15th tick outside the loading screen brings it to 0 and sends the
        // message.
        delayCountdown--;
        if (delayCountdown == 0) {
            sendWelcomeMessage(minecraft);
            // Resetting to -1 makes the message go once per login.
            delayCountdown = -1;
        }
    }

    private static void sendWelcomeMessage(Minecraft minecraft) {
        LocalPlayer player = minecraft.player;
        // With no player the message is dropped, though the caller still resets the countdown.
        if (player == null) {
            return;
        }

        // 动态获取当前模组版本号
        String version = UnderworldVersion.get();
        Component versionComponent = Component.literal(version)
                .withStyle(ChatFormatting.GREEN, ChatFormatting.BOLD);
        Component line1 = Component.translatable("chat.underworld.welcome.version", versionComponent)
                .withStyle(ChatFormatting.GOLD);

        // 第二行：显示当前加载的模组数量
        int modCount = ModList.get() != null ? ModList.get().size() : 0;
        Component countComponent = Component.literal(String.valueOf(modCount))
                .withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD);
        Component line2 = Component.translatable("chat.underworld.welcome.mod_count", countComponent)
                .withStyle(ChatFormatting.GRAY);

        // Both lines go only to the local player's chat, in order.
        player.sendSystemMessage(line1);
        player.sendSystemMessage(line2);
    }
}
