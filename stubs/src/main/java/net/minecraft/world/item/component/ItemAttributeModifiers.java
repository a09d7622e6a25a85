// Stand-in for Minecraft: net.minecraft.world.item.component.ItemAttributeModifiers.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public record ItemAttributeModifiers(List<Entry> modifiers) {
    public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(List.of());

    public static Builder builder() {
        return new Builder();
    }

    public ItemAttributeModifiers withModifierAdded(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {
        List<Entry> list = new ArrayList<>();
        for (Entry entry : modifiers) {
            if (!entry.matches(attribute, modifier.id())) list.add(entry);
        }
        list.add(new Entry(attribute, modifier, slot));
        return new ItemAttributeModifiers(List.copyOf(list));
    }

    public void forEach(EquipmentSlot slot, BiConsumer<Holder<Attribute>, AttributeModifier> consumer) {
        for (Entry entry : modifiers) {
            if (entry.slot().test(slot)) consumer.accept(entry.attribute(), entry.modifier());
        }
    }

    // Base value with this list's modifiers for the slot applied in vanilla order.
    public double compute(Holder<Attribute> attribute, double base, EquipmentSlot slot) {
        double value = base;
        for (Entry entry : modifiers) {
            if (entry.slot().test(slot) && entry.attribute().equals(attribute)
                    && entry.modifier().operation() == AttributeModifier.Operation.ADD_VALUE) {
                value += entry.modifier().amount();
            }
        }
        double result = value;
        for (Entry entry : modifiers) {
            if (entry.slot().test(slot) && entry.attribute().equals(attribute)) {
                if (entry.modifier().operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) {
                    result += value * entry.modifier().amount();
                }
            }
        }
        for (Entry entry : modifiers) {
            if (entry.slot().test(slot) && entry.attribute().equals(attribute)) {
                if (entry.modifier().operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) {
                    result *= 1.0 + entry.modifier().amount();
                }
            }
        }
        return result;
    }

    public record Entry(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {
        public boolean matches(Holder<Attribute> attribute, net.minecraft.resources.Identifier id) {
            return this.attribute.equals(attribute) && modifier.id().equals(id);
        }
    }

    public static class Builder {
        private final List<Entry> entries = new ArrayList<>();

        public Builder add(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {
            entries.add(new Entry(attribute, modifier, slot));
            return this;
        }

        public ItemAttributeModifiers build() {
            return new ItemAttributeModifiers(List.copyOf(entries));
        }
    }
}
