/*
 * Keeps server players out of creative mode by three routes: a switch into creative is cancelled,
 * a player who logs in while in creative is handled, and a ticking player is checked every second.
 * All three routes use one routine. It empties the cursor stack, closes any open container, sets
 * survival if needed and then disconnects the player.
 */
package com.zallerio.underworld.events.player;

import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "underworld")
public final class CreativeModeGuard {

    // 功能开关（恒为 true）
    private static final boolean ENABLED = true;

    private CreativeModeGuard() {}

    // 拦截切换到创造模式
    @SubscribeEvent
    public static void onGameModeChange(final PlayerEvent.PlayerChangeGameModeEvent event) {
        if (!ENABLED) return;

        if (event.getEntity() instanceof ServerPlayer player) {
            // Only switches into creative are blocked; every other game mode change goes through.
            if (!GameType.CREATIVE.equals(event.getNewGameMode())) return;

            // 取消切换并强制回到生存模式
            event.setCanceled(true);
            // The switch is cancelled, but the player is still forced back to survival and
            // disconnected.
            enforceSurvival(player);
        }
    }

    // 拦截登录
    @SubscribeEvent
    public static void onPlayerLoggedIn(final PlayerEvent.PlayerLoggedInEvent event) {
        if (!ENABLED) return;

        if (event.getEntity() instanceof ServerPlayer player) {
            if (!GameType.CREATIVE.equals(player.gameMode())) return;
            enforceSurvival(player);
        }
    }

    // 常时巡查
    @SubscribeEvent
    public static void onPlayerTick(final PlayerTickEvent.Post event) {
        if (!ENABLED) return;

        if (event.getEntity() instanceof ServerPlayer player) {
            // 每 20 tick 检查一次
            if (player.tickCount % 20 != 0) return;

            if (GameType.CREATIVE.equals(player.gameMode())) {
                enforceSurvival(player);
            }
        }
    }

    // 清空光标物品并关闭容器，切回生存模式后断开连接
    private static void enforceSurvival(final ServerPlayer player) {
        // The carried stack is emptied before the menu closes, so nothing stays on the cursor.
        Optional.ofNullable(player.containerMenu).ifPresent(menu -> {
            menu.setCarried(ItemStack.EMPTY);
            player.closeContainer();
        });

        // A cancelled switch leaves the earlier mode in place, which may be adventure or
        // spectator; any mode other than survival is set to survival here.
        if (!GameType.SURVIVAL.equals(player.gameMode())) {
            player.setGameMode(GameType.SURVIVAL);
        }

        // Every enforcement ends in a disconnect with an empty reason, including at login.
        Optional.ofNullable(player.connection).ifPresent(connection ->
                connection.disconnect(Component.empty())
        );
    }
}
