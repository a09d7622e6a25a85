// Stand-in for Minecraft: net.minecraft.world.entity.ai.attributes.Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class Attributes {
    /**
     * Minecraft marks several of these attributes syncable, gives some a negative sentiment, and
     * registers more attributes than the ones listed here; this stub sets neither flag on any of
     * them.
     */
    public static final Holder<Attribute> ARMOR = register("armor", new RangedAttribute("attribute.name.armor", 0.0, 0.0, 30.0));
    public static final Holder<Attribute> ARMOR_TOUGHNESS = register("armor_toughness", new RangedAttribute("attribute.name.armor_toughness", 0.0, 0.0, 20.0));
    public static final Holder<Attribute> ATTACK_DAMAGE = register("attack_damage", new RangedAttribute("attribute.name.attack_damage", 2.0, 0.0, 2048.0));
    public static final Holder<Attribute> ATTACK_KNOCKBACK = register("attack_knockback", new RangedAttribute("attribute.name.attack_knockback", 0.0, 0.0, 5.0));
    public static final Holder<Attribute> ATTACK_SPEED = register("attack_speed", new RangedAttribute("attribute.name.attack_speed", 4.0, 0.0, 1024.0));
    public static final Holder<Attribute> BLOCK_INTERACTION_RANGE = register("block_interaction_range", new RangedAttribute("attribute.name.block_interaction_range", 4.5, 0.0, 64.0));
    public static final Holder<Attribute> BURNING_TIME = register("burning_time", new RangedAttribute("attribute.name.burning_time", 1.0, 0.0, 1024.0));
    public static final Holder<Attribute> ENTITY_INTERACTION_RANGE = register("entity_interaction_range", new RangedAttribute("attribute.name.entity_interaction_range", 3.0, 0.0, 64.0));
    public static final Holder<Attribute> EXPLOSION_KNOCKBACK_RESISTANCE = register("explosion_knockback_resistance", new RangedAttribute("attribute.name.explosion_knockback_resistance", 0.0, 0.0, 1.0));
    public static final Holder<Attribute> FALL_DAMAGE_MULTIPLIER = register("fall_damage_multiplier", new RangedAttribute("attribute.name.fall_damage_multiplier", 1.0, 0.0, 100.0));
    public static final Holder<Attribute> FLYING_SPEED = register("flying_speed", new RangedAttribute("attribute.name.flying_speed", 0.4, 0.0, 1024.0));
    public static final Holder<Attribute> FOLLOW_RANGE = register("follow_range", new RangedAttribute("attribute.name.follow_range", 32.0, 0.0, 2048.0));
    public static final Holder<Attribute> GRAVITY = register("gravity", new RangedAttribute("attribute.name.gravity", 0.08, -1.0, 1.0));
    public static final Holder<Attribute> JUMP_STRENGTH = register("jump_strength", new RangedAttribute("attribute.name.jump_strength", 0.42, 0.0, 32.0));
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = register("knockback_resistance", new RangedAttribute("attribute.name.knockback_resistance", 0.0, 0.0, 1.0));
    public static final Holder<Attribute> LUCK = register("luck", new RangedAttribute("attribute.name.luck", 0.0, -1024.0, 1024.0));
    public static final Holder<Attribute> MAX_ABSORPTION = register("max_absorption", new RangedAttribute("attribute.name.max_absorption", 0.0, 0.0, 2048.0));
    public static final Holder<Attribute> MAX_HEALTH = register("max_health", new RangedAttribute("attribute.name.max_health", 20.0, 1.0, 1024.0));
    public static final Holder<Attribute> MOVEMENT_EFFICIENCY = register("movement_efficiency", new RangedAttribute("attribute.name.movement_efficiency", 0.0, 0.0, 1.0));
    public static final Holder<Attribute> MOVEMENT_SPEED = register("movement_speed", new RangedAttribute("attribute.name.movement_speed", 0.7, 0.0, 1024.0));
    public static final Holder<Attribute> OXYGEN_BONUS = register("oxygen_bonus", new RangedAttribute("attribute.name.oxygen_bonus", 0.0, 0.0, 1024.0));
    public static final Holder<Attribute> SAFE_FALL_DISTANCE = register("safe_fall_distance", new RangedAttribute("attribute.name.safe_fall_distance", 3.0, -1024.0, 1024.0));
    public static final Holder<Attribute> SCALE = register("scale", new RangedAttribute("attribute.name.scale", 1.0, 0.0625, 16.0));
    public static final Holder<Attribute> SPAWN_REINFORCEMENTS_CHANCE = register("spawn_reinforcements", new RangedAttribute("attribute.name.spawn_reinforcements", 0.0, 0.0, 1.0));
    public static final Holder<Attribute> STEP_HEIGHT = register("step_height", new RangedAttribute("attribute.name.step_height", 0.6, 0.0, 10.0));
    public static final Holder<Attribute> TEMPT_RANGE = register("tempt_range", new RangedAttribute("attribute.name.tempt_range", 10.0, 0.0, 2048.0));
    public static final Holder<Attribute> WATER_MOVEMENT_EFFICIENCY = register("water_movement_efficiency", new RangedAttribute("attribute.name.water_movement_efficiency", 0.0, 0.0, 1.0));

    private static Holder<Attribute> register(String name, Attribute attribute) {
        return Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, Identifier.withDefaultNamespace(name), attribute);
    }

    public static Holder<Attribute> bootstrap(Registry<Attribute> registry) {
        return MAX_HEALTH;
    }
}
