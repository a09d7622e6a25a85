package com.zallerio.underworld;

import net.minecraft.network.chat.Component;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.loading.StandInLauncher;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The mod started as the game starts it (the stand-in launcher, mixins applied), shared by the tests of one run;
 * after a test stops it, server() starts a fresh one.
 * Each test joins players of its own and works at positions of its own.
 */
public abstract class GameTest {
    private static final AtomicInteger PLAYERS = new AtomicInteger();

    protected static DedicatedServer server() {
        return StandInLauncher.boot();
    }

    protected static ServerLevel overworld() {
        return server().overworld();
    }

    protected static ServerPlayer joinPlayer() {
        return server().joinPlayer("Tester" + PLAYERS.incrementAndGet());
    }

    protected static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server().tick();
        }
    }

    protected static String lastMessage(ServerPlayer player) {
        List<Component> messages = player.getSystemMessages();
        return messages.isEmpty() ? null : messages.get(messages.size() - 1).getString();
    }
}
