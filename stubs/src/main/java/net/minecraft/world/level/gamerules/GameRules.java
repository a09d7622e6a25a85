// Stand-in for Minecraft: net.minecraft.world.level.gamerules.GameRules.
package net.minecraft.world.level.gamerules;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.server.MinecraftServer;
import org.jspecify.annotations.Nullable;

// The rule keys, and per-world values (a rule never set has its default).
public class GameRules {
    private static final List<GameRule<?>> ALL = new ArrayList<>();
    public static final GameRule<Boolean> NATURAL_HEALTH_REGENERATION = bool("natural_health_regeneration", true);
    public static final GameRule<Integer> PLAYERS_SLEEPING_PERCENTAGE = integer("players_sleeping_percentage", 100);
    public static final GameRule<Boolean> IMMEDIATE_RESPAWN = bool("immediate_respawn", false);
    public static final GameRule<Boolean> LIMITED_CRAFTING = bool("limited_crafting", false);
    public static final GameRule<Integer> RESPAWN_RADIUS = integer("respawn_radius", 10);
    public static final GameRule<Boolean> FALL_DAMAGE = bool("fall_damage", true);
    public static final GameRule<Boolean> FIRE_DAMAGE = bool("fire_damage", true);
    public static final GameRule<Boolean> DROWNING_DAMAGE = bool("drowning_damage", true);
    public static final GameRule<Boolean> FREEZE_DAMAGE = bool("freeze_damage", true);
    public static final GameRule<Boolean> PVP = bool("pvp", true);
    public static final GameRule<Boolean> KEEP_INVENTORY = bool("keep_inventory", false);
    public static final GameRule<Boolean> BLOCK_DROPS = bool("block_drops", true);
    public static final GameRule<Boolean> MOB_DROPS = bool("mob_drops", true);
    public static final GameRule<Boolean> ENTITY_DROPS = bool("entity_drops", true);
    public static final GameRule<Boolean> ENDER_PEARLS_VANISH_ON_DEATH = bool("ender_pearls_vanish_on_death", true);
    public static final GameRule<Boolean> BLOCK_EXPLOSION_DROP_DECAY = bool("block_explosion_drop_decay", true);
    public static final GameRule<Boolean> MOB_EXPLOSION_DROP_DECAY = bool("mob_explosion_drop_decay", true);
    public static final GameRule<Boolean> TNT_EXPLOSION_DROP_DECAY = bool("tnt_explosion_drop_decay", false);
    public static final GameRule<Boolean> WATER_SOURCE_CONVERSION = bool("water_source_conversion", true);
    public static final GameRule<Boolean> LAVA_SOURCE_CONVERSION = bool("lava_source_conversion", false);
    public static final GameRule<Boolean> ADVANCE_TIME = bool("advance_time", true);
    public static final GameRule<Boolean> ADVANCE_WEATHER = bool("advance_weather", true);
    public static final GameRule<Integer> RANDOM_TICK_SPEED = integer("random_tick_speed", 3);
    public static final GameRule<Integer> FIRE_SPREAD_RADIUS_AROUND_PLAYER = integer("fire_spread_radius_around_player", 128);
    public static final GameRule<Boolean> SPREAD_VINES = bool("spread_vines", true);
    public static final GameRule<Integer> MAX_SNOW_ACCUMULATION_HEIGHT = integer("max_snow_accumulation_height", 1);
    public static final GameRule<Boolean> SPAWN_MOBS = bool("spawn_mobs", true);
    public static final GameRule<Boolean> SPAWN_MONSTERS = bool("spawn_monsters", true);
    public static final GameRule<Boolean> SPAWN_PATROLS = bool("spawn_patrols", true);
    public static final GameRule<Boolean> SPAWN_PHANTOMS = bool("spawn_phantoms", true);
    public static final GameRule<Boolean> SPAWN_WANDERING_TRADERS = bool("spawn_wandering_traders", true);
    public static final GameRule<Boolean> SPAWN_WARDENS = bool("spawn_wardens", true);
    public static final GameRule<Boolean> SPAWNER_BLOCKS_WORK = bool("spawner_blocks_work", true);
    public static final GameRule<Boolean> MOB_GRIEFING = bool("mob_griefing", true);
    public static final GameRule<Boolean> RAIDS = bool("raids", true);
    public static final GameRule<Integer> MAX_ENTITY_CRAMMING = integer("max_entity_cramming", 24);
    public static final GameRule<Boolean> UNIVERSAL_ANGER = bool("universal_anger", false);
    public static final GameRule<Boolean> FORGIVE_DEAD_PLAYERS = bool("forgive_dead_players", true);
    public static final GameRule<Boolean> ALLOW_ENTERING_NETHER_USING_PORTALS = bool("allow_entering_nether_using_portals", true);
    public static final GameRule<Integer> PLAYERS_NETHER_PORTAL_DEFAULT_DELAY = integer("players_nether_portal_default_delay", 80);
    public static final GameRule<Integer> PLAYERS_NETHER_PORTAL_CREATIVE_DELAY = integer("players_nether_portal_creative_delay", 0);
    public static final GameRule<Boolean> TNT_EXPLODES = bool("tnt_explodes", true);
    public static final GameRule<Boolean> PROJECTILES_CAN_BREAK_BLOCKS = bool("projectiles_can_break_blocks", true);
    public static final GameRule<Integer> MAX_MINECART_SPEED = integer("max_minecart_speed", 8);
    public static final GameRule<Boolean> REDUCED_DEBUG_INFO = bool("reduced_debug_info", false);
    public static final GameRule<Boolean> SHOW_DEATH_MESSAGES = bool("show_death_messages", true);
    public static final GameRule<Boolean> SHOW_ADVANCEMENT_MESSAGES = bool("show_advancement_messages", true);
    public static final GameRule<Boolean> LOCATOR_BAR = bool("locator_bar", true);
    public static final GameRule<Boolean> GLOBAL_SOUND_EVENTS = bool("global_sound_events", true);
    public static final GameRule<Boolean> PLAYER_MOVEMENT_CHECK = bool("player_movement_check", true);
    public static final GameRule<Boolean> ELYTRA_MOVEMENT_CHECK = bool("elytra_movement_check", true);
    public static final GameRule<Boolean> SPECTATORS_GENERATE_CHUNKS = bool("spectators_generate_chunks", true);
    public static final GameRule<Boolean> COMMAND_BLOCKS_WORK = bool("command_blocks_work", true);
    public static final GameRule<Boolean> COMMAND_BLOCK_OUTPUT = bool("command_block_output", true);
    public static final GameRule<Boolean> SEND_COMMAND_FEEDBACK = bool("send_command_feedback", true);
    public static final GameRule<Boolean> LOG_ADMIN_COMMANDS = bool("log_admin_commands", true);
    public static final GameRule<Integer> MAX_BLOCK_MODIFICATIONS = integer("max_block_modifications", 32768);
    public static final GameRule<Integer> MAX_COMMAND_FORKS = integer("max_command_forks", 65536);
    public static final GameRule<Integer> MAX_COMMAND_SEQUENCE_LENGTH = integer("max_command_sequence_length", 65536);

