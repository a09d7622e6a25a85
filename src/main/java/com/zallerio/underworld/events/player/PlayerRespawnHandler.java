/*
 * On a server player's respawn, restores the experience total that DeathExperienceCache saved at
 * death, if there is one, and then hands the player to PlayerLifecycleManager.onRespawn.
 */
package com.zallerio.underworld.events.player;

import com.zallerio.underworld.player.death.DeathExperienceCache;
import com.zallerio.underworld.player.experience.UnderworldExperienceHelper;
import com.zallerio.underworld.player.lifecycle.PlayerLifecycleManager;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerRespawnHandler {
    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // 恢复死亡保存的经验
        DeathExperienceCache.DeathExperienceData data =
                DeathExperienceCache.get(player.getUUID());

        if (data != null) {
            System.out.println("[Underworld Death] Restore XP " + data.totalXP);

            UnderworldExperienceHelper.setTotalExperience(player, data.totalXP);
            // The entry is removed once restored, so a later respawn without a new death finds
            // nothing and keeps the player's current experience.
            DeathExperienceCache.remove(player.getUUID());
        }

        // 处理生命状态
        PlayerLifecycleManager.onRespawn(player);
    }
}
