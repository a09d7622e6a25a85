// Stand-in for Minecraft: net.minecraft.world.entity.ai.attributes.AttributeSupplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;

public class AttributeSupplier {
    private final Map<Attribute, AttributeInstance> instances;

    AttributeSupplier(Map<Attribute, AttributeInstance> instances) {
        this.instances = Map.copyOf(instances);
    }

    public static Builder builder() { return new Builder(); }

    private AttributeInstance getAttributeInstance(Holder<Attribute> attribute) {
        AttributeInstance instance = instances.get(attribute.value());
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute.getRegisteredName());
        }
        return instance;
    }

    public double getValue(Holder<Attribute> attribute) { return getAttributeInstance(attribute).getValue(); }
    public double getBaseValue(Holder<Attribute> attribute) { return getAttributeInstance(attribute).getBaseValue(); }
    public boolean hasAttribute(Holder<Attribute> attribute) { return instances.containsKey(attribute.value()); }

    /**
     * Minecraft's createInstance also takes a callback that runs when the new instance changes;
     * this stub takes only the attribute, and like Minecraft gives null when the set lacks it.
     */
    public AttributeInstance createInstance(Holder<Attribute> attribute) {
        AttributeInstance template = instances.get(attribute.value());
        if (template == null) {
            return null;
        }
        AttributeInstance instance = new AttributeInstance(template.getAttribute());
        instance.replaceFrom(template);
        return instance;
    }

    public static class Builder {
        private final Map<Attribute, AttributeInstance> builder = new LinkedHashMap<>();

        public Builder() { }

        public Builder(AttributeSupplier from) { builder.putAll(from.instances); }

        private AttributeInstance create(Holder<Attribute> attribute) {
            AttributeInstance instance = new AttributeInstance(attribute);
            builder.put(attribute.value(), instance);
            return instance;
        }

        public Builder add(Holder<Attribute> attribute) {
            create(attribute);
            return this;
        }

        public Builder add(Holder<Attribute> attribute, double value) {
            create(attribute).setBaseValue(value);
            return this;
        }

        public boolean hasAttribute(Holder<Attribute> attribute) { return builder.containsKey(attribute.value()); }

        public Builder combine(Builder other) {
            builder.putAll(other.builder);
            return this;
        }

        public AttributeSupplier build() { return new AttributeSupplier(builder); }
    }
}