    private final Map<GameRule<?>, Object> values = new HashMap<>();

    private static GameRule<Boolean> bool(String id, boolean defaultValue) {
        GameRule<Boolean> rule = new GameRule<>(id, Boolean.class, defaultValue);
        ALL.add(rule);
        return rule;
    }

    private static GameRule<Integer> integer(String id, int defaultValue) {
        GameRule<Integer> rule = new GameRule<>(id, Integer.class, defaultValue);
        ALL.add(rule);
        return rule;
    }

    public static List<GameRule<?>> allRules() {
        return Collections.unmodifiableList(ALL);
    }

    public <T> T get(GameRule<T> rule) {
        Object v = values.get(rule);
        return v == null ? rule.defaultValue() : rule.valueClass().cast(v);
    }

    /**
     * The server argument is ignored, so nothing is told about the change, whereas Minecraft
     * notifies the server of the new value when one is given.
     */
    public <T> void set(GameRule<T> rule, T value, @Nullable MinecraftServer server) {
        values.put(rule, value);
    }

    public <T> void set(GameRule<T> rule, T value) {
        set(rule, value, null);
    }

    public boolean getBoolean(GameRule<Boolean> rule) {
        return get(rule);
    }

    public int getInt(GameRule<Integer> rule) {
        return get(rule);
    }
}
