package com.zallerio.underworld.start;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.player.disconnect.DisconnectServerState;
import com.zallerio.underworld.player.sleep.SleepManager;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DisconnectTest extends GameTest {
    private static ServerPlayer rejoin(ServerPlayer player) {
        server().getPlayerList().remove(player);
        return server().joinPlayer(player.nameAndId().name());
    }

    @Test
    void anUnsafeQuitIsPenalisedAtTheNextLogin() {
        ServerPlayer back = rejoin(joinPlayer());
        assertEquals(1200, back.getEffect(MobEffects.WEAKNESS).getDuration());
        assertTrue(back.connection.getSentPackets().stream().anyMatch(p -> p instanceof ClientboundSetTitleTextPacket t
                && t.text().getString().equals("Unsafe logout")));

        ServerPlayer again = rejoin(back);
        assertNotNull(again.getEffect(MobEffects.WEAKNESS));
    }

    @Test
    void quitsFromBedDeathAndServerStopAreSafe() {
        ServerPlayer sleeper = joinPlayer();
        SleepManager.enterRecovery(sleeper, BlockPos.containing(sleeper.position()));
        assertTrue(SleepManager.isSleeping(sleeper));
        assertNull(rejoin(sleeper).getEffect(MobEffects.WEAKNESS));

        ServerPlayer dead = joinPlayer();
        dead.hurtServer(dead.level(), dead.damageSources().genericKill(), 1000.0F);
        assertNull(rejoin(dead).getEffect(MobEffects.WEAKNESS));

        ServerPlayer online = joinPlayer();
        NeoForge.EVENT_BUS.post(new ServerStoppingEvent(server()));
        try {
            server().getPlayerList().remove(online);
        } finally {
            DisconnectServerState.setStopping(false);
        }
        assertNull(server().joinPlayer(online.nameAndId().name()).getEffect(MobEffects.WEAKNESS));
    }
}
