/*
 * Once the in-bed chat screen finishes its own init, this removes every widget it added and lays
 * out three centred buttons in one row near the bottom. Each button only sends a packet. Wake up
 * sends the vanilla stop-sleeping player command, sleep sends a sleep request payload, and leave
 * game sends a sleep-quit disconnect payload, leaving the server to decide what happens next.
 */
package com.zallerio.underworld.mixin.sleep;

import com.zallerio.underworld.mixin.client.ScreenAccessor;
import com.zallerio.underworld.network.disconnect.DisconnectAction;
import com.zallerio.underworld.network.disconnect.DisconnectActionPayload;
import com.zallerio.underworld.network.sleep.SleepAction;
import com.zallerio.underworld.network.sleep.SleepActionPayload;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.InBedChatScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 替换床上界面的按钮列表。
 *
 * 清空原有控件，替换为三个功能按钮：
 * - 醒来（wake_up）：发送原版 STOP_SLEEPING 命令
 * - 睡觉（sleep）：发送 SleepActionPayload 到服务端
 * - 离开游戏（leave_game）：发送 DisconnectActionPayload 到服务端
 */
@Mixin(InBedChatScreen.class)
public class InBedChatScreenMixin {

    /**
     * The injection is at TAIL, so the clear removes the controls that vanilla init has just
     * added.
     */
    @Inject(method = "init", at = @At("TAIL"))
    private void underworld$replaceButtons(CallbackInfo ci) {
        InBedChatScreen self = (InBedChatScreen) (Object) this;
        ((ScreenAccessor) self).underworld$clearWidgets();

        int buttonWidth = 60;
        int buttonHeight = 20;
        int spacing = 10;
        // Three 60-wide buttons plus two 10-pixel gaps give a row 200 wide.
        int totalWidth = buttonWidth * 3 + spacing * 2;
        int y = self.height - 40;
        int centerX = self.width / 2;
        // For example, a screen 400 wide gives a startX of 100, so the buttons start at 100, 170
        // and 240 and the row ends at 300. The row sits 40 pixels above the bottom edge.
        int startX = centerX - totalWidth / 2;

        Button wakeUp = Button.builder(
                        Component.translatable("underworld.gui.wake_up"),
                        button -> sendWakeUp())
                .bounds(startX, y, buttonWidth, buttonHeight).build();

        Button sleep = Button.builder(
                        Component.translatable("underworld.gui.sleep"),
                        button -> sendSleep())
                .bounds(startX + buttonWidth + spacing, y,
                        buttonWidth, buttonHeight).build();

        Button leaveGame = Button.builder(
                        Component.translatable("underworld.gui.leave_game"),
                        button -> sendLeaveGame())
                .bounds(startX + (buttonWidth + spacing) * 2, y,
                        buttonWidth, buttonHeight).build();

        ((ScreenAccessor) self).underworld$addRenderableWidget(wakeUp);
        ((ScreenAccessor) self).underworld$addRenderableWidget(sleep);
        ((ScreenAccessor) self).underworld$addRenderableWidget(leaveGame);
    }

    /**
     * 醒来：发送原版醒来命令。
     * 走网络包而非直接调用 Player.stopSleeping()，
     * 确保服务端为权威执行方。
     */
    private void sendWakeUp() {
        // Sends the command packet for the local player rather than changing sleep state on the
        // client.
        Minecraft.getInstance().player.connection.send(new ServerboundPlayerCommandPacket(Minecraft.getInstance().player, ServerboundPlayerCommandPacket.Action.STOP_SLEEPING));
    }

    /**
     * 睡觉：发送 SleepActionPayload 到服务端。
     */
    private void sendSleep() {
        // Only the request is sent, and the server's handling of SleepActionPayload decides
        // whether sleeping starts.
        ClientPacketDistributor.sendToServer(new SleepActionPayload(SleepAction.REQUEST_SLEEP));
        System.out.println("[Underworld Sleep GUI] send sleep request");
    }

    /**
     * 离开游戏：发送 DisconnectActionPayload 到服务端，请求睡眠退出。
     */
    private void sendLeaveGame() {
        // Sends the request-sleep-quit action. Nothing is closed or disconnected on the client
        // here.
        ClientPacketDistributor.sendToServer(new DisconnectActionPayload(DisconnectAction.REQUEST_SLEEP_QUIT));
        System.out.println("[Underworld Disconnect GUI] send sleep quit request");
    }
}
