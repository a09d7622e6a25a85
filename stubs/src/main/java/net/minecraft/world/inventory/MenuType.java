// Stand-in for Minecraft: net.minecraft.world.inventory.MenuType.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureElement;
import net.minecraft.world.flag.FeatureFlagSet;

public class MenuType<T extends AbstractContainerMenu> implements FeatureElement {
    public static final MenuType<CraftingMenu> CRAFTING = new MenuType<>(CraftingMenu::new, FeatureFlagSet.of());
    public static final MenuType<AnvilMenu> ANVIL = new MenuType<>(AnvilMenu::new, FeatureFlagSet.of());
    public static final MenuType<EnchantmentMenu> ENCHANTMENT = new MenuType<>(EnchantmentMenu::new, FeatureFlagSet.of());
    /**
     * Only these five types exist, and none is registered, whereas vanilla declares many more and
     * registers each one.
     */
    public static final MenuType<ChestMenu> GENERIC_9x3 = new MenuType<>(ChestMenu::threeRows, FeatureFlagSet.of());
    public static final MenuType<GrindstoneMenu> GRINDSTONE = new MenuType<>(GrindstoneMenu::new, FeatureFlagSet.of());

    private final MenuSupplier<T> constructor;
    private final FeatureFlagSet requiredFeatures;

    public MenuType(MenuSupplier<T> constructor, FeatureFlagSet requiredFeatures) {
        this.constructor = constructor;
        this.requiredFeatures = requiredFeatures;
    }

    public T create(int containerId, Inventory inventory) {
        return constructor.create(containerId, inventory);
    }

    @Override
    public FeatureFlagSet requiredFeatures() {
        return requiredFeatures;
    }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int containerId, Inventory inventory);
    }
}
