/*
 * Tests the underground darkness effect on a player. A player beneath a roof first gets a warning,
 * and 300 ticks later gets a Darkness effect with infinite duration that removeEffect cannot
 * clear. A torch placed nearby lifts the effect. Night vision, standing above the roof or moving
 * to an open spot sends no new message, while returning under the roof warns again.
 */
package com.zallerio.underworld.player;

import com.zallerio.underworld.GameTest;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DarknessTest extends GameTest {

    @Test
    void darknessUndergroundWarnsThenConsumesUntilLit() {
        ServerPlayer player = joinPlayer();
        // The stone at y 50 roofs the spot at y 40, so that spot counts as underground.
        overworld().setBlock(new BlockPos(7200, 50, 0), Blocks.STONE.defaultBlockState(), 3);
        player.snapTo(7200.5, 40.0, 0.5);
        tick(1);
        assertEquals("The darkness is closing in on you...", lastMessage(player));
        tick(298);
        assertFalse(player.hasEffect(MobEffects.DARKNESS));
        tick(1);
        assertEquals("The darkness consumes you.", lastMessage(player));
        // A duration of -1 is vanilla's marker for an infinite effect.
        assertEquals(-1, player.getEffect(MobEffects.DARKNESS).getDuration());
        assertFalse(player.removeEffect(MobEffects.DARKNESS));
        assertTrue(player.hasEffect(MobEffects.DARKNESS));

        // A torch 3 blocks away lights the spot, and the darkness lifts on the next tick.
        overworld().setBlock(new BlockPos(7203, 40, 0), Blocks.TORCH.defaultBlockState(), 3);
        tick(1);
        assertFalse(player.hasEffect(MobEffects.DARKNESS));

        int messages = player.getSystemMessages().size();
        overworld().setBlock(new BlockPos(7203, 40, 0), Blocks.AIR.defaultBlockState(), 3);
        player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 100));
        tick(1);
        assertEquals(messages, player.getSystemMessages().size());
        player.removeEffect(MobEffects.NIGHT_VISION);
        player.snapTo(7200.5, 56.0, 0.5);
        tick(1);
        player.snapTo(7210.5, 40.0, 0.5);
        tick(1);
        assertEquals(messages, player.getSystemMessages().size());
        player.snapTo(7200.5, 40.0, 0.5);
        tick(1);
        assertEquals(messages + 1, player.getSystemMessages().size());
    }
}
