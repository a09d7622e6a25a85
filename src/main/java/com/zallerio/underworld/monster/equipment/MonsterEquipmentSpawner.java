package com.zallerio.underworld.monster.equipment;

import com.mojang.logging.LogUtils;
import com.zallerio.underworld.monster.custom.CustomMonsterEntity;
import com.zallerio.underworld.monster.custom.entity.AncientBoneLordEntity;
import com.zallerio.underworld.monster.custom.entity.BoneLordEntity;
import com.zallerio.underworld.monster.custom.entity.LongdeadEntity;
import com.zallerio.underworld.monster.custom.entity.RevenantEntity;
import com.zallerio.underworld.monster.day.WorldDayHelper;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.camel.CamelHusk;
import net.minecraft.world.entity.monster.illager.Evoker;
import net.minecraft.world.entity.monster.illager.Pillager;
import net.minecraft.world.entity.monster.illager.Vindicator;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.entity.monster.skeleton.AbstractSkeleton;
import net.minecraft.world.entity.monster.zombie.Drowned;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.slf4j.Logger;

/**
 * Monster equipment spawner for day progression tiers.
 *
 * <p>Applies day-based armor and weapons at spawn time.
 * Armor at day 17+, weapons at day 17+.
 */
public final class MonsterEquipmentSpawner {

    private static final Logger LOGGER = LogUtils.getLogger();

    /** Toggle this at runtime for debug logging */
    public static boolean DEBUG = false;

    private MonsterEquipmentSpawner() {
    }

    /**
     * Equipment categories for monster types.
     */
    public enum EquipmentCategory {
        /** Custom monsters with fixed equipment */
        EXCLUSIVE,
        /** Skeleton-type monsters - ranged/melee weapon rotation */
        SKELETON,
        /** Locked mainhand monsters - own weapon, cannot be replaced */
        LOCKED_MAINHAND,
        /** Standard biped monsters - armor + optional weapon */
        STANDARD_BIPED,
        /** Non-eligible monsters - no equipment changes */
        NONE
    }

    /**
     * Get the equipment category for a monster.
     *
     * @param mob the mob to check
     * @return the equipment category
     */
    public static EquipmentCategory getEquipmentCategory(Mob mob) {
        if (mob == null) {
            return EquipmentCategory.NONE;
        }

        // Custom monsters - exclusive
        if (mob instanceof CustomMonsterEntity) {
            // Skip non-armory custom monsters
            if (mob instanceof AncientBoneLordEntity
                    || mob instanceof BoneLordEntity
                    || mob instanceof LongdeadEntity
                    || mob instanceof RevenantEntity) {
                // Only these four custom types get fixed gear; this check runs before the vanilla
                // type checks, so a custom monster never falls through to SKELETON or
                // STANDARD_BIPED.
                return EquipmentCategory.EXCLUSIVE;
            }
            // Any other custom monster is left untouched, even if it extends a vanilla type
            // handled below.
            return EquipmentCategory.NONE;
        }

        // Skeleton-type
        if (mob instanceof AbstractSkeleton) {
            return EquipmentCategory.SKELETON;
        }

        // Locked mainhand monsters
        if (mob instanceof Pillager || mob instanceof Evoker || mob instanceof Drowned) {
            // Must come before the Zombie check: Drowned extends Zombie and would otherwise be
            // classed as STANDARD_BIPED, which can replace its weapon.
            return EquipmentCategory.LOCKED_MAINHAND;
        }

        // Standard biped monsters
        if (mob instanceof Zombie || mob instanceof AbstractPiglin
                || mob instanceof Vindicator || mob instanceof CamelHusk) {
            return EquipmentCategory.STANDARD_BIPED;
        }

        // All others - no touch
        return EquipmentCategory.NONE;
    }

    /**
     * Check if a mob is eligible for spawn equipment.
     * Custom monsters are eligible only if they have exclusive equipment.
     *
     * @param mob the mob to check
     * @return true if the mob belongs to an equipment category other than NONE
     */
    public static boolean isEquipmentEligible(Mob mob) {
        // A null mob is never eligible, because the category lookup maps null to NONE.
        return getEquipmentCategory(mob) != EquipmentCategory.NONE;
    }

