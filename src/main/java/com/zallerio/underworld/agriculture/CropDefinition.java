/*
 * Holds one crop's fixed growth settings: its CropType, a growth multiplier and a disease
 * multiplier, and three switches for disease, fertilizer and temperature effects. All fields are
 * final and read through getters.
 */
package com.zallerio.underworld.agriculture;

public class CropDefinition {

    private final CropType type;

    /**
     * No range checks are made; AgricultureBootstrap passes 0.25 for growth and 1.0 for disease to
     * every vanilla crop it registers.
     */
    private final float growthModifier;
    private final float diseaseModifier;

    private final boolean diseaseEnabled;
    private final boolean fertilizerEnabled;
    private final boolean temperatureEnabled;

    public CropDefinition(
            CropType type,
            float growthModifier,
            float diseaseModifier,
            boolean diseaseEnabled,
            boolean fertilizerEnabled,
            boolean temperatureEnabled) {

        this.type = type;
        this.growthModifier = growthModifier;
        this.diseaseModifier = diseaseModifier;
        this.diseaseEnabled = diseaseEnabled;
        this.fertilizerEnabled = fertilizerEnabled;
        this.temperatureEnabled = temperatureEnabled;
    }

    public CropType getType() {
        return type;
    }

    public float getGrowthModifier() {
        return growthModifier;
    }

    public float getDiseaseModifier() {
        return diseaseModifier;
    }

    public boolean isDiseaseEnabled() {
        return diseaseEnabled;
    }

    public boolean isFertilizerEnabled() {
        return fertilizerEnabled;
    }

    public boolean isTemperatureEnabled() {
        return temperatureEnabled;
    }
}
