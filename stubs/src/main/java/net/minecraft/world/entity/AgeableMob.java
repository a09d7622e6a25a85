// Stand-in for Minecraft: net.minecraft.world.entity.AgeableMob.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    public static final int BABY_START_AGE = -24000;
    protected int age;
    protected int forcedAge;
    protected int forcedAgeTimer;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) { return null; }
    public boolean canBreed() { return false; }

    public int getAge() { return age; }
    public int getBabyStartAge() { return BABY_START_AGE; }

    public void setAge(int age) {
        int old = this.age;
        this.age = age;
        if (old < 0 && age >= 0 || old >= 0 && age < 0) {
            ageBoundaryReached();
        }
    }

    protected void ageBoundaryReached() { }

    /**
     * Minecraft sets the age to the stored forcedAge once the mob reaches zero. This stub only
     * adds to forcedAge and never applies it.
     */
    public void ageUp(int seconds, boolean forced) {
        int newAge = age;
        newAge += seconds * 20;
        if (newAge > 0) {
            newAge = 0;
        }
        int delta = newAge - age;
        setAge(newAge);
        if (forced) {
            forcedAge += delta;
            if (forcedAgeTimer == 0) {
                forcedAgeTimer = 40;
            }
        }
    }

    public void ageUp(int seconds) { ageUp(seconds, false); }

    @Override
    public boolean isBaby() { return age < 0; }
    public void setBaby(boolean baby) { setAge(baby ? getBabyStartAge() : 0); }

    public static int getSpeedUpSecondsWhenFeeding(int ticksUntilAdult) { return (int) (ticksUntilAdult / 20 * 0.1F); }

    @Override
    public void aiStep() {
        super.aiStep();
        if (level().isClientSide()) {
            if (forcedAgeTimer > 0) {
                forcedAgeTimer--;
            }
        } else if (isAlive()) {
            if (age < 0) {
                setAge(age + 1);
            } else if (age > 0) {
                setAge(age - 1);
            }
        }
    }
}
