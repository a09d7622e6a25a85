/*
 * Exercises the mod's networking from registration to handling. It counts and version-checks the
 * payloads registered under the underworld namespace. It then round-trips the last sync packet a
 * joining player received, using the codec taken from those same registrations. Finally it feeds
 * sleep and disconnect requests to the player's connection as if the client had sent them. The
 * sleep step moves the overworld clock and restores it in a finally block before the disconnect
 * step runs.
 */
package com.zallerio.underworld.start;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.network.PlayerDataSyncPacket;
import com.zallerio.underworld.network.disconnect.DisconnectAction;
import com.zallerio.underworld.network.disconnect.DisconnectActionPayload;
import com.zallerio.underworld.network.sleep.SleepAction;
import com.zallerio.underworld.network.sleep.SleepActionPayload;
import io.netty.buffer.Unpooled;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.clock.WorldClocks;
import net.minecraft.world.effect.MobEffects;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.StandInModLoader;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class NetworkTest extends GameTest {
    @Test
    @SuppressWarnings("unchecked")
    void payloadsGoToThePlayerAndComeBackToTheirHandlers() {
        // Only registrations whose id namespace is underworld are counted, so payloads of other
        // mods or of the game do not change the totals below.
        List<PayloadRegistrar.Registration> payloads = StandInModLoader.getPayloadRegistrations().stream()
                .filter(r -> r.type().id().getNamespace().equals("underworld")).toList();
        assertEquals(7, payloads.size());
        assertEquals(4, payloads.stream().filter(r -> r.direction() == PayloadRegistrar.Direction.TO_CLIENT).count());
        String version = ModList.get().getModContainerById("underworld").orElseThrow().getModInfo().getVersion().toString();
        assertTrue(payloads.stream().allMatch(r -> r.version().equals(version)));

        ServerPlayer player = joinPlayer();
        // reduce keeps the last matching payload, the newest state sent at join; orElseThrow fails
        // the test if none was sent.
        PlayerDataSyncPacket sync = (PlayerDataSyncPacket) player.getSentPayloads().stream()
                .filter(p -> p instanceof PlayerDataSyncPacket).reduce((a, b) -> b).orElseThrow();
        assertEquals(player.getMaxHealth(), sync.maxHealth(), 1e-6);
        StreamCodec<RegistryFriendlyByteBuf, PlayerDataSyncPacket> codec = (StreamCodec<RegistryFriendlyByteBuf, PlayerDataSyncPacket>)
                payloads.stream().filter(r -> r.type() == PlayerDataSyncPacket.TYPE).findFirst().orElseThrow().codec();
        // An empty heap buffer bound to the server's registries, which registry-aware codecs need;
        // decode then reads from the start what encode just wrote.
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), server().registryAccess());
        codec.encode(buf, sync);
        assertEquals(sync, codec.decode(buf));

        Holder<WorldClock> clock = overworld().registryAccess().lookupOrThrow(Registries.WORLD_CLOCK).getOrThrow(WorldClocks.OVERWORLD);
        long before = overworld().clockManager().getTotalTicks(clock);
        try {
            int messages = player.getSystemMessages().size();
            player.connection.handleCustomPayload(new SleepActionPayload(SleepAction.REQUEST_SLEEP));
            assertEquals(messages, player.getSystemMessages().size());
            // Rounds down to the start of the current day and adds 14000, a night time on that
            // same day: before = 30000 gives 24000 + 14000 = 38000.
            overworld().clockManager().setTotalTicks(clock, (before / 24000) * 24000 + 14000);
            player.connection.handleCustomPayload(new SleepActionPayload(SleepAction.REQUEST_SLEEP));
            assertEquals("Sleep was cancelled", lastMessage(player));
        } finally {
            overworld().clockManager().setTotalTicks(clock, before);
        }

        player.connection.handleCustomPayload(new DisconnectActionPayload(DisconnectAction.REQUEST_SLEEP_QUIT));
        assertEquals("Quit", player.connection.getDisconnectReason().getString());
        // Rejoining under the same name must find the player without Weakness after a sleep quit.
        assertNull(server().joinPlayer(player.nameAndId().name()).getEffect(MobEffects.WEAKNESS));
    }
}
