// Stand-in for Minecraft: net.minecraft.world.entity.ai.attributes.DefaultAttributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.camel.CamelHusk;
import net.minecraft.world.entity.animal.cow.AbstractCow;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.animal.sheep.Sheep;
import net.minecraft.world.entity.animal.squid.Squid;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.illager.Evoker;
import net.minecraft.world.entity.monster.illager.Pillager;
import net.minecraft.world.entity.monster.illager.Vindicator;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.entity.monster.skeleton.AbstractSkeleton;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.entity.monster.zombie.Drowned;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;

// The game's table of attribute sets per entity type; the loader adds the mod's (EntityAttributeCreationEvent).
public class DefaultAttributes {
    /**
     * Minecraft builds the set for every living entity type into one fixed table when the class
     * loads; this stub lists only the types below and builds each set on its first lookup.
     */
    private static final Map<EntityType<?>, Supplier<AttributeSupplier.Builder>> VANILLA = new HashMap<>();
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> CUSTOM = new HashMap<>();

    static {
        VANILLA.put(EntityType.PLAYER, Player::createAttributes);
        VANILLA.put(EntityType.ARMOR_STAND, LivingEntity::createLivingAttributes);
        VANILLA.put(EntityType.ZOMBIE, Zombie::createAttributes);
        VANILLA.put(EntityType.HUSK, Zombie::createAttributes);
        VANILLA.put(EntityType.ZOMBIE_VILLAGER, Zombie::createAttributes);
        VANILLA.put(EntityType.DROWNED, Drowned::createAttributes);
        VANILLA.put(EntityType.SKELETON, AbstractSkeleton::createAttributes);
        VANILLA.put(EntityType.STRAY, AbstractSkeleton::createAttributes);
        VANILLA.put(EntityType.BOGGED, AbstractSkeleton::createAttributes);
        VANILLA.put(EntityType.PARCHED, AbstractSkeleton::createAttributes);
        VANILLA.put(EntityType.WITHER_SKELETON, WitherSkeleton::createAttributes);
        VANILLA.put(EntityType.WITCH, Witch::createAttributes);
        VANILLA.put(EntityType.SLIME, Monster::createMonsterAttributes);
        VANILLA.put(EntityType.MAGMA_CUBE, MagmaCube::createAttributes);
        // Minecraft gives creepers, spiders and cave spiders their own sets, with a different
        // speed or health; here all three get the plain monster set.
        VANILLA.put(EntityType.CREEPER, Monster::createMonsterAttributes);
        VANILLA.put(EntityType.SPIDER, Monster::createMonsterAttributes);
        VANILLA.put(EntityType.CAVE_SPIDER, Monster::createMonsterAttributes);
        VANILLA.put(EntityType.PILLAGER, Pillager::createAttributes);
        VANILLA.put(EntityType.VINDICATOR, Vindicator::createAttributes);
        VANILLA.put(EntityType.EVOKER, Evoker::createAttributes);
        VANILLA.put(EntityType.PIGLIN, AbstractPiglin::createAttributes);
        VANILLA.put(EntityType.PIGLIN_BRUTE, AbstractPiglin::createAttributes);
        // Minecraft uses the zombified piglin's own set here, not the zombie one.
        VANILLA.put(EntityType.ZOMBIFIED_PIGLIN, Zombie::createAttributes);
        VANILLA.put(EntityType.WOLF, Wolf::createAttributes);
        VANILLA.put(EntityType.SQUID, Squid::createAttributes);
        VANILLA.put(EntityType.GLOW_SQUID, Squid::createAttributes);
        VANILLA.put(EntityType.COW, AbstractCow::createAttributes);
        VANILLA.put(EntityType.MOOSHROOM, AbstractCow::createAttributes);
        VANILLA.put(EntityType.GOAT, Goat::createAttributes);
        VANILLA.put(EntityType.SHEEP, Sheep::createAttributes);
        VANILLA.put(EntityType.VILLAGER, Villager::createAttributes);
        VANILLA.put(EntityType.CAMEL_HUSK, CamelHusk::createAttributes);
    }

    // The live table of mod-added sets: the launcher hands it to EntityAttributeCreationEvent.
    public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> customSuppliers() {
        return CUSTOM;
    }

    public static synchronized AttributeSupplier getSupplier(EntityType<?> type) {
        AttributeSupplier supplier = CUSTOM.get(type);
        if (supplier != null) {
            return supplier;
        }
        supplier = SUPPLIERS.get(type);
        if (supplier == null) {
            Supplier<AttributeSupplier.Builder> vanilla = VANILLA.get(type);
            // An unlisted type gets the plain mob set here, which is then cached; Minecraft
            // returns null for such a type.
            supplier = (vanilla != null ? vanilla.get() : Mob.createMobAttributes()).build();
            if (type != null) {
                SUPPLIERS.put(type, supplier);
            }
        }
        return supplier;
    }

    public static synchronized boolean hasSupplier(EntityType<?> type) {
        return CUSTOM.containsKey(type) || SUPPLIERS.containsKey(type) || VANILLA.containsKey(type);
    }

    public static synchronized void put(EntityType<?> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }
}