    /**
     * Apply day-based equipment to a freshly spawned monster.
     *
     * @param mob the spawned monster
     * @param level the server level
     */
    public static void tryApplyDayEquipment(Mob mob, ServerLevel level) {
        if (mob == null || level == null) {
            return;
        }

        EquipmentCategory category = getEquipmentCategory(mob);
        if (category == EquipmentCategory.NONE) {
            return;
        }

        // Exclusive monsters: apply fixed equipment
        if (category == EquipmentCategory.EXCLUSIVE) {
            // Exclusive gear ignores the world day and gets no random armor. The boolean result is
            // not needed here, since only the four exclusive types reach this call.
            tryApplyExclusiveEquipment(mob, level.getRandom());
            return;
        }

        // Get current world day
        var overworld = level.getServer().overworld();
        // The day is read from the overworld so every dimension shares one progression. It falls
        // back to the spawn level only when no overworld is returned.
        long day = overworld != null
                ? WorldDayHelper.getOverworldDays(overworld)
                : WorldDayHelper.getOverworldDays(level);

        RandomSource random = level.getRandom();

        // Armor for every non-exclusive category, then category-specific weapon
        applyDayArmor(mob, day, random);
        switch (category) {
            case SKELETON -> {
                // The category already guarantees a skeleton; the pattern only provides the typed
                // reference.
                if (mob instanceof AbstractSkeleton skeleton) {
                    applySkeletonWeapon(skeleton, day, random);
                }
            }
            // There is no day check: pillagers always end up with a crossbow, and the existing
            // weapons of the others are always made non-droppable.
            case LOCKED_MAINHAND -> applyLockedMainHandWeapon(mob);
            case STANDARD_BIPED -> applyStandardBipedWeapon(mob, day, random);
        }
    }

    /**
     * Apply day-based armor to a mob (helmet, chestplate, leggings, boots).
     * Applied at day 17+.
     */
    private static void applyDayArmor(Mob mob, long day, RandomSource random) {
        if (day < 17L) {
            return;
        }

        // 50% chance per armor slot
        List<EquipmentSlot> armorSlots = List.of(
                EquipmentSlot.HEAD,
                EquipmentSlot.CHEST,
                EquipmentSlot.LEGS,
                EquipmentSlot.FEET
        );

        for (EquipmentSlot slot : armorSlots) {
            // Each slot rolls on its own, so on average two of the four slots are filled. An empty
            // pool result leaves that slot's current item in place.
            if (random.nextFloat() < 0.5F) {
                ItemStack armorPiece = EquipmentTierPool.getRandomArmorForSlot(day, slot, random);
                if (!armorPiece.isEmpty()) {
                    equipSlot(mob, slot, armorPiece);
                }
            }
        }
    }

