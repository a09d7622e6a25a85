/*
 * Creates the "underworld" attribute register and one crafting-speed attribute; the attribute
 * itself is built only once register attaches the register to the mod event bus.
 */
package com.zallerio.underworld.registry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModAttributes {

    public static final DeferredRegister<Attribute> ATTRIBUTES =
            DeferredRegister.create(BuiltInRegistries.ATTRIBUTE, "underworld");

    /**
     * The default is 1.0, the floor 0.0 and the ceiling 1024.0, so a computed value of 1500 is
     * clamped to 1024. Syncable makes the server send the value to clients.
     */
    public static final DeferredHolder<Attribute, Attribute> CRAFTING_SPEED =
            ATTRIBUTES.register("crafting_speed", () ->
                    new RangedAttribute("attribute.name.underworld.crafting_speed",
                            1.0D, 0.0D, 1024.0D
                    ).setSyncable(true));

    public static void register(IEventBus bus) {
        ATTRIBUTES.register(bus);
    }
}
