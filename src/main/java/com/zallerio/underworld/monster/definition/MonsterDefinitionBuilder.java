/*
 * Builds a MonsterDefinition through chained calls. Each setter overwrites one field and returns
 * the same builder. build() copies the current values into a new definition. Unset fields keep
 * these defaults: 20 health, 2 damage, 0.23 speed, 0 armor, NORMAL tier, every flag false and 5
 * experience. The flag methods can only switch a flag on; nothing turns one off again.
 */
package com.zallerio.underworld.monster.definition;

public class MonsterDefinitionBuilder {

    /**
     * The only value with no default; it is fixed when the builder is constructed.
     */
    private final String id;

    private double health = 20.0D;
    private double attackDamage = 2.0D;
    private double movementSpeed = 0.23D;
    private double armor = 0.0D;

    private MonsterTier tier = MonsterTier.NORMAL;

    private boolean undead = false;
    private boolean sunlightSensitive = false;
    private boolean silverWeakness = false;
    private boolean canPickupEquipment = false;

    private int experienceReward = 5;

    public MonsterDefinitionBuilder(String id) {
        this.id = id;
    }

    /**
     * Calling a setter twice keeps the last value, for example health(10).health(30) gives 30.
     */
    public MonsterDefinitionBuilder health(double value) {
        this.health = value;
        return this;
    }

    public MonsterDefinitionBuilder damage(double value) {
        this.attackDamage = value;
        return this;
    }

    public MonsterDefinitionBuilder speed(double value) {
        this.movementSpeed = value;
        return this;
    }

    public MonsterDefinitionBuilder armor(double value) {
        this.armor = value;
        return this;
    }

    public MonsterDefinitionBuilder tier(MonsterTier value) {
        this.tier = value;
        return this;
    }

    /**
     * Only sets the flag to true, so calling it more than once has the same effect as calling it
     * once.
     */
    public MonsterDefinitionBuilder undead() {
        this.undead = true;
        return this;
    }

    public MonsterDefinitionBuilder sunlightSensitive() {
        this.sunlightSensitive = true;
        return this;
    }

    public MonsterDefinitionBuilder silverWeakness() {
        this.silverWeakness = true;
        return this;
    }

    public MonsterDefinitionBuilder pickupEquipment() {
        this.canPickupEquipment = true;
        return this;
    }

    public MonsterDefinitionBuilder experience(int value) {
        this.experienceReward = value;
        return this;
    }

    /**
     * Can be called more than once. Each call returns a new definition from the builder's state at
     * that moment, so later setter calls do not change definitions already built.
     */
    public MonsterDefinition build() {
        return new MonsterDefinition(
                id,
                health,
                attackDamage,
                movementSpeed,
                armor,
                tier,
                undead,
                sunlightSensitive,
                silverWeakness,
                canPickupEquipment,
                experienceReward
        );
    }
}