    /**
     * Apply skeleton weapon: bow or a melee weapon depending on day.
     *
     * <p>Day <17: Always bow
     * <p>Day 17+: 20% chance to spawn with a melee weapon, otherwise bow
     */
    private static void applySkeletonWeapon(AbstractSkeleton skeleton, long day, RandomSource random) {
        if (day < 17L) {
            // Day <17: always bow
            equipSlot(skeleton, EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
            // The skeleton's AI picks its ranged or melee goal from the mainhand item. Without
            // this call, the goal would not match the weapon just set.
            skeleton.reassessWeaponGoal();
        } else {
            // Day 17+: bow by default
            // 20% chance to spawn with a random melee weapon instead
            if (random.nextFloat() < 0.80F) {
                equipSlot(skeleton, EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
                skeleton.reassessWeaponGoal();
            } else {
                ItemStack meleeWeapon = EquipmentTierPool.getRandomWeapon(day, random);
                // An empty pool result would make equipSlot do nothing and leave the skeleton with
                // whatever it had. The iron sword guarantees a melee weapon.
                if (meleeWeapon.isEmpty()) {
                    // Fallback: iron sword
                    meleeWeapon = new ItemStack(Items.IRON_SWORD);
                }
                equipSlot(skeleton, EquipmentSlot.MAINHAND, meleeWeapon);
                skeleton.reassessWeaponGoal();
                if (DEBUG) {
                    LOGGER.info("[Underworld] Day {}d: Spawned melee skeleton with {}",
                            day, meleeWeapon.getHoverName().getString());
                }
            }
        }
    }

    /**
     * Apply weapon to a locked mainhand monster (Pillager, Evoker, Drowned).
     *
     * <p>These monsters have default weapons that cannot be replaced.
     * We just ensure they have a weapon and don't drop it.
     */
    private static void applyLockedMainHandWeapon(Mob mob) {
        if (mob instanceof Pillager pillager) {
            if (!pillager.getMainHandItem().isEmpty() && pillager.getMainHandItem().is(Items.CROSSBOW)) {
                // Already has crossbow - just lock it
                lockExistingMainHand(pillager);
            } else {
                // Any mainhand that is not a crossbow, including an empty one, is replaced.
                // equipSlot also zeroes the drop chance and registers the item.
                equipSlot(pillager, EquipmentSlot.MAINHAND, new ItemStack(Items.CROSSBOW));
            }
            return;
        }

        // Evoker, Drowned: lock existing mainhand
        lockExistingMainHand(mob);
    }

    /**
     * Apply weapon to a standard biped monster (Zombie, Piglin, etc.).
     *
     * <p>From day 17, there is a 50% chance to equip a random tiered weapon.
     */
    private static void applyStandardBipedWeapon(Mob mob, long day, RandomSource random) {
        // Day <17: no weapon change (vanilla default)
        // Day 17+: 50% chance to spawn with a random weapon
        if (day < 17L) {
            return;
        }

        // On a failed roll or an empty pool result, the vanilla spawn weapon stays.
        if (random.nextFloat() < 0.5F) {
            ItemStack weapon = EquipmentTierPool.getRandomWeapon(day, random);
            if (!weapon.isEmpty()) {
                equipSlot(mob, EquipmentSlot.MAINHAND, weapon);
            }
        }
    }

    /**
     * Lock existing mainhand item: keep it, set drop chance to 0.
     */
    private static void lockExistingMainHand(Mob mob) {
        ItemStack mainHand = mob.getMainHandItem();
        if (!mainHand.isEmpty()) {
            // Drop chance 0 means the kept weapon never drops on death. It is registered the same
            // way as items set through equipSlot.
            mob.setDropChance(EquipmentSlot.MAINHAND, 0.0F);
            MonsterEquipmentManager.registerSpawnEquipment(mob, EquipmentSlot.MAINHAND.getName(), mainHand);
        }
    }

    /**
     * Apply fixed equipment for exclusive custom monsters.
     * Returns true if equipment was applied.
     */
    private static boolean tryApplyExclusiveEquipment(Mob mob, RandomSource random) {
        if (mob instanceof AncientBoneLordEntity) {
            // Each ancient-metal piece falls back to its iron counterpart when the ID does not
            // resolve, so the set is always complete.
            equipSafeModItem(mob, EquipmentSlot.HEAD,
                    "underworld:ancient_metal_helmet", Items.IRON_HELMET);
            equipSafeModItem(mob, EquipmentSlot.CHEST,
                    "underworld:ancient_metal_chestplate", Items.IRON_CHESTPLATE);
            equipSafeModItem(mob, EquipmentSlot.LEGS,
                    "underworld:ancient_metal_leggings", Items.IRON_LEGGINGS);
            equipSafeModItem(mob, EquipmentSlot.FEET,
                    "underworld:ancient_metal_boots", Items.IRON_BOOTS);
            equipSafeModItem(mob, EquipmentSlot.MAINHAND,
                    "underworld:ancient_metal_sword", Items.IRON_SWORD);
            return true;
        }
        if (mob instanceof BoneLordEntity) {
            equipSlot(mob, EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
            equipSlot(mob, EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
            equipSlot(mob, EquipmentSlot.LEGS, new ItemStack(Items.IRON_LEGGINGS));
            equipSlot(mob, EquipmentSlot.FEET, new ItemStack(Items.IRON_BOOTS));
            equipSlot(mob, EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
            return true;
        }
        if (mob instanceof LongdeadEntity) {
            equipSlot(mob, EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
            return true;
        }
        if (mob instanceof RevenantEntity) {
            // Armor: full iron
            equipSlot(mob, EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
            equipSlot(mob, EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
            equipSlot(mob, EquipmentSlot.LEGS, new ItemStack(Items.IRON_LEGGINGS));
            equipSlot(mob, EquipmentSlot.FEET, new ItemStack(Items.IRON_BOOTS));
            
            // Weapon: randomized (33% each)
            int choice = random.nextInt(3);
            switch (choice) {
                case 0 -> {
                    // Iron war hammer — safe lookup for mod item
                    equipSafeModItem(mob, EquipmentSlot.MAINHAND,
                            "underworld:iron_war_hammer", Items.IRON_SWORD);
                }
                case 1 -> {
                    equipSafeModItem(mob, EquipmentSlot.MAINHAND,
                            "underworld:iron_battle_axe", Items.IRON_SWORD);
                }
                default -> {
                    equipSlot(mob, EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Safely look up a mod item by ID and equip it. If not found, use vanilla fallback.
     * This avoids NPEs when the mod item hasn't been registered.
     */
    private static void equipSafeModItem(Mob mob, EquipmentSlot slot, String modItemId, Item fallback) {
        Item item = EquipmentTierPool.resolveItem(modItemId);
        // A null result means the ID did not resolve to an item; the vanilla fallback is used
        // instead.
        if (item == null) {
            item = fallback;
        }
        equipSlot(mob, slot, new ItemStack(item));
    }

    /**
     * Helper: equip a specific slot with an item and configure drop rates.
     */
    public static void equipSlot(Mob mob, EquipmentSlot slot, ItemStack stack) {
        // Skipping an empty stack stops the slot from being cleared and stops an empty item from
        // being registered.
        if (stack.isEmpty()) {
            return;
        }
        // Every item this class places passes through here, so none of them can drop on death.
        mob.setItemSlot(slot, stack);
        mob.setDropChance(slot, 0.0F);
        MonsterEquipmentManager.registerSpawnEquipment(mob, slot.getName(), stack);
    }
}
