/*
 * Registers three container menu types in one deferred register, which register(bus) binds to the
 * mod event bus. Both the server-side menus and the client screens look these types up through the
 * holders once registration has run.
 */
package com.zallerio.underworld.registry;

import com.zallerio.underworld.crafting.station.TieredCraftingMenu;
import com.zallerio.underworld.enhancement.menu.EnhancementTableMenu;
import com.zallerio.underworld.furnace.menu.FurnaceMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, "underworld");

    // === 合成台 ===
    public static final DeferredHolder<MenuType<?>, MenuType<TieredCraftingMenu>> TIERED_CRAFTING =
            MENUS.register("tiered_crafting",
                    () -> new MenuType<>(TieredCraftingMenu::new, FeatureFlags.VANILLA_SET)
            );

    /**
     * Built through IMenuTypeExtension.create, so the client-side constructor also receives a
     * buffer with the extra data written when the server opens the menu. The two plain MenuType
     * entries differ: their client constructor gets only the window id and the player inventory.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<FurnaceMenu>> FURNACE_MENU =
            MENUS.register("furnace",
                    () -> IMenuTypeExtension.create(FurnaceMenu::new)
            );

    public static final DeferredHolder<MenuType<?>, MenuType<EnhancementTableMenu>> ENHANCEMENT_TABLE_MENU =
            MENUS.register("enhancement_table",
                    () -> new MenuType<>(EnhancementTableMenu::new, FeatureFlags.VANILLA_SET)
            );

    public static void register(IEventBus bus) {
        MENUS.register(bus);
    }
}
