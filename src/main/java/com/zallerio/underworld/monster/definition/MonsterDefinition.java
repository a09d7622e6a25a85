/*
 * Holds the base attributes, tier, behaviour flags and experience reward of one monster type,
 * keyed by a string id. MonsterDefinitionBuilder creates these, and MonsterDefinitionRegistry
 * stores them by id. Every field is final and set once in the constructor, so a definition never
 * changes after it is created.
 */
package com.zallerio.underworld.monster.definition;

public class MonsterDefinition {

    /**
     * This is the key MonsterDefinitionRegistry stores the definition under. Ids must be unique,
     * because a later registration with the same id replaces the earlier map entry.
     */
    private final String id;

    private final double health;
    private final double attackDamage;
    private final double movementSpeed;
    private final double armor;

    private final MonsterTier tier;

    private final boolean undead;
    private final boolean sunlightSensitive;
    private final boolean silverWeakness;
    private final boolean canPickupEquipment;

    private final int experienceReward;

    /**
     * Stores each argument as given, with no range or null checks. The parameter order must match
     * the call in MonsterDefinitionBuilder.build. Several parameters share a type, so swapping two
     * of them would swap stats without a compile error.
     */
    public MonsterDefinition(
            String id,
            double health,
            double attackDamage,
            double movementSpeed,
            double armor,
            MonsterTier tier,
            boolean undead,
            boolean sunlightSensitive,
            boolean silverWeakness,
            boolean canPickupEquipment,
            int experienceReward
    ) {
        this.id = id;
        this.health = health;
        this.attackDamage = attackDamage;
        this.movementSpeed = movementSpeed;
        this.armor = armor;
        this.tier = tier;
        this.undead = undead;
        this.sunlightSensitive = sunlightSensitive;
        this.silverWeakness = silverWeakness;
        this.canPickupEquipment = canPickupEquipment;
        this.experienceReward = experienceReward;
    }

    public String getId() {
        return id;
    }

    public double getHealth() {
        return health;
    }

    public double getAttackDamage() {
        return attackDamage;
    }

    public double getMovementSpeed() {
        return movementSpeed;
    }

    public double getArmor() {
        return armor;
    }

    /**
     * Every definition in MonsterDefinitionRegistry keeps the builder default, NORMAL, because
     * none of them calls tier().
     */
    public MonsterTier getTier() {
        return tier;
    }

    public boolean isUndead() {
        return undead;
    }

    public boolean isSunlightSensitive() {
        return sunlightSensitive;
    }

    public boolean hasSilverWeakness() {
        return silverWeakness;
    }

    /**
     * True only when the builder's pickupEquipment() was called before build().
     */
    public boolean canPickupEquipment() {
        return canPickupEquipment;
    }

    public int getExperienceReward() {
        return experienceReward;
    }
}
