// Stand-in for NeoForge: net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent.
package net.neoforged.neoforge.event.entity;

import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

// put() writes into the given map; the no-argument form writes into DefaultAttributes.customSuppliers().
public class EntityAttributeCreationEvent extends Event implements IModBusEvent {
    private final Map<EntityType<? extends LivingEntity>, AttributeSupplier> map;

    public EntityAttributeCreationEvent(Map<EntityType<? extends LivingEntity>, AttributeSupplier> map) {
        this.map = map;
    }

    public EntityAttributeCreationEvent() {
        this(DefaultAttributes.customSuppliers());
    }

    public void put(EntityType<? extends LivingEntity> entity, AttributeSupplier supplier) {
        if (map.containsKey(entity)) {
            throw new IllegalStateException("Duplicate DefaultAttributes entry: " + entity);
        }
        map.put(entity, supplier);
    }

    public Map<EntityType<? extends LivingEntity>, AttributeSupplier> getMap() {
        return map;
    }
}
