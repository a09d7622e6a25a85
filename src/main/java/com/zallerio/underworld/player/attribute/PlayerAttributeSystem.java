/*
 * Each server tick, scales every online player's maximum health with experience level and calls
 * FoodCapacityHelper.clamp. lastLevels remembers the level last applied per player UUID, so health
 * is recalculated and player data synced only when that level changes or no entry exists;
 * initializePlayer seeds an entry and removePlayer drops it. Food clamping runs on every tick
 * regardless of the level.
 */
package com.zallerio.underworld.player.attribute;

import com.zallerio.underworld.core.UnderworldSystem;
import com.zallerio.underworld.player.food.FoodCapacityHelper;
import com.zallerio.underworld.player.sync.PlayerSyncManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * 玩家等级属性系统
 *
 */
public class PlayerAttributeSystem
        implements UnderworldSystem {

    /**
     * 保存玩家上一次已处理的经验等级。
     *
     * value 表示“系统已经按该等级成功套用过属性”。
     */
    private final Map<
            UUID,
            Integer
            > lastLevels =
            new HashMap<>();



    /**
     * 每 tick 检查玩家等级变化。
     *
     * @param server 服务器实例
     */
    @Override
    public void playerTick(
            MinecraftServer server
    ) {

        for (ServerPlayer player :
                server.getPlayerList()
                        .getPlayers()) {

            updatePlayer(player);
        }
    }



    /**
     * 更新单个玩家等级属性。
     *
     * 只有在“经验等级发生变化”或“尚无缓存记录”时，
     * 才更新生命值并同步玩家数据；饥饿值每 tick 都会被限制。
     */
    private void updatePlayer(
            ServerPlayer player
    ) {
        int level =
                player.experienceLevel;

        UUID uuid =
                player.getUUID();

        Integer last =
                lastLevels.get(uuid);

        boolean firstTick =
                last == null;

        // equals compares values; with == two boxed levels above 127 could be distinct objects and
        // trigger an update every tick.
        if (firstTick
                || !last.equals(level)) {

            lastLevels.put(
                    uuid,
                    level
            );

            System.out.println(
                    "[Underworld Debug][Attribute] "
                            + player.getName().getString()
                            + " level="
                            + level
            );

            updateHealth(
                    player,
                    level
            );

            PlayerSyncManager.syncPlayerData(player);
        }

        // Runs outside the level check, so food is clamped on every tick even when the level is
        // unchanged.
        FoodCapacityHelper.clamp(player);
    }

    /**
     * 按当前等级初始化玩家属性。
     *
     * 记录当前等级，更新最大生命值并限制饥饿值。
     */
    public void initializePlayer(
            ServerPlayer player
    ) {
        int level =
                player.experienceLevel;

        // Seeding the entry means the next tick sees an unchanged level and skips the health
        // update and sync.
        lastLevels.put(
                player.getUUID(),
                level
        );

        System.out.println(
                "[Underworld Debug][Initialize] "
                        + player.getName().getString()
                        + " level="
                        + level
        );

        updateHealth(
                player,
                level
        );

        FoodCapacityHelper.clamp(player);
    }

    /**
     * 从等级属性系统缓存中移除玩家。
     *
     * @param player 服务端玩家
     */
    public void removePlayer(
            ServerPlayer player
    ) {

        // A stale entry whose level matches when the same player is processed again would make
        // updatePlayer skip the health update.
        lastLevels.remove(
                player.getUUID()
        );
    }



    /**
     * 更新玩家最大生命值。
     */
    private void updateHealth(
            ServerPlayer player,
            int level
    ) {

        // Without a MAX_HEALTH attribute there is nothing to set, and the lookups below would
        // fail.
        if (player.getAttribute(
                Attributes.MAX_HEALTH
        ) == null) {

            return;
        }

        // Level 12 gives 6 + (12 / 5) * 2 = 10 points; levels below 0 count as 0, and the result
        // never exceeds 40.
        double maxHealth =
                PlayerAttributeCalculator
                        .calculateMaxHealth(level);

        player.getAttribute(
                Attributes.MAX_HEALTH
        ).setBaseValue(maxHealth);

        // Current health above the new maximum, such as 14 against 10, is cut down to the maximum.
        if (player.getHealth()
                > maxHealth) {

            player.setHealth(
                    (float) maxHealth
            );
        }
    }
}
