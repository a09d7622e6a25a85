/*
 * Builds, once when the class loads, a fixed table that maps vanilla game rules to the values this
 * mod wants them to hold, and offers static lookups over it. Nothing here sets or enforces a rule.
 * Other code asks isLocked whether a rule is listed and getLockedValue for the wanted value.
 * Entries are added only through the private lock helper, which is called only from the static
 * block, so the table does not change after class initialisation. Values are stored as Object and
 * given their type again on lookup.
 */
package com.zallerio.underworld.world.gamerule;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRules;

/**
 * 游戏规则常量管理器。
 *
 * <p>此类提供：
 *   <br>1. 维护规则锁定表（LOCKED_RULES）——记录期望各规则保持的值。
 *   <br>2. 提供只读查询接口，供其他模块在逻辑中检查规则值。
 * </p>
 */
public final class UnderworldGameRulesManager {

    /**
     * The private constructor blocks instances; the class holds only static members.
     */
    private UnderworldGameRulesManager() {}

    // --------------------------------------------------------
    //  规则锁定表：记录期望的强制值
    // --------------------------------------------------------

    private static final Map<GameRule<?>, Object> LOCKED_RULES = new HashMap<>();

    static {
        // ── 角色与控制 ──
        lock(GameRules.NATURAL_HEALTH_REGENERATION, false);     // 自然生命恢复
        // Integer rules are stored as boxed Integer values, matching each rule's type parameter.
        lock(GameRules.PLAYERS_SLEEPING_PERCENTAGE, 100);       // 睡眠检定百分比
        lock(GameRules.IMMEDIATE_RESPAWN, false);               // 立刻重生
        lock(GameRules.LIMITED_CRAFTING, false);                // 限制制作
        lock(GameRules.RESPAWN_RADIUS, 10);                      // 重生半径
        lock(GameRules.FALL_DAMAGE, true);                      // 摔落伤害
        lock(GameRules.FIRE_DAMAGE, true);                      // 火焰伤害
        lock(GameRules.DROWNING_DAMAGE, true);                  // 溺水伤害
        lock(GameRules.FREEZE_DAMAGE, true);                    // 冰冻伤害
        lock(GameRules.PVP, true);                              // PVP
        lock(GameRules.KEEP_INVENTORY, false);                  // 死亡后不消失物品栏
        lock(GameRules.BLOCK_DROPS, true);                      // 方块掉落
        lock(GameRules.MOB_DROPS, true);                        // 生物掉落
        lock(GameRules.ENTITY_DROPS, true);                     // 实体掉落
        lock(GameRules.ENDER_PEARLS_VANISH_ON_DEATH, true);     // 死亡使末影珍珠消失
        lock(GameRules.BLOCK_EXPLOSION_DROP_DECAY, true);       // 方块爆炸碎片化
        lock(GameRules.MOB_EXPLOSION_DROP_DECAY, true);         // 生物爆炸碎片化
        lock(GameRules.TNT_EXPLOSION_DROP_DECAY, false);        // TNT爆炸碎片化
        lock(GameRules.WATER_SOURCE_CONVERSION, false);         // 水源转化
        lock(GameRules.LAVA_SOURCE_CONVERSION, false);          // 岩浆源转化

        // ── 更新与生成设定 ──
        lock(GameRules.ADVANCE_TIME, true);                     // 时刻推进
        lock(GameRules.ADVANCE_WEATHER, true);                  // 天气推进
        lock(GameRules.RANDOM_TICK_SPEED, 3);                   // 随机刻速度
        lock(GameRules.FIRE_SPREAD_RADIUS_AROUND_PLAYER, 128);  // 火焰传播场外半径
        lock(GameRules.SPREAD_VINES, true);                     // 生长藤蔓
        lock(GameRules.MAX_SNOW_ACCUMULATION_HEIGHT, 1);        // 积雪最大累积厚度
        lock(GameRules.SPAWN_MOBS, true);                       // 生怪
        lock(GameRules.SPAWN_MONSTERS, true);                   // 生怪物
        lock(GameRules.SPAWN_PATROLS, true);                    // 巡逻兵生成机制
        lock(GameRules.SPAWN_PHANTOMS, true);                   // 幻翼生成机制
        lock(GameRules.SPAWN_WANDERING_TRADERS, true);          // 行商生成机制
        lock(GameRules.SPAWN_WARDENS, true);                    // 监守者生成机制
        lock(GameRules.SPAWNER_BLOCKS_WORK, true);              // 生成器工作
        lock(GameRules.MOB_GRIEFING, true);                     // 生物破坏
        lock(GameRules.RAIDS, true);                            // 袭击
        lock(GameRules.MAX_ENTITY_CRAMMING, 24);                // 挤塞的最大实体数
        lock(GameRules.UNIVERSAL_ANGER, false);                 // 通用愤怒
        lock(GameRules.FORGIVE_DEAD_PLAYERS, true);             // 已获原谅的死亡玩家
        lock(GameRules.ALLOW_ENTERING_NETHER_USING_PORTALS, true); // 允许使用传送门进入下界
        lock(GameRules.PLAYERS_NETHER_PORTAL_DEFAULT_DELAY, 80);   // 下界门默认传送的刻数
        lock(GameRules.PLAYERS_NETHER_PORTAL_CREATIVE_DELAY, 0);   // 下界门创造模式传送的刻数
        lock(GameRules.TNT_EXPLODES, true);                     // TNT爆炸
        lock(GameRules.PROJECTILES_CAN_BREAK_BLOCKS, true);    // 投射物可破坏方块
        lock(GameRules.MAX_MINECART_SPEED, 8);                 // 最大矿车速度

        // ── 其他 ──
        lock(GameRules.REDUCED_DEBUG_INFO, true);               // 减少调试信息
        lock(GameRules.SHOW_DEATH_MESSAGES, true);              // 显示死亡讯息
        lock(GameRules.SHOW_ADVANCEMENT_MESSAGES, true);        // 显示成就讯息
        lock(GameRules.LOCATOR_BAR, true);                      // 定位条
        lock(GameRules.GLOBAL_SOUND_EVENTS, true);              // 全域声音事件

        // ── 玩家移动检测 ──
        lock(GameRules.PLAYER_MOVEMENT_CHECK, true);            // 玩家移动检测
        lock(GameRules.ELYTRA_MOVEMENT_CHECK, true);            // 鞘翅移动检测
        lock(GameRules.SPECTATORS_GENERATE_CHUNKS, true);       // 旁观者生成区块

        // ── 命令 ──
        lock(GameRules.COMMAND_BLOCKS_WORK, false);             // 命令方块工作
        lock(GameRules.COMMAND_BLOCK_OUTPUT, true);             // 命令方块输出
        lock(GameRules.SEND_COMMAND_FEEDBACK, true);            // 发送命令给予反馈
        lock(GameRules.LOG_ADMIN_COMMANDS, true);               // 记录管理命令
        lock(GameRules.MAX_BLOCK_MODIFICATIONS, 32768);         // 单次执行的最大方块变更数
        lock(GameRules.MAX_COMMAND_FORKS, 65536);               // 最大命令叉数
        lock(GameRules.MAX_COMMAND_SEQUENCE_LENGTH, 65536);     // 最大命令串长度
    }

    // ========================================================
    //  内部工具
    // ========================================================

    private static <T> void lock(GameRule<T> rule, T value) {
        // The shared T makes the compiler reject a value of the wrong type for a rule, such as 100
        // for a boolean rule. A second call for the same rule replaces the earlier value in the
        // map.
        LOCKED_RULES.put(rule, value);
    }

    // ========================================================
    //  公开查询接口
    // ========================================================

    /**
     * 检查某个 GameRule 是否已被锁定（由本 Mod 管理）。
     */
    public static boolean isLocked(GameRule<?> rule) {
        // Checks only whether the rule is listed, not whether the world's current value matches. A
        // null rule returns false.
        return LOCKED_RULES.containsKey(rule);
    }

    /**
     * 获取已锁定规则的期望值。
     *
     * @return 锁定值；若规则未被锁定则返回 null
     */
    @SuppressWarnings("unchecked")
    public static <T> T getLockedValue(GameRule<T> rule) {
        // The unchecked cast matches because lock only stores values of the rule's own T. No
        // locked value is null, so null means the rule is not listed. Assigning that null to a
        // primitive, for example boolean b = getLockedValue(rule), throws NullPointerException on
        // unboxing.
        return (T) LOCKED_RULES.get(rule);
    }
}
