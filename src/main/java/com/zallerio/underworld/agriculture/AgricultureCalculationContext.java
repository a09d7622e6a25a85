/*
 * Collects everything known about one crop block during a single growth calculation. The crop's
 * definition, level and position are fixed at construction. A caller fills in the measured
 * environment (age, light, soil, temperature, moisture, water, neighbour count), the per-factor
 * growth modifiers and the disease figures through the setters. getFinalGrowthSpeed combines the
 * modifiers into one speed, and AgricultureDebugPrinter reads the same fields to report them.
 * Nothing is validated or computed when a value is set, so the object holds only what the caller
 * stored.
 */
package com.zallerio.underworld.agriculture;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class AgricultureCalculationContext {

    private final CropDefinition definition;
    private final BlockPos pos;
    private final Level level;

    /**
     * A value of -1 marks the age as not set; AgricultureDebugPrinter leaves out the age line
     * while it stays negative, and maxAge uses the same sentinel.
     */
    private int currentAge = -1;
    private int maxAge = -1;
    /**
     * Starts at 0, so getFinalGrowthSpeed returns 0 until a caller sets it, whatever the modifiers
     * hold.
     */
    private float vanillaGrowthSpeed;
    /**
     * Each modifier starts at 1.0, the neutral value for the product in getFinalGrowthSpeed, so a
     * factor left unset does not change the result.
     */
    private float growthModifier = 1.0f;
    private float waterModifier = 1.0f;
    private float crowdingModifier = 1.0f;
    private float fertilizerModifier = 1.0f;
    private float temperatureModifier = 1.0f;
    private float healthModifier = 1.0f;
    private int lightLevel;
    private String soilBlock;
    private float temperature;
    /**
     * A value of -1 means the moisture was never read; the debug printer prints the raw value, so
     * -1 shows up unchanged.
     */
    private int farmlandMoisture = -1;
    private boolean hasWater;
    private int sameCropCount;
    private boolean diseaseEnabled;
    private boolean diseased;
    /**
     * Both disease chances are stored as fractions; the debug printer multiplies them by 100 to
     * show percentages.
     */
    private float diseaseBaseChance;
    private float diseaseFinalChance;

    public AgricultureCalculationContext(
            CropDefinition definition,
            Level level,
            BlockPos pos) {

        this.definition = definition;
        this.level = level;
        this.pos = pos;
    }

    public CropDefinition getDefinition() {
        return definition;
    }

    public BlockPos getPos() {
        return pos;
    }

    public Level getLevel() {
        return level;
    }


    public int getCurrentAge() {
        return currentAge;
    }

    public void setCurrentAge(int currentAge) {
        this.currentAge = currentAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public float getVanillaGrowthSpeed() {
        return vanillaGrowthSpeed;
    }

    public void setVanillaGrowthSpeed(float value) {
        this.vanillaGrowthSpeed = value;
    }

    public float getGrowthModifier() {
        return growthModifier;
    }

    public void setGrowthModifier(float value) {
        this.growthModifier = value;
    }

    public float getWaterModifier() {
        return waterModifier;
    }

    public void setWaterModifier(float value) {
        this.waterModifier = value;
    }

    public float getCrowdingModifier() {
        return crowdingModifier;
    }

    public void setCrowdingModifier(float value) {
        this.crowdingModifier = value;
    }

    public float getFertilizerModifier() {
        return fertilizerModifier;
    }

    public void setFertilizerModifier(float value) {
        this.fertilizerModifier = value;
    }

    public float getTemperatureModifier() {
        return temperatureModifier;
    }

    public void setTemperatureModifier(float value) {
        this.temperatureModifier = value;
    }

    public float getHealthModifier() {
        return healthModifier;
    }

    public void setHealthModifier(float value) {
        this.healthModifier = value;
    }

    public int getLightLevel() {
        return lightLevel;
    }

    public void setLightLevel(int value) {
        this.lightLevel = value;
    }

    public String getSoilBlock() {
        return soilBlock;
    }

    public void setSoilBlock(String value) {
        this.soilBlock = value;
    }

    public float getTemperature() {
        return temperature;
    }

    public void setTemperature(float value) {
        this.temperature = value;
    }

    public int getFarmlandMoisture() {
        return farmlandMoisture;
    }

    public void setFarmlandMoisture(int value) {
        this.farmlandMoisture = value;
    }

    public boolean hasWater() {
        return hasWater;
    }

    public void setHasWater(boolean value) {
        this.hasWater = value;
    }

    public int getSameCropCount() {
        return sameCropCount;
    }

    public void setSameCropCount(int value) {
        this.sameCropCount = value;
    }

    public boolean isDiseaseEnabled() {
        return diseaseEnabled;
    }

    public void setDiseaseEnabled(boolean value) {
        this.diseaseEnabled = value;
    }

    public boolean isDiseased() {
        return diseased;
    }

    public void setDiseased(boolean value) {
        this.diseased = value;
    }

    public float getDiseaseBaseChance() {
        return diseaseBaseChance;
    }

    public void setDiseaseBaseChance(float value) {
        this.diseaseBaseChance = value;
    }

    public float getDiseaseFinalChance() {
        return diseaseFinalChance;
    }

    public void setDiseaseFinalChance(float value) {
        this.diseaseFinalChance = value;
    }

    /**
     * Multiplies the base speed by all six modifiers with no clamping. For example, base 2.0 with
     * growth 0.25, water 0.5 and the rest at 1.0 gives 2.0 × 0.25 × 0.5 = 0.25. Any modifier of 0
     * makes the result 0.
     */
    public float getFinalGrowthSpeed() {

        return vanillaGrowthSpeed
                * growthModifier
                * waterModifier
                * crowdingModifier
                * fertilizerModifier
                * temperatureModifier
                * healthModifier;
    }

    /**
     * Returns "Unknown" when there is no level; otherwise it returns the toString form of the
     * dimension key.
     */
    public String getDimension() {

        return level != null
                ? level.dimension().toString()
                : "Unknown";
    }
}
