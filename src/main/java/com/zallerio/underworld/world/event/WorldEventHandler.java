/*
 * Connects game events to the world event system. Each server level tick is bracketed:
 * MobCapContext holds that level from the pre phase until the post phase ends. Players who log in
 * receive the current blood moon state. Server stop clears the static state held by seven
 * managers, so none of it carries over into the next server.
 */
package com.zallerio.underworld.world.event;

import com.zallerio.underworld.animal.squid.ai.SquidHuntPlayerGoal;
import com.zallerio.underworld.animal.wolf.util.WolfRegistryManager;
import com.zallerio.underworld.monster.equipment.MonsterEquipmentManager;
import com.zallerio.underworld.monster.spawn.cap.MobCapContext;
import com.zallerio.underworld.world.worldgen.structure.AncientCityRegistryRuntime;
import com.zallerio.underworld.world.worldgen.structure.StructureSetRegistryRuntime;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

// 世界事件处理器，监听服务器事件并分发到各管理器。
public class WorldEventHandler {
    // 世界tick前设置当前世界上下文。
    @SubscribeEvent
    public static void onLevelTickPre(LevelTickEvent.Pre event) {
        if (event.getLevel() instanceof ServerLevel level) {
            MobCapContext.setCurrentLevel(level);
        }
    }

    // 世界tick后执行世界事件管理器刷新并清理上下文。
    @SubscribeEvent
    public static void onLevelTickPost(LevelTickEvent.Post event) {
        if (event.getLevel() instanceof ServerLevel level) {
            try {
                WorldEventManager.tick(level);
            } finally {
                // Cleared in finally, so even a tick that throws leaves no level set for whatever
                // runs next.
                MobCapContext.clear();
            }
        }
    }

    // 玩家登录时同步世界事件状态到客户端。
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            WorldEventManager.syncToPlayer(player);
        }
    }

    // 服务器停止时清理所有静态状态和缓存。
    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        // Clearing initializedLevel makes the next server's first overworld tick reload blood moon
        // state from its own overworld.
        WorldEventManager.reset();
        MobCapContext.clear();
        MonsterEquipmentManager.clear();
        WolfRegistryManager.resetMemory();
        SquidHuntPlayerGoal.clearStaticCaches();
        AncientCityRegistryRuntime.reset();
        StructureSetRegistryRuntime.reset();
    }
}
