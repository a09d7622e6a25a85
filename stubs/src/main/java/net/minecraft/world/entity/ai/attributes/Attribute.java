// Stand-in for Minecraft: net.minecraft.world.entity.ai.attributes.Attribute.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double defaultValue;
    private final String descriptionId;
    private boolean syncable;

    protected Attribute(String descriptionId, double defaultValue) {
        this.defaultValue = defaultValue;
        this.descriptionId = descriptionId;
    }

    public double getDefaultValue() { return defaultValue; }
    public boolean isClientSyncable() { return syncable; }
    public String getDescriptionId() { return descriptionId; }
    public double sanitizeValue(double value) { return value; }

    public Attribute setSyncable(boolean syncable) {
        this.syncable = syncable;
        return this;
    }

    @Override
    public String toString() { return descriptionId; }
}
