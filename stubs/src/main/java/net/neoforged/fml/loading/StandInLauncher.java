// Stand-in for FML: starts a dedicated server with the mods on the class path: boot() for tests and scripts, main() for a console.
package net.neoforged.fml.loading;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModContainer;

public final class StandInLauncher {
    public static final String PLAYER_NAME = "Player";
    private static final long TICK_NANOS = TimeUnit.MILLISECONDS.toNanos(50);
    private static DedicatedServer server;

    private StandInLauncher() {
    }

    // Boots the mods (once per JVM), starts a server and joins a player; gives back the running server.
    public static synchronized DedicatedServer boot() {
        if (server != null && server.isRunning()) {
            return server;
        }
        StandInModLoader.load();
        loadLanguage();
        try {
            server = DedicatedServer.startServer(Files.createTempDirectory("underworld-server").resolve("world"));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot create the server directory", e);
        }
        server.joinPlayer(PLAYER_NAME);
        return server;
    }

    // The mods' assets/<modid>/lang/en_us.json, so that translatable text reads as in the game.
    private static void loadLanguage() {
        Map<String, String> translations = new HashMap<>();
        for (ModContainer mod : StandInModLoader.getLoadedMods()) {
            String resource = "assets/" + mod.getModId() + "/lang/en_us.json";
            for (Path root : StandInModLoader.resourceRoots(resource)) {
                try {
                    JsonObject json = JsonParser.parseString(Files.readString(root.resolve(resource), StandardCharsets.UTF_8)).getAsJsonObject();
                    json.entrySet().forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read " + resource, e);
                }
            }
        }
        Language.inject(Language.of(translations));
    }

    // The console: the server ticks 20 times a second on its own thread; each line runs there, between two ticks.
    public static void main(String[] args) throws Exception {
        DedicatedServer server = boot();
        ServerPlayer player = server.getPlayerList().getPlayers().get(0);
        ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
        int[] printed = {0, 0};
        Thread thread = new Thread(() -> {
            long next = System.nanoTime();
            while (server.isRunning()) {
                Runnable task;
                while ((task = tasks.poll()) != null) {
                    task.run();
                }
                if (!server.isRunning()) {
                    break;
                }
                server.tick();
                printMessages(player, printed);
                // The next deadline moves on by a fixed 50 ms however late a tick ran, so after a
                // slow stretch this loop ticks back to back until it has caught up; the game's own
                // server loop instead gives up on the lost time and skips ahead once it falls more
                // than about two seconds behind ("Can't keep up!").
                next += TICK_NANOS;
                long wait = next - System.nanoTime();
                if (wait > 0) {
                    try {
                        Thread.sleep(TimeUnit.NANOSECONDS.toMillis(wait));
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "Server thread");
        printMessages(player, printed);
        thread.start();
        System.out.println("Server started; " + PLAYER_NAME + " joined the overworld. Type a command (showday, showxp, shownutrition, ...) or stop.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (server.isRunning() && (line = in.readLine()) != null) {
            String command = line.strip();
            if (command.isEmpty()) {
                continue;
            }
            CompletableFuture<Void> done = new CompletableFuture<>();
            boolean stop = command.equals("stop") || command.equals("/stop");
            tasks.add(() -> {
                try {
                    if (stop) {
                        server.stopServer();
                    } else {
                        server.runCommand(player, command);
                    }
                    printMessages(player, printed);
                    done.complete(null);
                } catch (Throwable t) {
                    done.completeExceptionally(t);
                }
            });
            try {
                done.get();
            } catch (Exception e) {
                System.out.println("Error: " + e.getCause());
            }
        }
        if (server.isRunning()) {
            tasks.add(server::stopServer);
        }
        thread.join();
        System.out.println("Server stopped.");
    }

    // Prints what the player was sent since the last call: chat lines, and action-bar lines marked as such.
    private static void printMessages(ServerPlayer player, int[] printed) {
        List<Component> chat = player.getSystemMessages();
        List<Component> overlay = player.getOverlayMessages();
        for (; printed[0] < chat.size(); printed[0]++) {
            System.out.println(chat.get(printed[0]).getString());
        }
        for (; printed[1] < overlay.size(); printed[1]++) {
            System.out.println("[action bar] " + overlay.get(printed[1]).getString());
        }
    }
}
