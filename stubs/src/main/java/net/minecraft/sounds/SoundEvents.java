// Stand-in for Minecraft: net.minecraft.sounds.SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final Holder.Reference<SoundEvent> AMBIENT_BASALT_DELTAS_ADDITIONS = registerForHolder("ambient.basalt.deltas.additions");
    public static final Holder.Reference<SoundEvent> AMBIENT_BASALT_DELTAS_LOOP = registerForHolder("ambient.basalt.deltas.loop");
    public static final Holder.Reference<SoundEvent> AMBIENT_BASALT_DELTAS_MOOD = registerForHolder("ambient.basalt.deltas.mood");
    public static final Holder.Reference<SoundEvent> AMBIENT_CAVE = registerForHolder("ambient.cave");
    public static final SoundEvent AMETHYST_BLOCK_BREAK = register("amethyst.block.break");
    public static final SoundEvent ANVIL_LAND = register("anvil.land");
    public static final SoundEvent ANVIL_USE = register("anvil.use");
    public static final Holder.Reference<SoundEvent> ARMOR_EQUIP_DIAMOND = registerForHolder("armor.equip.diamond");
    public static final Holder.Reference<SoundEvent> ARMOR_EQUIP_IRON = registerForHolder("armor.equip.iron");
    public static final Holder.Reference<SoundEvent> ARMOR_EQUIP_NETHERITE = registerForHolder("armor.equip.netherite");
    public static final SoundEvent BONE_MEAL_USE = register("bone.meal.use");
    public static final SoundEvent BOTTLE_FILL = register("bottle.fill");
    public static final SoundEvent BUCKET_EMPTY = register("bucket.empty");
    public static final SoundEvent BUCKET_EMPTY_LAVA = register("bucket.empty.lava");
    public static final SoundEvent BUCKET_FILL = register("bucket.fill");
    public static final SoundEvent BUCKET_FILL_LAVA = register("bucket.fill.lava");
    public static final SoundEvent CHEST_OPEN = register("chest.open");
    public static final SoundEvent COW_MILK = register("cow.milk");
    public static final SoundEvent CREEPER_DEATH = register("creeper.death");
    public static final SoundEvent CREEPER_HURT = register("creeper.hurt");
    public static final SoundEvent CREEPER_PRIMED = register("creeper.primed");
    public static final SoundEvent CROP_BREAK = register("crop.break");
    public static final SoundEvent EXPERIENCE_ORB_PICKUP = register("experience.orb.pickup");
    public static final SoundEvent FIRE_EXTINGUISH = register("fire.extinguish");
    public static final SoundEvent FLINTANDSTEEL_USE = register("flintandsteel.use");
    public static final Holder.Reference<SoundEvent> GENERIC_DRINK = registerForHolder("generic.drink");
    public static final Holder.Reference<SoundEvent> GENERIC_EAT = registerForHolder("generic.eat");
    public static final SoundEvent GENERIC_SPLASH = register("generic.splash");
    public static final SoundEvent GRASS_BREAK = register("grass.break");
    public static final SoundEvent HONEY_BLOCK_BREAK = register("honey.block.break");
    public static final SoundEvent HORSE_EAT = register("horse.eat");
    public static final SoundEvent HUSK_AMBIENT = register("husk.ambient");
    public static final SoundEvent IRON_GOLEM_STEP = register("iron.golem.step");
    public static final Holder.Reference<SoundEvent> ITEM_BREAK = registerForHolder("item.break");
    public static final SoundEvent LAVA_EXTINGUISH = register("lava.extinguish");
    public static final Holder.Reference<SoundEvent> MUSIC_BIOME_BASALT_DELTAS = registerForHolder("music.biome.basalt.deltas");
    public static final SoundEvent PLAYER_SPLASH = register("player.splash");
    public static final SoundEvent PORTAL_AMBIENT = register("portal.ambient");
    public static final SoundEvent SCULK_SHRIEKER_SHRIEK = register("sculk.shrieker.shriek");
    public static final SoundEvent SILVERFISH_AMBIENT = register("silverfish.ambient");
    public static final SoundEvent SILVERFISH_DEATH = register("silverfish.death");
    public static final SoundEvent SILVERFISH_HURT = register("silverfish.hurt");
    public static final SoundEvent SILVERFISH_STEP = register("silverfish.step");
    public static final SoundEvent SKELETON_AMBIENT = register("skeleton.ambient");
    public static final SoundEvent SKELETON_DEATH = register("skeleton.death");
    public static final SoundEvent SKELETON_HURT = register("skeleton.hurt");
    public static final SoundEvent SKELETON_STEP = register("skeleton.step");
    public static final SoundEvent SLIME_DEATH = register("slime.death");
    public static final SoundEvent SLIME_HURT = register("slime.hurt");
    public static final SoundEvent SLIME_SQUISH = register("slime.squish");
    public static final Holder.Reference<SoundEvent> SOUL_ESCAPE = registerForHolder("soul.escape");
    public static final SoundEvent SPIDER_AMBIENT = register("spider.ambient");
    public static final SoundEvent SPIDER_DEATH = register("spider.death");
    public static final SoundEvent SPIDER_HURT = register("spider.hurt");
    public static final SoundEvent SPIDER_STEP = register("spider.step");
    public static final SoundEvent SQUID_SQUIRT = register("squid.squirt");
    public static final SoundEvent STONE_BREAK = register("stone.break");
    public static final SoundEvent STONE_HIT = register("stone.hit");
    public static final SoundEvent STONE_STEP = register("stone.step");
    public static final SoundEvent TOTEM_USE = register("totem.use");
    public static final Holder.Reference<SoundEvent> UI_BUTTON_CLICK = registerForHolder("ui.button.click");
    public static final SoundEvent WARDEN_HEARTBEAT = register("warden.heartbeat");
    public static final SoundEvent WITCH_THROW = register("witch.throw");
    public static final SoundEvent WOOD_HIT = register("wood.hit");
    public static final SoundEvent ZOMBIE_AMBIENT = register("zombie.ambient");
    public static final SoundEvent ZOMBIE_ATTACK_WOODEN_DOOR = register("zombie.attack.wooden.door");
    public static final SoundEvent ZOMBIE_BREAK_WOODEN_DOOR = register("zombie.break.wooden.door");
    public static final SoundEvent ZOMBIE_DEATH = register("zombie.death");
    public static final SoundEvent ZOMBIE_HURT = register("zombie.hurt");
    public static final SoundEvent ZOMBIE_STEP = register("zombie.step");

    private SoundEvents() {
    }

    /**
     * Each id here is the field name lowercased with dots, such as anvil.land, while Minecraft's
     * ids carry a category and keep underscores, as in block.anvil.land and entity.creeper.death.
     */
    private static SoundEvent register(String name) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }

    private static Holder.Reference<SoundEvent> registerForHolder(String name) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return Registry.registerForHolder(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }
}
