// Stand-in for NeoForge: net.neoforged.neoforge.client.event.RegisterMenuScreensEvent.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

// The factory type has no intersection bound (as MenuScreens.ScreenConstructor has), so implicit lambdas infer.
public class RegisterMenuScreensEvent extends Event implements IModBusEvent {
    @FunctionalInterface
    public interface ScreenFactory<M extends AbstractContainerMenu> {
        Screen create(M menu, Inventory inventory, Component title);
    }

    private final Map<MenuType<?>, ScreenFactory<?>> factories = new LinkedHashMap<>();

    public <M extends AbstractContainerMenu> void register(MenuType<? extends M> menuType, ScreenFactory<M> factory) {
        // A second register call for the same menu type quietly replaces the earlier factory in
        // this stub, unlike NeoForge, whose event hands each pair to MenuScreens, which throws
        // IllegalStateException on a duplicate registration.
        factories.put(menuType, factory);
    }

    public Map<MenuType<?>, ScreenFactory<?>> getFactories() {
        return factories;
    }
}
