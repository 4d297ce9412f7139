// Stand-in for Minecraft's Attribute: its translation key and default value.
package net.minecraft.world.entity.ai.attributes;

public abstract class Attribute {
    private final String descriptionId;
    private final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public String getDescriptionId() { return descriptionId; }
    public double getDefaultValue() { return defaultValue; }
    public abstract double sanitizeValue(double value);

    /** There is no network here, so nothing is synced. */
    public Attribute setSyncable(boolean syncable) { return this; }
}
