package com.zallerio.underworld.registry;

import net.neoforged.bus.api.IEventBus;

/**
 * Hands every register in this package to the mod event bus. The data components, attachments,
 * effects and POI types are registered by Underworld itself and must not be added here: a
 * DeferredRegister can be registered only once.
 */
public class ModRegistries {

    public static void init(IEventBus modEventBus) {
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModEntities.register(modEventBus);
        ModMenus.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        ModFeatures.register(modEventBus);
        ModAttributes.register(modEventBus);
    }
}
