// Stand-in for Minecraft: net.minecraft.world.entity.EntityType.
package net.minecraft.world.entity;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.camel.CamelHusk;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.animal.cow.MushroomCow;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.animal.sheep.Sheep;
import net.minecraft.world.entity.animal.squid.GlowSquid;
import net.minecraft.world.entity.animal.squid.Squid;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.illager.Evoker;
import net.minecraft.world.entity.monster.illager.Pillager;
import net.minecraft.world.entity.monster.illager.Vindicator;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;
import net.minecraft.world.entity.monster.skeleton.Bogged;
import net.minecraft.world.entity.monster.skeleton.Parched;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.entity.monster.skeleton.Stray;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.entity.monster.zombie.Drowned;
import net.minecraft.world.entity.monster.zombie.Husk;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownSplashPotion;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>of(null, MobCategory.MISC).sized(0.6F, 1.8F).eyeHeight(1.62F));
    public static final EntityType<ArmorStand> ARMOR_STAND = register("armor_stand", Builder.<ArmorStand>of(ArmorStand::new, MobCategory.MISC).sized(0.5F, 1.975F).eyeHeight(1.7775F));
    public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F).eyeHeight(0.2125F));
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = register("experience_orb", Builder.<ExperienceOrb>of(ExperienceOrb::new, MobCategory.MISC).sized(0.5F, 0.5F).eyeHeight(0.425F));
    public static final EntityType<Arrow> ARROW = register("arrow", Builder.<Arrow>of(Arrow::new, MobCategory.MISC).sized(0.5F, 0.5F).eyeHeight(0.13F));
    public static final EntityType<ThrownSplashPotion> SPLASH_POTION = register("splash_potion", Builder.<ThrownSplashPotion>of(ThrownSplashPotion::new, MobCategory.MISC).sized(0.25F, 0.25F).eyeHeight(0.2125F));
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Builder.<Zombie>of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F).eyeHeight(1.74F));
    public static final EntityType<Husk> HUSK = register("husk", Builder.<Husk>of(Husk::new, MobCategory.MONSTER).sized(0.6F, 1.95F).eyeHeight(1.74F));
    public static final EntityType<Drowned> DROWNED = register("drowned", Builder.<Drowned>of(Drowned::new, MobCategory.MONSTER).sized(0.6F, 1.95F).eyeHeight(1.74F));
    /**
     * Zombie villagers and zombified piglins are built as plain Zombie here, and creepers,
     * spiders, bats, pigs and others as anonymous base classes, where Minecraft gives each type
     * its own class.
     */
    public static final EntityType<Zombie> ZOMBIE_VILLAGER = register("zombie_villager", Builder.<Zombie>of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F).eyeHeight(1.74F));
    public static final EntityType<Zombie> ZOMBIFIED_PIGLIN = register("zombified_piglin", Builder.<Zombie>of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F).eyeHeight(1.79F));
    public static final EntityType<Skeleton> SKELETON = register("skeleton", Builder.<Skeleton>of(Skeleton::new, MobCategory.MONSTER).sized(0.6F, 1.99F).eyeHeight(1.74F));
    public static final EntityType<Stray> STRAY = register("stray", Builder.<Stray>of(Stray::new, MobCategory.MONSTER).sized(0.6F, 1.99F).eyeHeight(1.74F));
    public static final EntityType<Bogged> BOGGED = register("bogged", Builder.<Bogged>of(Bogged::new, MobCategory.MONSTER).sized(0.6F, 1.99F).eyeHeight(1.74F));
    public static final EntityType<Parched> PARCHED = register("parched", Builder.<Parched>of(Parched::new, MobCategory.MONSTER).sized(0.6F, 1.99F).eyeHeight(1.74F));
    /**
     * No type here calls fireImmune(), so wither skeletons, magma cubes and zombified piglins are
     * not fire immune in this stub, unlike in Minecraft.
     */
    public static final EntityType<WitherSkeleton> WITHER_SKELETON = register("wither_skeleton", Builder.<WitherSkeleton>of(WitherSkeleton::new, MobCategory.MONSTER).sized(0.7F, 2.4F).eyeHeight(2.1F));
    public static final EntityType<Monster> CREEPER = register("creeper", Builder.<Monster>of((t, l) -> new Monster(t, l) { }, MobCategory.MONSTER).sized(0.6F, 1.7F).eyeHeight(1.445F));
    public static final EntityType<Monster> SPIDER = register("spider", Builder.<Monster>of((t, l) -> new Monster(t, l) { }, MobCategory.MONSTER).sized(1.4F, 0.9F).eyeHeight(0.65F));
    public static final EntityType<Monster> CAVE_SPIDER = register("cave_spider", Builder.<Monster>of((t, l) -> new Monster(t, l) { }, MobCategory.MONSTER).sized(0.7F, 0.5F).eyeHeight(0.45F));
    public static final EntityType<Witch> WITCH = register("witch", Builder.<Witch>of(Witch::new, MobCategory.MONSTER).sized(0.6F, 1.95F).eyeHeight(1.62F));
    public static final EntityType<Slime> SLIME = register("slime", Builder.<Slime>of(Slime::new, MobCategory.MONSTER).sized(0.52F, 0.52F).eyeHeight(0.325F));
    public static final EntityType<MagmaCube> MAGMA_CUBE = register("magma_cube", Builder.<MagmaCube>of(MagmaCube::new, MobCategory.MONSTER).sized(0.52F, 0.52F).eyeHeight(0.325F));
    public static final EntityType<Pillager> PILLAGER = register("pillager", Builder.<Pillager>of(Pillager::new, MobCategory.MONSTER).sized(0.6F, 1.95F).eyeHeight(1.62F));
    public static final EntityType<Vindicator> VINDICATOR = register("vindicator", Builder.<Vindicator>of(Vindicator::new, MobCategory.MONSTER).sized(0.6F, 1.95F).eyeHeight(1.62F));
    public static final EntityType<Evoker> EVOKER = register("evoker", Builder.<Evoker>of(Evoker::new, MobCategory.MONSTER).sized(0.6F, 1.95F).eyeHeight(1.62F));
    public static final EntityType<AbstractPiglin> PIGLIN = register("piglin", Builder.<AbstractPiglin>of((t, l) -> new AbstractPiglin(t, l) { }, MobCategory.MONSTER).sized(0.6F, 1.95F).eyeHeight(1.79F));
    public static final EntityType<AbstractPiglin> PIGLIN_BRUTE = register("piglin_brute", Builder.<AbstractPiglin>of((t, l) -> new AbstractPiglin(t, l) { }, MobCategory.MONSTER).sized(0.6F, 1.95F).eyeHeight(1.79F));
    public static final EntityType<Mob> BAT = register("bat", Builder.<Mob>of((t, l) -> new Mob(t, l) { }, MobCategory.AMBIENT).sized(0.5F, 0.9F).eyeHeight(0.45F));
    public static final EntityType<Wolf> WOLF = register("wolf", Builder.<Wolf>of(Wolf::new, MobCategory.CREATURE).sized(0.6F, 0.85F).eyeHeight(0.68F));
    public static final EntityType<Cow> COW = register("cow", Builder.<Cow>of(Cow::new, MobCategory.CREATURE).sized(0.9F, 1.4F).eyeHeight(1.3F));
    public static final EntityType<MushroomCow> MOOSHROOM = register("mooshroom", Builder.<MushroomCow>of(MushroomCow::new, MobCategory.CREATURE).sized(0.9F, 1.4F).eyeHeight(1.3F));
    public static final EntityType<Goat> GOAT = register("goat", Builder.<Goat>of(Goat::new, MobCategory.CREATURE).sized(0.9F, 1.3F).eyeHeight(1.105F));
    public static final EntityType<Sheep> SHEEP = register("sheep", Builder.<Sheep>of(Sheep::new, MobCategory.CREATURE).sized(0.9F, 1.3F).eyeHeight(1.235F));
    public static final EntityType<Animal> PIG = register("pig", Builder.<Animal>of((t, l) -> new Animal(t, l) { }, MobCategory.CREATURE).sized(0.9F, 0.9F).eyeHeight(0.765F));
    public static final EntityType<Animal> CHICKEN = register("chicken", Builder.<Animal>of((t, l) -> new Animal(t, l) { }, MobCategory.CREATURE).sized(0.4F, 0.7F).eyeHeight(0.644F));
    public static final EntityType<Animal> RABBIT = register("rabbit", Builder.<Animal>of((t, l) -> new Animal(t, l) { }, MobCategory.CREATURE).sized(0.49F, 0.6F).eyeHeight(0.59F));
    public static final EntityType<Animal> HORSE = register("horse", Builder.<Animal>of((t, l) -> new Animal(t, l) { }, MobCategory.CREATURE).sized(1.3964844F, 1.6F).eyeHeight(1.52F));
    public static final EntityType<Animal> DONKEY = register("donkey", Builder.<Animal>of((t, l) -> new Animal(t, l) { }, MobCategory.CREATURE).sized(1.3964844F, 1.5F).eyeHeight(1.425F));
    public static final EntityType<Animal> MULE = register("mule", Builder.<Animal>of((t, l) -> new Animal(t, l) { }, MobCategory.CREATURE).sized(1.3964844F, 1.6F).eyeHeight(1.52F));
    public static final EntityType<Animal> CAMEL = register("camel", Builder.<Animal>of((t, l) -> new Animal(t, l) { }, MobCategory.CREATURE).sized(1.7F, 2.375F).eyeHeight(2.275F));
    public static final EntityType<CamelHusk> CAMEL_HUSK = register("camel_husk", Builder.<CamelHusk>of(CamelHusk::new, MobCategory.MONSTER).sized(1.7F, 2.375F).eyeHeight(2.275F));
    public static final EntityType<Animal> LLAMA = register("llama", Builder.<Animal>of((t, l) -> new Animal(t, l) { }, MobCategory.CREATURE).sized(0.9F, 1.87F).eyeHeight(1.7765F));
    public static final EntityType<Squid> SQUID = register("squid", Builder.<Squid>of(Squid::new, MobCategory.WATER_CREATURE).sized(0.8F, 0.8F).eyeHeight(0.4F));
    public static final EntityType<GlowSquid> GLOW_SQUID = register("glow_squid", Builder.<GlowSquid>of(GlowSquid::new, MobCategory.UNDERGROUND_WATER_CREATURE).sized(0.8F, 0.8F).eyeHeight(0.4F));
    public static final EntityType<Villager> VILLAGER = register("villager", Builder.<Villager>of(Villager::new, MobCategory.MISC).sized(0.6F, 1.95F).eyeHeight(1.62F));
    public static final EntityType<PathfinderMob> WANDERING_TRADER = register("wandering_trader", Builder.<PathfinderMob>of((t, l) -> new PathfinderMob(t, l) { }, MobCategory.CREATURE).sized(0.6F, 1.95F).eyeHeight(1.62F));
    public static final EntityType<PathfinderMob> IRON_GOLEM = register("iron_golem", Builder.<PathfinderMob>of((t, l) -> new PathfinderMob(t, l) { }, MobCategory.MISC).sized(1.4F, 2.7F).eyeHeight(2.295F));
    public static final EntityType<PathfinderMob> COPPER_GOLEM = register("copper_golem", Builder.<PathfinderMob>of((t, l) -> new PathfinderMob(t, l) { }, MobCategory.MISC).sized(0.49F, 0.98F).eyeHeight(0.8125F));
    /**
     * The registered types end here. Most of Minecraft's other entity types have no constant in
     * this stub.
     */
    public static final EntityType<AbstractBoat> OAK_BOAT = register("oak_boat", Builder.<AbstractBoat>of((t, l) -> new AbstractBoat(t, l) { }, MobCategory.MISC).sized(1.375F, 0.5625F));

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width;
    private final float height;
    private final float eyeHeight;
    private final boolean fireImmune;
    private final ResourceKey<EntityType<?>> key;
    private final String descriptionId;

    public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, float eyeHeight,
            boolean fireImmune, ResourceKey<EntityType<?>> key) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
        this.fireImmune = fireImmune;
        this.key = key;
        this.descriptionId = key == null ? "entity.unregistered"
                : "entity." + key.identifier().getNamespace() + "." + key.identifier().getPath().replace('/', '.');
    }

    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, id, builder.build(ResourceKey.create(Registries.ENTITY_TYPE, id)));
    }

    public static Identifier getKey(EntityType<?> type) { return BuiltInRegistries.ENTITY_TYPE.getKey(type); }

    /**
     * Minecraft returns null for a type whose feature flags are disabled in the level. This stub
     * only checks for a missing factory and then sets the mob's spawn type.
     */
    public T create(Level level, EntitySpawnReason reason) {
        if (factory == null) {
            return null;
        }
        T entity = factory.create(this, level);
        if (entity instanceof Mob mob) {
            mob.setSpawnType(reason);
        }
        return entity;
    }

    /**
     * Minecraft's spawn also picks a random yaw, runs finalizeSpawn on mobs and applies item data
     * before adding the entity with its passengers. This stub only places the entity at the block
     * centre facing yaw 0 and adds it.
     */
    public T spawn(ServerLevel level, BlockPos pos, EntitySpawnReason reason) {
        T entity = create(level, reason);
        if (entity != null) {
            entity.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0.0F, 0.0F);
            level.addFreshEntity(entity);
        }
        return entity;
    }

    public MobCategory getCategory() { return category; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public float getEyeHeight() { return eyeHeight; }
    public boolean fireImmune() { return fireImmune; }
    public String getDescriptionId() { return descriptionId; }
    public Component getDescription() { return Component.translatable(descriptionId); }
    public ResourceKey<EntityType<?>> getResourceKey() { return key; }

    public Optional<ResourceKey<LootTable>> getDefaultLootTable() {
        if (key == null) {
            return Optional.empty();
        }
        return Optional.of(ResourceKey.create(Registries.LOOT_TABLE, key.identifier().withPrefix("entities/")));
    }

    @Override
    public String toString() { return key == null ? "EntityType[unregistered]" : key.identifier().toString(); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F;
        private float height = 1.8F;
        private Float eyeHeight;
        private boolean fireImmune;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public static <T extends Entity> Builder<T> createNothing(MobCategory category) { return new Builder<>((t, l) -> null, category); }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> eyeHeight(float eyeHeight) {
            this.eyeHeight = eyeHeight;
            return this;
        }

        public Builder<T> fireImmune() {
            this.fireImmune = true;
            return this;
        }

        /**
         * These four builder options ignore their argument and store nothing. Minecraft records
         * the tracking range, the update interval and whether the type can be summoned or saved.
         */
        public Builder<T> clientTrackingRange(int range) { return this; }
        public Builder<T> updateInterval(int interval) { return this; }
        public Builder<T> noSummon() { return this; }
        public Builder<T> noSave() { return this; }

        public EntityType<T> build(ResourceKey<EntityType<?>> key) {
            return new EntityType<>(factory, category, width, height, eyeHeight != null ? eyeHeight : height * 0.85F, fireImmune, key);
        }
    }
}
