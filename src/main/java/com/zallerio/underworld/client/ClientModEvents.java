/*
 * Registers client-only visuals on the mod event bus: a screen factory for each of three custom
 * menus, a special model renderer type for shields, and the strongbox block-entity renderer.
 * Dist.CLIENT keeps the subscriber from loading on a dedicated server, where these client classes
 * are unavailable. Each handler runs once when its registration event fires.
 */
package com.zallerio.underworld.client;

import com.zallerio.underworld.client.gui.FurnaceScreen;
import com.zallerio.underworld.client.gui.TieredCraftingScreen;
import com.zallerio.underworld.client.renderer.ModShieldSpecialRenderer;
import com.zallerio.underworld.client.renderer.StrongboxRenderer;
import com.zallerio.underworld.crafting.station.TieredCraftingMenu;
import com.zallerio.underworld.enhancement.client.EnhancementTableScreen;
import com.zallerio.underworld.enhancement.menu.EnhancementTableMenu;
import com.zallerio.underworld.furnace.menu.FurnaceMenu;
import com.zallerio.underworld.registry.ModBlockEntities;
import com.zallerio.underworld.registry.ModMenus;

import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterSpecialModelRendererEvent;

@EventBusSubscriber(modid = "underworld", value = Dist.CLIENT)
public class ClientModEvents {
    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // Each factory casts the generic menu to its concrete class. The cast is valid as long as
        // that menu type produces instances of the matching menu class.
        event.register(ModMenus.TIERED_CRAFTING.get(),
                (menu, inventory, title) -> new TieredCraftingScreen((TieredCraftingMenu) menu, inventory, title));
        event.register(ModMenus.FURNACE_MENU.get(),
                (menu, inventory, title) -> new FurnaceScreen((FurnaceMenu) menu, inventory, title));
        event.register(ModMenus.ENHANCEMENT_TABLE_MENU.get(),
                (menu, inventory, title) -> new EnhancementTableScreen((EnhancementTableMenu) menu, inventory, title));
        // Writes straight to standard output rather than a logger, marking that the screen
        // registrations ran.
        System.out.println("[Underworld] Screens registered");
    }

    @SubscribeEvent
    public static void registerSpecialModelRenderers(RegisterSpecialModelRendererEvent event) {
        // Associates the "underworld:shield" type id with the codec that decodes the unbaked
        // shield renderer. Model definitions naming that type are read through this codec.
        event.register(Identifier.fromNamespaceAndPath("underworld", "shield"),
                ModShieldSpecialRenderer.Unbaked.MAP_CODEC);
    }

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The constructor reference serves as the renderer provider, and the client calls it
        // whenever it creates block-entity renderers.
        event.registerBlockEntityRenderer(
                ModBlockEntities.STRONGBOX.get(),
                StrongboxRenderer::new
        );
    }
}
