// Stand-in for Minecraft: net.minecraft.world.entity.ai.attributes.AttributeMap.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final AttributeSupplier supplier;

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
    }

    public AttributeInstance getInstance(Holder<Attribute> attribute) {
        AttributeInstance instance = attributes.get(attribute.value());
        if (instance == null && supplier.hasAttribute(attribute)) {
            instance = supplier.createInstance(attribute);
            attributes.put(attribute.value(), instance);
        }
        return instance;
    }

    public boolean hasAttribute(Holder<Attribute> attribute) {
        return attributes.containsKey(attribute.value()) || supplier.hasAttribute(attribute);
    }

    public boolean hasModifier(Holder<Attribute> attribute, net.minecraft.resources.Identifier id) {
        AttributeInstance instance = getInstance(attribute);
        return instance != null && instance.hasModifier(id);
    }

    public double getValue(Holder<Attribute> attribute) {
        AttributeInstance instance = getInstance(attribute);
        return instance != null ? instance.getValue() : supplier.getValue(attribute);
    }

    public double getBaseValue(Holder<Attribute> attribute) {
        AttributeInstance instance = getInstance(attribute);
        return instance != null ? instance.getBaseValue() : supplier.getBaseValue(attribute);
    }

    /**
     * Returns every created instance; Minecraft filters to client-syncable attributes.
     */
    public Collection<AttributeInstance> getSyncableAttributes() { return attributes.values(); }
}
